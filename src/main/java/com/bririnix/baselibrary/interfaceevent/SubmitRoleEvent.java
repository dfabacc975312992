/*
 * Shared singleton that relays an Integer role-submission outcome to the single listener,
 * synchronously on the caller's thread.
 */
package com.bririnix.baselibrary.interfaceevent;

public class SubmitRoleEvent extends ResultEvent<Integer> {

    private static final SubmitRoleEvent INSTANCE = new SubmitRoleEvent();

    public static SubmitRoleEvent getInstance() {
        return INSTANCE;
    }

    public void returnInitResult(Integer result) {
        deliver(result);
    }
}
