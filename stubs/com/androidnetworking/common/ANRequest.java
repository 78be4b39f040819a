/*
 * Stand-in for Fast Android Networking (not served by a registry): a GET or POST request built by
 * its builders, run by the OkHttp client that AndroidNetworking holds. A 2xx answer gives the body
 * text; any other answer or a failed connection gives an ANError.
 */
package com.androidnetworking.common;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {

    private final String method;
    private final String url;
    private final Object tag;
    /**
     * The priority is only stored and never read, so every request runs as soon as it is executed;
     * the library uses it to order its queued requests.
     */
    private final Priority priority;
    private final Map<String, String> headers;
    private final Map<String, String> queryParameters;
    private final Map<String, String> formParameters;
    private final byte[] byteBody;
    private final String contentType;

    public ANRequest(RequestBuilder<?> builder) {
        this.method = builder.method;
        this.url = builder.url;
        this.tag = builder.tag;
        this.priority = builder.priority;
        this.headers = builder.headers;
        this.queryParameters = builder.queryParameters;
        this.formParameters = builder.formParameters;
        this.byteBody = builder.byteBody;
        this.contentType = builder.contentType;
    }

    /** Runs the request on the calling thread and returns the body of a successful answer. */
    public String executeForString() throws ANError {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new ANError(new IOException("Bad URL " + url));
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, String> entry : queryParameters.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getValue() != null) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }
        if ("POST".equals(method)) {
            RequestBody body;
            if (byteBody != null) {
                body = RequestBody.create(contentType == null ? null : MediaType.parse(contentType), byteBody);
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : formParameters.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
                body = form.build();
            }
            request.post(body);
        }
        Call call = AndroidNetworking.getClient().newCall(request.build());
        AndroidNetworking.track(tag, call);
        // The library's executeForString gives an ANResponse that carries either the string or the
        // ANError, while this stub returns the text directly and throws the ANError.
        try (Response response = call.execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new ANError(response.code(), text);
            }
            return text;
        } catch (IOException e) {
            throw new ANError(e);
        } finally {
            AndroidNetworking.untrack(tag, call);
        }
    }

    /** What the GET and POST builders share; only the POST builder sets a body. */
    @SuppressWarnings("unchecked")
    public static class RequestBuilder<T extends RequestBuilder<T>> {
        final String method;
        final String url;
        Object tag;
        Priority priority = Priority.MEDIUM;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> queryParameters = new LinkedHashMap<>();
        final Map<String, String> formParameters = new LinkedHashMap<>();
        byte[] byteBody;
        String contentType;

        RequestBuilder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        public T setTag(Object tag) {
            this.tag = tag;
            return (T) this;
        }

        public T setPriority(Priority priority) {
            this.priority = priority;
            return (T) this;
        }

        public T addHeaders(String key, String value) {
            headers.put(key, value);
            return (T) this;
        }

        public T addQueryParameter(String key, String value) {
            queryParameters.put(key, value);
            return (T) this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }

    public static class GetRequestBuilder<T extends GetRequestBuilder<T>> extends RequestBuilder<T> {
        public GetRequestBuilder(String url) {
            super("GET", url);
        }
    }

    @SuppressWarnings("unchecked")
    public static class PostRequestBuilder<T extends PostRequestBuilder<T>> extends RequestBuilder<T> {
        public PostRequestBuilder(String url) {
            super("POST", url);
        }

        public T setContentType(String contentType) {
            this.contentType = contentType;
            return (T) this;
        }

        public T addUrlEncodeFormBodyParameter(String key, String value) {
            formParameters.put(key, value);
            return (T) this;
        }

        public T addByteBody(byte[] bytes) {
            this.byteBody = bytes;
            return (T) this;
        }
    }
}
