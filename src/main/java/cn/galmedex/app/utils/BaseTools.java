/*
 * Static helpers for device identification, JSON parsing, process lookup and closing every
 * activity tracked by App.
 */
package cn.galmedex.app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import cn.galmedex.app.App;

public class BaseTools {

    /** 手机厂商，登录时上报 */
    public static String getDeviceType() {
        return Build.MANUFACTURER;
    }

    public static String getAndroidId(Context context) {
        // Reads the ANDROID_ID secure setting, which can be null; the login and push-token calls
        // declare that parameter nullable.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The caller must cast the result to clazz.
     */
    public static Object getObjectFromStr(String str, Class<?> clazz) {
        return new Gson().fromJson(str, clazz);
    }

    public static boolean isProcessRunning(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null; that case and a list with no matching name both
        // give false.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (processName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 关闭所有打开的页面，退出软件 */
    public static void closeApp() {
        // Iterates over a copy because App's destroy callback removes activities from the live
        // list.
        for (Activity activity : new ArrayList<>(App.instance.getActivities())) {
            activity.finish();
        }
    }
}
