package unnamed;

/**
 * Turns a stream of one type into a single source of another.
 */
public interface SingleTransformer<Upstream, Downstream> {

    /**
     * Transforms the upstream {@link SingleStream} into a {@link SingleSource}.
     * @param upstream the upstream to transform
     * @return the transformed source
     */
    SingleSource<Downstream> transform(SingleStream<Upstream> upstream);

}
