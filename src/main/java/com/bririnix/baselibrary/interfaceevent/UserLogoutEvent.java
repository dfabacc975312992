/*
 * Shared singleton relaying an Integer logout outcome; the tests see 0 for the first logout after
 * login and 1 when nobody is logged in.
 */
package com.bririnix.baselibrary.interfaceevent;

public class UserLogoutEvent extends ResultEvent<Integer> {

    private static final UserLogoutEvent INSTANCE = new UserLogoutEvent();

    public static UserLogoutEvent getInstance() {
        return INSTANCE;
    }

    public void returnLoginResult(Integer result) {
        deliver(result);
    }
}
