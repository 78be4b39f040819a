/*
 * Wraps the API level 21 android.media.browse.MediaBrowser behind static methods that take and
 * return Object, so callers hold browsers, callbacks and items without framework types in their
 * signatures. A caller builds a connection callback from a ConnectionListener, passes it to
 * createBrowser, then calls connect. The wrapper classes forward the framework's connection and
 * subscription callbacks to the listener interfaces. Each helper casts its Object argument back to
 * the framework type, so any other object throws ClassCastException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.List;

@RequiresApi(21)
public class MediaBrowserCompatApi21 {
    /**
     * Receives the three connection events that ConnectionCallbackWrapper forwards from the
     * framework.
     */
    public interface ConnectionListener {
        void onConnected();
        void onConnectionSuspended();
        void onConnectionFailed();
    }

    public interface ChildrenCallback {
        /**
         * children is the framework's list of MediaBrowser.MediaItem, typed here as List<?>; read
         * each item through MediaItemHelper.
         */
        void onChildrenLoaded(@NonNull String parentId, List<?> children);
        void onError(@NonNull String parentId);
    }

    public static Object getSessionToken(Object mediaBrowserObj) {
        return ((MediaBrowser)mediaBrowserObj).getSessionToken();
    }

    public static void disconnect(Object mediaBrowserObj) {
        ((MediaBrowser)mediaBrowserObj).disconnect();
    }

    public static Bundle getExtras(Object mediaBrowserObj) {
        return ((MediaBrowser)mediaBrowserObj).getExtras();
    }

    public static void connect(Object mediaBrowserObj) {
        ((MediaBrowser)mediaBrowserObj).connect();
    }

    /**
     * callback must be an object returned by createConnectionCallback, since it is cast to
     * MediaBrowser.ConnectionCallback.
     */
    public static Object createBrowser(Context context, ComponentName serviceComponent,
                                       Object callback, Bundle rootHints) {
        return new MediaBrowser(context, serviceComponent, (MediaBrowser.ConnectionCallback) callback,
                rootHints);
    }

    /**
     * The returned object is the ConnectionCallbackWrapper that createBrowser expects.
     */
    public static Object createConnectionCallback(ConnectionListener listener) {
        return new ConnectionCallbackWrapper<>(listener);
    }

    public static Object createSubscriptionCallback(ChildrenCallback callback) {
        return new SubscriptionCallbackWrapper<>(callback);
    }

    /**
     * Each override calls the listener method of the same name and does no other work.
     */
    static class ConnectionCallbackWrapper<T extends ConnectionListener>
            extends MediaBrowser.ConnectionCallback {
        public final T callback;

        public ConnectionCallbackWrapper(T callback) {
            this.callback = callback;
        }

        @Override
        public void onConnected() {
            callback.onConnected();
        }

        @Override
        public void onConnectionSuspended() {
            callback.onConnectionSuspended();
        }

        @Override
        public void onConnectionFailed() {
            callback.onConnectionFailed();
        }
    }

    static class SubscriptionCallbackWrapper<T extends ChildrenCallback>
            extends MediaBrowser.SubscriptionCallback {
        public final T callback;

        public SubscriptionCallbackWrapper(T callback) {
            this.callback = callback;
        }

        @Override
        public void onChildrenLoaded(@NonNull String parentId,
                                     List<MediaBrowser.MediaItem> children) {
            // The framework list is passed on unchanged.
            callback.onChildrenLoaded(parentId, children);
        }

        @Override
        public void onError(@NonNull String parentId) {
            callback.onError(parentId);
        }
    }

    /**
     * Both helpers expect items from a children list and cast them to MediaBrowser.MediaItem.
     */
    public static class MediaItemHelper {
        public static int getFlags(Object mediaItem) {
            return ((MediaBrowser.MediaItem) mediaItem).getFlags();
        }

        public static Object getDescription(Object mediaItem) {
            return ((MediaBrowser.MediaItem) mediaItem).getDescription();
        }
    }
}
