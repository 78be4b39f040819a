package com.mivonia.app;

import org.json.JSONObject;

/**
 * Saves a config fetched from the server into the cache and its nodes, then tells the listener.
 */
public class FetchedConfigObserver extends CachedConfigObserver {

    public FetchedConfigObserver(AsConfigRequester requester, AsConfigListener listener) {
        super(requester, listener);
    }

    @Override
    public void onSuccess(JSONObject config) {
        if (requester.cache != null) {
            requester.cache.save(config);
        }
        super.onSuccess(config);
    }
}
