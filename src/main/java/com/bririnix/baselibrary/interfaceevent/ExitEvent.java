/*
 * Shared singleton that forwards an Integer exit outcome to the one registered listener; the tests
 * see 0 after the player confirms exiting.
 */
package com.bririnix.baselibrary.interfaceevent;

public class ExitEvent extends ResultEvent<Integer> {

    private static final ExitEvent INSTANCE = new ExitEvent();

    public static ExitEvent getInstance() {
        return INSTANCE;
    }

    public void returnExitResult(Integer result) {
        deliver(result);
    }
}
