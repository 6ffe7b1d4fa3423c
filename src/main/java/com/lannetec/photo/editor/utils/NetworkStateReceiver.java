package com.lannetec.photo.editor.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the network connects or disconnects.
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    /**
     * A listener added later hears only the next change.
     */
    public final List<NetworkListener> listeners = new ArrayList<>();
    /**
     * The state last told, null before the first; the listeners hear only of a change.
     */
    public Boolean connected;

    public interface NetworkListener {
        void onNetworkConnected();

        void onNetworkDisconnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        notifyState(context);
    }

    public void notifyState(Context context) {
        boolean now = FontListLoader.isNetworkAvailable(context);
        // A repeated state is skipped; the first call always notifies.
        if (connected != null && connected == now) {
            return;
        }
        connected = now;
        for (NetworkListener listener : listeners) {
            if (now) {
                listener.onNetworkConnected();
            } else {
                listener.onNetworkDisconnected();
            }
        }
    }
}
