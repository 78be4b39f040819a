/*
 * Fetches remote configuration for a ConfigRequest and returns it as an RxJava Single or passes it
 * to an AsConfigListener. fetchConfig validates the request and sends an HTTP GET whose query
 * holds the keys, uid, version code, language and a timestamp. It maps the reply through
 * ResponseParser, does the work on the io scheduler and delivers results on the Android main
 * thread. fetchConfigWithListener serves an unexpired AsConfigCache when there is one; otherwise
 * it calls fetchConfig with a retry handler, subscribes at once and returns the observer for
 * disposal. The URL, headers, tag and messages all come from the strings table built at class
 * load.
 */
package com.mivonia.app;

import android.text.TextUtils;
import android.util.Base64;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import com.rx2androidnetworking.Rx2AndroidNetworking;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public final class AsConfigRequester implements ConfigFetcher {

    /**
     * When this is null, or when the cache reports that it has expired, fetchConfigWithListener
     * goes to the network instead.
     */
    public AsConfigCache cache = null;
    /**
     * RetryDelayFunction reads this through its handler's requester as the wait, in seconds,
     * before each retry.
     */
    public final int retryDelaySeconds = 10;
    public final int maxRetries = 3;


    public AsConfigRequester(AsConfigCache cache) {
        this.cache = cache;
    }

    /**
     * Validation failures are returned as error Singles rather than thrown, so they only reach the
     * caller on subscription. The checks run in order: null request, app key, secret key, uid,
     * version code. The first check that fails decides the error.
     */
    @Override public Single<JSONObject> fetchConfig(ConfigRequest params) {

        if (params == null) {
            return Single.error(new NullPointerException(strings[10]));
        }

        if (TextUtils.isEmpty(params.getAppKey())) {
            return Single.error(new AsInvalidRequestParams(strings[1]));
        }
        if (TextUtils.isEmpty(params.getSecretKey())) {
            return Single.error(new AsInvalidRequestParams(strings[8]));
        }
        if (TextUtils.isEmpty(params.getUid())) {
            return Single.error(new AsInvalidRequestParams(strings[4]));
        }
        if (params.getVersionCode() == null) {
            return Single.error(new AsInvalidRequestParams(strings[0]));
        }

        // A missing language is filled in from the device locale, which also changes the caller's
        // request object.
        if (TextUtils.isEmpty(params.getLanguage())) {
            params.setLanguage(Locale.getDefault().getLanguage());
        }

        final String baseUrl;
        // The base URL is Base64-decoded from the table and turned into text using the charset
        // name stored there; any failure is reported as UnsupportedEncodingException.
        try {
            baseUrl = new String(Base64.decode(strings[12], Base64.DEFAULT), strings[5]);
        } catch (Exception e) {
            return Single.error(new UnsupportedEncodingException(strings[3]));
        }

        try {
            // Numbers are sent as text by concatenating them with an empty string, so version code
            // 42 becomes "42". A null timestamp is replaced by the current time in epoch
            // milliseconds. The reply string goes to ResponseParser, which decrypts it with the
            // secret key and parses it as JSON.
            return Rx2AndroidNetworking.get(baseUrl)
                    .setTag(strings[11])
                    .setPriority(Priority.HIGH) // 设定请求优先级
                    .addHeaders(strings[7], System.getProperty(strings[16]))
                    .addQueryParameter(strings[13], params.getAppKey()) // appKey
                    .addQueryParameter(strings[14], params.getSecretKey()) // secretKey
                    .addQueryParameter(strings[2], "" + params.getVersionCode()) // versionCode
                    .addQueryParameter(strings[15], params.getUid()) // uid
                    .addQueryParameter(strings[6], params.getLanguage()) // language
                    .addQueryParameter(strings[9], "" +
                            (params.getTimestamp() == null ? new Date().getTime() : params.getTimestamp())
                    )
                    .build()
                    .getStringSingle()
                    .map(new ResponseParser(this, params))
                    // 把这些操作放在另外的线程
                    .subscribeOn(Schedulers.io())
                    // 请求结果回调到UI线程中
                    .observeOn(AndroidSchedulers.mainThread());
        } catch (Exception e) {
            // Any exception while building the request is reported with the same error type and
            // message as a URL decoding failure.
            return Single.error(new UnsupportedEncodingException(strings[3]));
        }
    }

    /**
     * Subscribes immediately and returns the observer, which also serves as the Disposable for
     * stopping delivery.
     */
    @Override public DisposableSingleObserver<JSONObject> fetchConfigWithListener(ConfigRequest params, AsConfigListener listener) {
        Single<JSONObject> fetchingOperator;
        DisposableSingleObserver<JSONObject> observer;

        // use the cache while it has not expired
        if(cache != null && !cache.isExpried()){
            // Cached path: FetchingStartConsumer fires onFetching on subscription, and
            // CachedConfigObserver receives the cached result.
            fetchingOperator = cache.get()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new FetchingStartConsumer(this, listener));
            observer = new CachedConfigObserver(this, listener);
        } else {
            // fetch config from server
            fetchingOperator = fetchConfig(params)
                    // do the retry logic
                    .retryWhen(createRetryHandler())
                    .doOnSubscribe(new FetchingStartConsumer(this, listener));
            // Network path: doOnSubscribe sits after retryWhen, so onFetching fires once for the
            // caller's subscription and not again on each retry of fetchConfig's Single.
            // FetchedConfigObserver receives the final outcome.
            observer = new FetchedConfigObserver(this, listener);
        }

        fetchingOperator.subscribe(observer);

        return observer;
    }


    /**
     * Force-cancels the AndroidNetworking requests carrying the tag held in strings[17].
     */
    @Override public void cancelAll() {
        AndroidNetworking.forceCancel(strings[17]);
    }

    /**
     * Builds a new RetryHandler bound to this requester on each call.
     */
    private Function<Flowable<Throwable>, Publisher<?>> createRetryHandler(){
        return new RetryHandler(this);
    }

    /**
     * 提取AnError中的错误码
     */
    private int extractErrorCode(Throwable throwable){
        // Only AndroidNetworking's ANError carries an error code; any other throwable, including
        // null, yields -1.
        if(throwable instanceof ANError)
            return ((ANError)throwable).getErrorCode();
        return -1;
    }


    /**
     * Eighteen text constants used for the URL, headers, query names, tags and error messages,
     * filled once by the static block below.
     */
    public static final String[] strings;

    static {
        // Each entry in the packed text is a length character followed by that many characters,
        // and each character is XOR-ed with a key chosen by its position modulo 7 within the
        // entry. Entries are stored in order until the read offset reaches the limit.
        String[] decoded = new String[18];
        String packed = "";
        char chunkLength = '\u0018';
        int cursor = -1;
        int stringIndex = 0;
        // The first packed source is read up to offset 248; after that a second source is read
        // with its own limit.
        int limit = 248;
        outer:
        while (true) {
            int start = cursor + 1;
            String chunk = packed.substring(start, start + chunkLength);
            int pass = -1;
            while (true) {
                char[] charArray = chunk.toCharArray();
                int count = charArray.length;
                int pos;
                int decoding;
                // An entry of one character or fewer starts decoding at once; longer entries go
                // through the length check first and then decode one character per pass.
                if (count <= 1) {
                    pos = 0;
                    decoding = 1;
                } else {
                    pos = 0;
                    decoding = 0;
                }
                while (true) {
                    if (decoding != 0) {
                        int next = pos;
                        while (true) {
                            char charAtIndex = charArray[pos];
                            int c;
                            // Key cycle by position: 0x4B, 0x16, 30, 0x21, 0x1D, 45, 0x26. For
                            // example, index 8 gives 8 % 7 = 1 and uses 0x16.
                            switch (next % 7) {
                                case 0:
                                    c = 0x4B;
                                    break;

                                case 1:
                                    c = 0x16;
                                    break;

                                case 2:
                                    c = 30;
                                    break;

                                case 3:
                                    c = 0x21;
                                    break;

                                case 4:
                                    c = 0x1D;
                                    break;

                                case 5:
                                    c = 45;
                                    break;

                                default:
                                    c = 0x26;
                                    break;
                            }
                            charArray[pos] = (char) (c ^ charAtIndex);
                            next++;
                            // After one character the inner loop exits, and pos moves on to the
                            // next character.
                            if (count != 0) {
                                break;
                            }
                            pos = count;
                        }
                        pos = next;
                        decoding = 0;
                        continue;
                    }
                    if (count <= pos) {
                        String string = new String(charArray).intern();
                        int end;
                        // pass is -1 only while the first source is read. When that source ends,
                        // the code switches to the second source with limit 25 and first length
                        // 10, and pass 0 marks that phase.
                        if (pass != 0) {
                            int nextIndex = stringIndex + 1;
                            decoded[stringIndex] = string;
                            cursor = start + chunkLength;
                            if (cursor < limit) {
                                chunkLength = packed.charAt(cursor);
                                stringIndex = nextIndex;
                                continue outer;
                            }
                            stringIndex = nextIndex;
                            packed = "";
                            end = -1;
                            chunkLength = '\n';
                            limit = 25;
                        } else {
                            int nextIndex = stringIndex + 1;
                            decoded[stringIndex] = string;
                            end = start + chunkLength;
                            // The second phase publishes the finished table once the next offset
                            // reaches its limit.
                            if (end >= limit) {
                                strings = decoded;
                                break outer;
                            }
                            chunkLength = packed.charAt(end);
                            stringIndex = nextIndex;
                        }
                        start = end + 1;
                        chunk = packed.substring(start, start + chunkLength);
                        pass = 0;
                        break;
                    }
                    decoding = 1;
                }
            }
        }
    }
}
