/*
 * Stand-in for Fast Android Networking (not served by a registry): holds the one OkHttp client that
 * runs every request, and the calls in flight by tag so that forceCancel can stop them.
 */
package com.androidnetworking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class AndroidNetworking {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Map<Object, List<Call>> callsByTag = new HashMap<>();

    private AndroidNetworking() {
    }

    public static OkHttpClient getClient() {
        return client;
    }

    /** Cancels every call in flight that was built with this tag. */
    public static void forceCancel(Object tag) {
        List<Call> calls;
        synchronized (callsByTag) {
            calls = callsByTag.remove(tag);
        }
        if (calls != null) {
            for (Call call : calls) {
                call.cancel();
            }
        }
    }

    public static void track(Object tag, Call call) {
        if (tag == null) {
            return;
        }
        synchronized (callsByTag) {
            List<Call> calls = callsByTag.get(tag);
            if (calls == null) {
                calls = new ArrayList<>();
                callsByTag.put(tag, calls);
            }
            calls.add(call);
        }
    }

    public static void untrack(Object tag, Call call) {
        if (tag == null) {
            return;
        }
        synchronized (callsByTag) {
            List<Call> calls = callsByTag.get(tag);
            if (calls != null) {
                calls.remove(call);
                if (calls.isEmpty()) {
                    callsByTag.remove(tag);
                }
            }
        }
    }
}
