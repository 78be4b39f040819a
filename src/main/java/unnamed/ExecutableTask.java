package unnamed;

/**
 * Work that ExecuteService runs in the background unless it was cancelled first.
 */
public interface ExecutableTask {

    boolean isCancelled();

    void execute();
}
