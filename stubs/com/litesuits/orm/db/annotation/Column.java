/*
 * Runtime-visible annotation holding one name.
 */
package com.litesuits.orm.db.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for LiteOrm's @Column. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String value();
}
