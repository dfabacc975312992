/*
 * Marker subtype for the agreement splash outcome, delivered through SplashEvent; the tests see 1
 * for refusal and 0 for agreement.
 */
package com.bririnix.baselibrary.entity;

public class SdkSplashResult extends SdkResult {
}
