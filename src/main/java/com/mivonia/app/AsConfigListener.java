package com.mivonia.app;

import org.json.JSONObject;

/**
 * Told when a config fetch starts, and when it ends with a config or an error.
 */
public interface AsConfigListener {

    void onFetching();

    void onFetched(JSONObject config);

    void onError(Throwable error);
}
