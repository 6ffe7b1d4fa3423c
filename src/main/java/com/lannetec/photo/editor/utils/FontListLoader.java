package com.lannetec.photo.editor.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

/**
 * Lists asset folders and tells whether the network is up.
 */
public class FontListLoader {

    /**
     * The file names in the given assets folder; none when it cannot be read.
     */
    public static String[] listAssets(Context context, String folder) {
        try {
            // Returns file names relative to the folder, not full paths.
            return context.getAssets().list(folder);
        } catch (IOException e) {
            e.printStackTrace();
            return new String[0];
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
