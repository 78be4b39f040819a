package unnamed;

public interface Source<T> {

    void subscribe(SourceObserver<? super T> observer);
}
