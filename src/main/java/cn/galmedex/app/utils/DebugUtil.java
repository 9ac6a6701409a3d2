/*
 * Thin wrapper that logs msg at error level under tag.
 */
package cn.galmedex.app.utils;

import android.util.Log;

public class DebugUtil {

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
