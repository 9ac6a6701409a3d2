/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package cn.galmedex.app.utils;

import android.widget.Toast;

import cn.galmedex.app.App;

public class ToastUtil {

    public static void showToast(String text) {
        Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show();
    }
}
