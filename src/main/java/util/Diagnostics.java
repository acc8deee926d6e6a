/*
 * checkArgument throws an IllegalArgumentException with no message when given false. logError logs
 * at error level through android.util.Log.
 */
package util;

import android.util.Log;

public final class Diagnostics {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
