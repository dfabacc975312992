/*
 * Shared singleton forwarding SdkInitResult values to the registered listener. returnInitResult
 * delivers synchronously on the caller's thread, and the init test expects code 0.
 */
package com.bririnix.baselibrary.interfaceevent;

import com.bririnix.baselibrary.entity.SdkInitResult;

public class InitEvent extends ResultEvent<SdkInitResult> {

    private static final InitEvent INSTANCE = new InitEvent();

    public static InitEvent getInstance() {
        return INSTANCE;
    }

    public void returnInitResult(SdkInitResult result) {
        deliver(result);
    }
}
