/*
 * Resolves a string resource name to its id at run time in the application's own package, with no
 * compile-time R reference.
 */
package com.bririnix.baselibrary.util;

import android.content.Context;

public class XGInflaterUtils {

    /**
     * 按名字找应用包里的字符串资源id，找不到为 0
     */
    public static int getString(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
