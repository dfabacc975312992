/*
 * Marker subtype carrying the code and message of an initialization outcome, delivered through
 * InitEvent.
 */
package com.bririnix.baselibrary.entity;

public class SdkInitResult extends SdkResult {
}
