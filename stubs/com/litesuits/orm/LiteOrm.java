/*
 * Entities are read and written by reflection over their public @Column fields, and every non-key
 * field is treated as a String, unlike LiteOrm, which also maps numbers, booleans and other field
 * types.
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for LiteOrm, which is not served: an object store on Android's SQLite. Tables come from
 * @Table and the public @Column fields: the @PrimaryKey one a long, the others Strings.
 */
public class LiteOrm {
    private final SQLiteDatabase db;

    private LiteOrm(SQLiteDatabase db) {
        this.db = db;
    }

    public static LiteOrm newSingleInstance(Context context, String name) {
        return new LiteOrm(context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null));
    }

    public void save(Object entity) {
        insert(Collections.singleton(entity), ConflictAlgorithm.Replace);
    }

    public void insert(Collection<?> entities, ConflictAlgorithm algorithm) {
        try {
            for (Object entity : entities) {
                ContentValues values = new ContentValues();
                Field key = null;
                for (Field field : columns(entity.getClass())) {
                    if (!field.isAnnotationPresent(PrimaryKey.class)) {
                        values.put(name(field), (String) field.get(entity));
                    } else if ((key = field).getLong(entity) != 0) {
                        values.put(name(field), field.getLong(entity));
                    }
                }
                key.setLong(entity, db.insertWithOnConflict(table(entity.getClass()), null, values, algorithm.sqliteCode));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only the builder's class is used, so every row comes back, whereas LiteOrm applies the
     * builder's conditions.
     */
    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        return query(builder.getQueryClass());
    }

    public <T> ArrayList<T> query(Class<T> claxx) {
        ArrayList<T> list = new ArrayList<>();
        try (Cursor cursor = db.query(table(claxx), null, null, null, null, null, null)) {
            Constructor<?> constructor = claxx.getConstructors()[0];
            List<Field> fields = columns(claxx);
            while (cursor.moveToNext()) {
                T entity = claxx.cast(constructor.newInstance(new Object[constructor.getParameterTypes().length]));
                for (Field field : fields) {
                    int index = cursor.getColumnIndexOrThrow(name(field));
                    field.set(entity, field.getType() == long.class ? cursor.getLong(index) : cursor.getString(index));
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public void delete(Object entity) {
        try {
            for (Field field : columns(entity.getClass())) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    db.delete(table(entity.getClass()), name(field) + "=?", new String[]{"" + field.getLong(entity)});
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void deleteAll(Class<?> claxx) {
        db.delete(table(claxx), null, null);
    }

    /** The class's table, made if it isn't there yet. */
    private String table(Class<?> claxx) {
        String table = claxx.getAnnotation(Table.class).value();
        List<String> columns = new ArrayList<>();
        for (Field field : columns(claxx)) {
            columns.add(name(field) + (field.isAnnotationPresent(PrimaryKey.class) ? " INTEGER PRIMARY KEY AUTOINCREMENT" : ""));
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + TextUtils.join(",", columns) + ")");
        return table;
    }

    private static String name(Field field) {
        return field.getAnnotation(Column.class).value();
    }

    private static List<Field> columns(Class<?> claxx) {
        List<Field> fields = new ArrayList<>();
        for (Field field : claxx.getFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                fields.add(field);
            }
        }
        return fields;
    }
}
