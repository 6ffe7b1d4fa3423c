/*
 * Checks that NetworkStateReceiver tells its listeners only about changes of state. The first
 * notifyState reports connected and a broadcast with no change reports nothing. After the network
 * goes away, a broadcast reports disconnected.
 */
package com.lannetec.photo.editor.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateReceiverTest {

    @Test
    public void tellsListenersOfEachChangeOnly() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        List<String> told = new ArrayList<>();
        NetworkStateReceiver receiver = new NetworkStateReceiver();
        receiver.listeners.add(new NetworkStateReceiver.NetworkListener() {
            @Override
            public void onNetworkConnected() {
                told.add("connected");
            }

            @Override
            public void onNetworkDisconnected() {
                told.add("disconnected");
            }
        });
        // Robolectric starts with a connected active network, so notifyState reports connected and
        // the following broadcast, with the same state, adds nothing.
        receiver.notifyState(context);
        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A null active network info counts as disconnected, so only this second broadcast adds an
        // entry.
        shadowOf(manager).setActiveNetworkInfo(null);
        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(List.of("connected", "disconnected"), told);
    }
}
