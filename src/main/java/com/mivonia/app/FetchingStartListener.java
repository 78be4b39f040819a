/*
 * A subscription hook that calls the listener's onFetching whenever a subscriber attaches and does
 * nothing when the listener is null. It behaves the same as FetchingStartConsumer.
 */
package com.mivonia.app;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FetchingStartListener implements Consumer<Disposable> {

    public final AsConfigRequester requester;
    public final AsConfigListener listener;

    public FetchingStartListener(AsConfigRequester requester, AsConfigListener listener) {
        this.requester = requester;
        this.listener = listener;
    }

    @Override public void accept(Disposable disposable) {
        if (listener == null) {
            return;
        }
        listener.onFetching();
    }
}
