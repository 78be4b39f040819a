/*
 * Stand-in for Fast Android Networking's Rx2 form (not served by a registry): a request whose
 * answer text comes as a Single; it runs on the thread that subscribes.
 */
package com.rx2androidnetworking;

import com.androidnetworking.common.ANRequest;

import io.reactivex.Single;

public class Rx2ANRequest extends ANRequest {

    public Rx2ANRequest(GetRequestBuilder builder) {
        super(builder);
    }

    public Rx2ANRequest(PostRequestBuilder builder) {
        super(builder);
    }

    public Single<String> getStringSingle() {
        return Single.fromCallable(this::executeForString);
    }

    public static class GetRequestBuilder extends ANRequest.GetRequestBuilder<GetRequestBuilder> {
        public GetRequestBuilder(String url) {
            super(url);
        }

        @Override
        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }
    }

    public static class PostRequestBuilder extends ANRequest.PostRequestBuilder<PostRequestBuilder> {
        public PostRequestBuilder(String url) {
            super(url);
        }

        @Override
        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }
    }
}
