/*
 * Shared singleton forwarding SdkPayResult values. payCallBack hands each result straight to the
 * current listener: code 1 for failure and 0 for success in the pay test.
 */
package com.bririnix.baselibrary.interfaceevent;

import com.bririnix.baselibrary.entity.SdkPayResult;

public class PayCreateEvent extends ResultEvent<SdkPayResult> {

    private static final PayCreateEvent INSTANCE = new PayCreateEvent();

    public static PayCreateEvent getInstance() {
        return INSTANCE;
    }

    public void payCallBack(SdkPayResult result) {
        deliver(result);
    }
}
