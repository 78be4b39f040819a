package com.mivonia.app;

import org.json.JSONObject;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Saves a config fetched from the server into the cache and its nodes, then tells the listener.
 */
public class FetchedConfigObserver extends DisposableSingleObserver<JSONObject> {

    public final AsConfigRequester requester;
    public final AsConfigListener listener;

    public FetchedConfigObserver(AsConfigRequester requester, AsConfigListener listener) {
        this.requester = requester;
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject config) {
        if (requester.cache != null) {
            requester.cache.save(config);
        }
        if (listener != null) {
            listener.onFetched(config);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (listener != null) {
            listener.onError(error);
        }
    }
}
