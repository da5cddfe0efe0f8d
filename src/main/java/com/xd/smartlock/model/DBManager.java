/*
 * Holds one LiteOrm database named xd_db, which the first getDB call opens with the application
 * instance and every later caller reuses. The query and list-saving helpers both go through that
 * shared instance.
 */
package com.xd.smartlock.model;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.xd.smartlock.XDApp;

import java.util.List;

/**
 * 数据库操作类
 */

public class DBManager {
    private static LiteOrm db;
    private static final String DB_NAME="xd_db";

    public static LiteOrm getDB(){
        if (db == null) {
            db = LiteOrm.newSingleInstance(XDApp.getInstance(), DB_NAME);
        }
        return db;
    }


    /**
     * 从数据库中查询 列表数据
     */
    public List query(QueryBuilder query) {
        return getDB().query(query);

    }


    /**
     * 保存列表数据到数据库中--updata
     */
    public void saveListData(List<Object> listData) {
        // Replace means a row that clashes with an existing key overwrites that row instead of
        // failing the insert.
        getDB().insert(listData, ConflictAlgorithm.Replace);
    }

}
