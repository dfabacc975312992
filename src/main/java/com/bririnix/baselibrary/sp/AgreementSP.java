/*
 * Persists two boolean flags, agreement accepted and permissions already requested, in one private
 * preferences file; both read false until set. The setters use apply(), which updates memory at
 * once and writes to disk in the background.
 */
package com.bririnix.baselibrary.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 是否已同意协议、是否已申请过权限
 */
public class AgreementSP {

    private static final String NAME = "bririnix_agreement";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getAgreement(Context context) {
        return sp(context).getBoolean("agreement", false);
    }

    public static void setAgreement(boolean agreement, Context context) {
        sp(context).edit().putBoolean("agreement", agreement).apply();
    }

    public static boolean getPermissions(Context context) {
        return sp(context).getBoolean("permissions", false);
    }

    public static void setPermissions(boolean permissions, Context context) {
        sp(context).edit().putBoolean("permissions", permissions).apply();
    }
}
