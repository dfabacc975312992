/*
 * Shared singleton forwarding SdkSplashResult values to the current listener; its method is named
 * returnInitResult, so callers reporting a splash outcome must use that name.
 */
package com.bririnix.baselibrary.interfaceevent;

import com.bririnix.baselibrary.entity.SdkSplashResult;

public class SplashEvent extends ResultEvent<SdkSplashResult> {

    private static final SplashEvent INSTANCE = new SplashEvent();

    public static SplashEvent getInstance() {
        return INSTANCE;
    }

    public void returnInitResult(SdkSplashResult result) {
        deliver(result);
    }
}
