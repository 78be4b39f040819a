package com.mivonia.app;

import org.json.JSONObject;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Fetches the remote config for a request, from its server or from the cache.
 */
public interface ConfigFetcher {

    Single<JSONObject> fetchConfig(ConfigRequest params);

    DisposableSingleObserver<JSONObject> fetchConfigWithListener(ConfigRequest params, AsConfigListener listener);

    void cancelAll();
}
