/*
 * Wraps Android runtime permissions. requestPermisson keeps one callback in a static slot and asks
 * the system, and the Activity must forward its result to onRequestPermissionsResult, which
 * consumes that slot. Only one request can be pending: a new request replaces the earlier
 * callback, which then never hears back.
 */
package com.bririnix.baselibrary.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 运行时权限：检查、申请，并把系统的结果交给申请时的 Callback
 */
public class PermissionUtil {

    /**
     * Marks replies to this class's own requests; results with any other code are ignored.
     */
    private static final int REQUEST_CODE = 0x7e1;

    private static Callback pending;

    public interface Callback {
        void onGranted();

        void onDenied();

        void onNeverAsk();
    }

    /**
     * Returns true only if every listed permission is granted, so an empty list gives true;
     * Context.checkSelfPermission needs API 23.
     */
    public static boolean checkPermisson(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermisson(Activity activity, Callback callback, String... permissions) {
        pending = callback;
        activity.requestPermissions(permissions, REQUEST_CODE);
    }

    /**
     * 全部授权 → onGranted；有被拒且不再询问的 → onNeverAsk；否则有被拒的 → onDenied
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Callback callback = pending;
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        // Cleared before dispatch, so a repeated delivery of the same result finds no callback and
        // does nothing.
        pending = null;
        boolean denied = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // A denial with no rationale to show counts as never-ask and returns at once, even
                // if other permissions were only denied.
                if (!activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    callback.onNeverAsk();
                    return;
                }
                denied = true;
            }
        }
        if (denied) {
            callback.onDenied();
        } else {
            callback.onGranted();
        }
    }
}
