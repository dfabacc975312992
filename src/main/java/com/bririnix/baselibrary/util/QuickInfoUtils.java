/*
 * Reads channel settings from string resources by name through XGInflaterUtils, looking each one
 * up again on every call with no caching.
 */
package com.bririnix.baselibrary.util;

import android.content.Context;

/**
 * 渠道参数，读自字符串资源，游戏可用同名资源覆盖
 */
public class QuickInfoUtils {

    private static final QuickInfoUtils INSTANCE = new QuickInfoUtils();

    public static QuickInfoUtils getInstance() {
        return INSTANCE;
    }

    /**
     * If no resource has that name, the id is 0 and Context.getString throws
     * Resources.NotFoundException.
     */
    private String read(Context context, String name) {
        return context.getString(XGInflaterUtils.getString(context, name));
    }

    public String getProductCode(Context context) {
        return read(context, "product_code");
    }

    public String getProductKey(Context context) {
        return read(context, "product_key");
    }

    public String getPlatformId(Context context) {
        return read(context, "platform_id");
    }

    public String getPrivacyClause(Context context) {
        return read(context, "privacy_clause");
    }

    public String getUserAgreement(Context context) {
        return read(context, "user_agreement");
    }
}
