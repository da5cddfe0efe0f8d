/*
 * getQuery ignores the class name and getFirst returns a new empty object without contacting any
 * server, unlike LeanCloud's AVQuery, which fetches the first matching object.
 */
package com.avos.avoscloud;

/** Stand-in for LeanCloud's AVQuery (its SDK is not served): it always refuses. */
public class AVQuery<T extends AVObject> {

    public static <T extends AVObject> AVQuery<T> getQuery(String className) {
        return new AVQuery<>();
    }

    @SuppressWarnings("unchecked")
    public T getFirst() {
        return (T) new AVObject();
    }
}
