package com.mivonia.app;

import unnamed.DownloadDisposable;
import unnamed.ValueConsumer;

public class FetchingStartListener implements ValueConsumer<DownloadDisposable> {

    public final AsConfigRequester requester;
    public final AsConfigListener listener;

    public FetchingStartListener(AsConfigRequester requester, AsConfigListener listener) {
        this.requester = requester;
        this.listener = listener;
    }

    @Override public void accept(DownloadDisposable disposable) {
        if (listener == null) {
            return;
        }
        listener.onFetching();
    }
}
