package unnamed;

/**
 * Forwards {@link ControllerCallbacks.Listener#onDone()} to {@link Callback#onFinished()}.
 */
public final class ControllerCallbackAdapter implements ControllerCallbacks.Listener {
    public final Callback controller;

    public ControllerCallbackAdapter(Callback controller) {
        this.controller = controller;
    }

    @Override
    public void onDone() {
        // Each onDone maps to one onFinished call, with no filtering.
        controller.onFinished();
    }
}
