package unnamed;

/** A runnable which can throw any Exception. */
public interface ThrowingRunnable {

  void run() throws Exception;
}
