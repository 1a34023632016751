/*
 * Sends debug and warning messages to the Android log, tagged as TAG, a dot and the caller's
 * subTag; verbose messages are dropped.
 */
package app.config;

import android.util.Log;

public class AppLog {
    public static final String TAG = "AnyChinese";

    // Verbose messages are discarded.
    public static void verbose(String subTag, String message){
    }

    public static void debug(String subTag, String message){
        Log.d(TAG + "." + subTag, message);
    }

    public static void warn(String subTag, String message){
        Log.w(TAG + "." + subTag, message);
    }
}
