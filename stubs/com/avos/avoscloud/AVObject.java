/*
 * Any key gives the fixed string "refused" here, unlike LeanCloud's AVObject, which returns the
 * value stored under that key.
 */
package com.avos.avoscloud;

/** Stand-in for LeanCloud's AVObject (its SDK is not served): a refusal, never 100. */
public class AVObject {

    public Object get(String key) {
        return "refused";
    }
}
