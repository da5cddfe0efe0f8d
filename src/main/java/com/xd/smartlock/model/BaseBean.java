/*
 * Gives every stored bean an auto-incremented long key in the _id column, which all table classes
 * share.
 */
package com.xd.smartlock.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;

import java.io.Serializable;

public class BaseBean implements Serializable {
    @Column("_id")
    @PrimaryKey(PrimaryKey.AssignType.AUTO_INCREMENT)
    public long id;
}
