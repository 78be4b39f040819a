package unnamed;

/**
 * The callback of a permission request that set none: the answer needs no action.
 */
public class DefaultCallback extends Callback {
    public final RequestConfig config;

    public DefaultCallback(RequestConfig config) {
        this.config = config;
    }

    @Override
    public void onAllowed() {
    }

    @Override
    public void onDenied() {
    }
}
