/*
 * Builds an immutable set of HTTP headers for Glide from per-name lists of LazyHeaderFactory, and
 * does the work only when getHeaders is first called. buildHeaders joins each name's factory
 * outputs through joinHeaderValues and drops names whose joined value is empty; the result is
 * wrapped as unmodifiable and cached. Equality and hashing use only the factory map, never the
 * cached strings. Builder supplies a default map that holds a User-Agent taken from the http.agent
 * system property, with unprintable characters replaced.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaderFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A class for lazily computing and storing complete header values.
 */
public final class LazyHeaders implements Headers {

    public final Map<String, List<LazyHeaderFactory>> headers;
    /**
     * Volatile so the double-checked lock in getHeaders publishes the built map. It stays null
     * until the first call.
     */
    public volatile Map<String, String> cachedHeaders;

    public LazyHeaders(Map<String, List<LazyHeaderFactory>> headers) {
        // The wrapper blocks changes through this reference, but it is a view and not a copy, so
        // later changes the caller makes to the passed map still show through.
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public Map<String, String> getHeaders() {
        if (cachedHeaders == null) {
            synchronized (this) {
                if (cachedHeaders == null) {
                    cachedHeaders = Collections.unmodifiableMap(buildHeaders());
                }
            }
        }

        return cachedHeaders;
    }

    /**
     * A name whose factories all produce empty values is left out of the result entirely, rather
     * than mapped to an empty string.
     */
    public final Map<String, String> buildHeaders() {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, List<LazyHeaderFactory>> entry : headers.entrySet()) {
            String value = joinHeaderValues(entry.getValue());
            if (!TextUtils.isEmpty(value)) {
                result.put(entry.getKey(), value);
            }
        }
        return result;
    }

    @NonNull
    public final String joinHeaderValues(@NonNull List<LazyHeaderFactory> factories) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = factories.size(); i < size; i++) {
            LazyHeaderFactory factory = factories.get(i);

            String value = factory.buildHeader();
            if (!TextUtils.isEmpty(value)) {
                sb.append(value);
                if (i != factories.size() - 1) {
                    sb.append(',');
                }
            }
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof LazyHeaders) {
            LazyHeaders that = (LazyHeaders) o;
            // Compares factory maps. Because StringHeaderFactory compares by value, two instances
            // built from equal strings are equal.
            return headers.equals(that.headers);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }

    @Override
    public String toString() {
        return "LazyHeaders{" + "headers=" + headers + '}';
    }

    /**
     * A factory for creating single String header values.
     */
    static final class StringHeaderFactory implements LazyHeaderFactory {
        @NonNull
        public final String value;

        public StringHeaderFactory(@NonNull String value) {
            this.value = value;
        }

        @Override
        public String buildHeader() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof StringHeaderFactory) {
                StringHeaderFactory other = (StringHeaderFactory) o;
                return value.equals(other.value);
            }

            return false;
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "StringHeaderFactory{" + "value='" + value + '\'' + '}';
        }
    }

    /**
     * A builder class for conveniently constructing {@link LazyHeaders} objects.
     */

    public static final class Builder {
        /**
         * Computed once when Builder is loaded. System.getProperty returns null when the property
         * is unset, and then no default header is added.
         */
        public static final String DEFAULT_USER_AGENT = getDefaultUserAgent();
        public static final Map<String, List<LazyHeaderFactory>> DEFAULT_HEADERS;

        static {
            Map<String, List<LazyHeaderFactory>> temp = new HashMap<>(2);

            // Without a usable user agent the default map is empty, so built headers carry no
            // User-Agent.
            if (!TextUtils.isEmpty(DEFAULT_USER_AGENT)) {
                temp.put("User-Agent", Collections.<LazyHeaderFactory>singletonList(new StringHeaderFactory(DEFAULT_USER_AGENT)));
            }

            DEFAULT_HEADERS = Collections.unmodifiableMap(temp);
        }

        /**
         * Starts as the shared unmodifiable default map.
         */
        public Map<String, List<LazyHeaderFactory>> builderHeaders = DEFAULT_HEADERS;
        public boolean defaultUserAgentEnabled = true;
        public boolean headersEnabled = true;

        @VisibleForTesting
        public static String getDefaultUserAgent() {
            String agent = System.getProperty("http.agent");
            if (!TextUtils.isEmpty(agent)) {
                int length = agent.length();
                StringBuilder sb = new StringBuilder(agent.length());
                for (int i = 0; i < length; i++) {
                    char c = agent.charAt(i);
                    if ((c > '\u001f' || c == '\t') && c < '\u007f') {
                        sb.append(c);
                    } else {
                        sb.append('?');
                    }
                }
                agent = sb.toString();
            }
            return agent;
        }

        /**
         * Passes builderHeaders straight through, so a builder whose map was left alone yields
         * only the default User-Agent entry, if one exists.
         */
        public LazyHeaders build() {
            defaultUserAgentEnabled = true;
            return new LazyHeaders(builderHeaders);
        }
    }
}
