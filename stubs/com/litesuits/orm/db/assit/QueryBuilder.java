/*
 * Holds only the queried class, unlike LiteOrm's QueryBuilder, which also carries where, order and
 * limit clauses.
 */
package com.litesuits.orm.db.assit;

/** Stand-in for LiteOrm's QueryBuilder: all rows of one class. */
public class QueryBuilder<T> {
    private final Class<T> queryClass;

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }
}
