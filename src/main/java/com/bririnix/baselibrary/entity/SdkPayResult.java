/*
 * Marker subtype carrying the code and message of a payment outcome, delivered through
 * PayCreateEvent.
 */
package com.bririnix.baselibrary.entity;

public class SdkPayResult extends SdkResult {
}
