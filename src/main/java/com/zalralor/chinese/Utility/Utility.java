/*
 * Small static helpers the pages share: a string check that also treats the stored no-language
 * marker as empty, toast and dialog display, a connectivity check, and debug logging.
 */
package com.zalralor.chinese.Utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.zalralor.chinese.ConfigUtil.Config;

public class Utility {

    /**
     * True for null, blank text, and the stored marker of a language not chosen yet.
     */
    public static boolean isEmpty(String value) {
        // The null test must come first, because trim() on null would throw; trim() makes text of
        // only spaces count as empty.
        return value == null || value.trim().isEmpty() || value.equals(Config.SharedPref.NULL);
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, and that is how Phone.offline
        // makes this return false in the tests.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void showNoInternetDialog(Activity activity) {
        // The OK button has no listener, so tapping it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("No Internet")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton("OK", null)
                .show();
    }

    public static void Logger(String tag, String message) {
        Log.d(tag, message);
    }
}
