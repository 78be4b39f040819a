package unnamed;

/**
 * Represents a function with two arguments.
 *
 * @param <T1> the first value type
 * @param <T2> the second value type
 * @param <R> the result type
 */
public interface ThrowingBiFunction<T1, T2, R> {

    /**
     * May throw checked exceptions, unlike java.util.function.BiFunction; callers must handle
     * them.
     */
    R apply(T1 t1, T2 t2) throws Exception;
}
