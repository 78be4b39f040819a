/*
 * Passes one config result, or its error, to an optional listener; with no listener both outcomes
 * are dropped.
 */
package com.mivonia.app;

import org.json.JSONObject;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Hands the cached config (already saved as nodes) to the listener.
 */
public class CachedConfigObserver extends DisposableSingleObserver<JSONObject> {

    public final AsConfigRequester requester;
    public final AsConfigListener listener;

    public CachedConfigObserver(AsConfigRequester requester, AsConfigListener listener) {
        this.requester = requester;
        this.listener = listener;
    }

    /**
     * Nothing is saved here; FetchedConfigObserver saves the config before it calls this.
     */
    @Override
    public void onSuccess(JSONObject config) {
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
