package unnamed;

public class RunnableTask extends AbstractTask {
    public final TaskWorker worker;
    public final Runnable runnable;

    public RunnableTask(TaskWorker worker, Runnable runnable) {
        this.worker = worker;
        this.runnable = runnable;
    }

    /**
     * Runs the wrapped runnable on the calling thread; worker is not used here.
     */
    @Override
    public void onRun() {
        runnable.run();
    }
}
