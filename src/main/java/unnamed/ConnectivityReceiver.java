package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

public class ConnectivityReceiver extends BroadcastReceiver {

    public final NetworkMonitor owner;

    public ConnectivityReceiver(NetworkMonitor connectivityMonitor) {
        this.owner = connectivityMonitor;
    }

    @Override
    public void onReceive(@NonNull Context context, Intent intent) {
        boolean wasConnected = this.owner.isConnected;

        this.owner.isConnected = this.owner.checkConnected(context);

        if (wasConnected != owner.isConnected) {
            if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + owner.isConnected);
            }
            owner.listener.onConnectivityChanged(owner.isConnected);
        }

    }
}
