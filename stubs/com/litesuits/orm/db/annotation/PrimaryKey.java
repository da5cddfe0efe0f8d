/*
 * Only AUTO_INCREMENT is offered here, unlike LiteOrm, whose AssignType also has BY_MYSELF for
 * keys the caller sets.
 */
package com.litesuits.orm.db.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for LiteOrm's @PrimaryKey. */
@Retention(RetentionPolicy.RUNTIME)
public @interface PrimaryKey {
    AssignType value();

    enum AssignType {
        AUTO_INCREMENT
    }
}
