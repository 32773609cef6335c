/*
 * Maps annotated classes to SQLite rows by reflection. tableName reads the @Table name, and
 * columns gathers the annotated fields, whose names are also the column names. createTable,
 * saveObject, queryObject and updateObject then build SQL or ContentValues from those fields.
 * Since the helper creates no tables, createTable must run for a class before rows of it are saved
 * or read. Failures are logged and returned as false or null rather than thrown.
 */
package org.zw.android.framework.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.zw.android.framework.IAccessDatabase;
import org.zw.android.framework.db.ColumnInt;
import org.zw.android.framework.db.ColumnLong;
import org.zw.android.framework.db.ColumnText;
import org.zw.android.framework.db.Table;
import org.zw.android.framework.db.core.ColumnPrimaryKey;

/**
 * IAccessDatabase over one SQLiteOpenHelper. Tables are made by createTable, not by the helper, so
 * the helper's onCreate and onUpgrade do nothing.
 */
final class AccessDatabase implements IAccessDatabase {

	private static final String TAG = "AccessDatabase";

	private final SQLiteOpenHelper mHelper;

	AccessDatabase(Context context, String name) {
		// Version is fixed at 1, so onUpgrade never runs, and the helper opens the file only on
		// the first getReadableDatabase or getWritableDatabase call.
		mHelper = new SQLiteOpenHelper(context, name, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	@Override
	public boolean createTable(Class<?> clazz) {
		String table = tableName(clazz);
		if (table == null) {
			return false;
		}
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
		List<Field> fields = columns(clazz);
		for (int i = 0; i < fields.size(); i++) {
			Field f = fields.get(i);
			if (i > 0) {
				sql.append(", ");
			}
			// ColumnText gives TEXT, while ColumnInt and ColumnLong both give INTEGER; e.g. an
			// AUTO key int id and a text name give "CREATE TABLE IF NOT EXISTS t (id INTEGER
			// PRIMARY KEY AUTOINCREMENT, name TEXT)".
			sql.append(f.getName()).append(f.isAnnotationPresent(ColumnText.class) ? " TEXT" : " INTEGER");
			if (f.isAnnotationPresent(ColumnPrimaryKey.class)) {
				sql.append(" PRIMARY KEY");
				if (f.getAnnotation(ColumnPrimaryKey.class).Type() == ColumnPrimaryKey.PrimaryKeyType.AUTO) {
					sql.append(" AUTOINCREMENT");
				}
			}
		}
		sql.append(")");
		return execSQL(sql.toString());
	}

	@Override
	public boolean deleteTable(Class<?> clazz) {
		String table = tableName(clazz);
		return table != null && execSQL("DROP TABLE IF EXISTS " + table);
	}

	@Override
	public <T> T queryObject(String sql, String[] params, Class<T> clazz) {
		T obj = null;
		Cursor cursor = null;
		try {
			cursor = mHelper.getReadableDatabase().rawQuery(sql, params);
			// Only the first row is mapped, and no row leaves obj null.
			if (cursor.moveToFirst()) {
				obj = newInstance(clazz);
				for (Field f : columns(clazz)) {
					int index = cursor.getColumnIndex(f.getName());
					// A missing or NULL column leaves the field at whatever the constructor set.
					if (index < 0 || cursor.isNull(index)) {
						continue;
					}
					Class<?> type = f.getType();
					// The Java field type picks the cursor getter; any other type is read as a
					// string.
					if (type == int.class || type == Integer.class) {
						f.set(obj, cursor.getInt(index));
					} else if (type == long.class || type == Long.class) {
						f.set(obj, cursor.getLong(index));
					} else {
						f.set(obj, cursor.getString(index));
					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "queryObject failed: " + sql, e);
			// Any failure returns null, even if the object was partly filled.
			obj = null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return obj;
	}

	@Override
	public boolean saveObject(Object obj) {
		String table = obj != null ? tableName(obj.getClass()) : null;
		if (table == null) {
			return false;
		}
		try {
			Field autoKey = null;
			ContentValues values = new ContentValues();
			for (Field f : columns(obj.getClass())) {
				ColumnPrimaryKey key = f.getAnnotation(ColumnPrimaryKey.class);
				// An AUTO key is left out of the insert so SQLite assigns it; e.g. insert returns
				// row id 7 and the id field is then set to 7.
				if (key != null && key.Type() == ColumnPrimaryKey.PrimaryKeyType.AUTO) {
					autoKey = f;
				} else {
					putValue(values, f, obj);
				}
			}
			long rowId = mHelper.getWritableDatabase().insert(table, null, values);
			// insert returns -1 on failure.
			if (rowId < 0) {
				return false;
			}
			if (autoKey != null) {
				if (autoKey.getType() == long.class || autoKey.getType() == Long.class) {
					autoKey.set(obj, rowId);
				} else {
					// An int key gets the row id narrowed to int.
					autoKey.set(obj, (int) rowId);
				}
			}
			return true;
		} catch (Exception e) {
			Log.e(TAG, "saveObject failed: " + table, e);
		}
		return false;
	}

	@Override
	public boolean updateObject(Object obj) {
		String table = obj != null ? tableName(obj.getClass()) : null;
		if (table == null) {
			return false;
		}
		try {
			Field keyField = null;
			ContentValues values = new ContentValues();
			for (Field f : columns(obj.getClass())) {
				// The key column is kept out of the SET list and used only in the WHERE clause; if
				// several fields are marked, the last one declared wins.
				if (f.isAnnotationPresent(ColumnPrimaryKey.class)) {
					keyField = f;
				} else {
					putValue(values, f, obj);
				}
			}
			if (keyField == null) {
				return false;
			}
			// True only when at least one row matched the key's String.valueOf text.
			return mHelper.getWritableDatabase().update(table, values, keyField.getName() + " = ?",
					new String[] { String.valueOf(keyField.get(obj)) }) > 0;
		} catch (Exception e) {
			Log.e(TAG, "updateObject failed: " + table, e);
		}
		return false;
	}

	private boolean execSQL(String sql) {
		try {
			mHelper.getWritableDatabase().execSQL(sql);
			return true;
		} catch (Exception e) {
			Log.e(TAG, "execSQL failed: " + sql, e);
		}
		return false;
	}

	private static String tableName(Class<?> clazz) {
		Table table = clazz != null ? clazz.getAnnotation(Table.class) : null;
		return table != null ? table.TableName() : null;
	}

	/**
	 * The fields carrying a column annotation, in declaration order, made accessible.
	 */
	private static List<Field> columns(Class<?> clazz) {
		List<Field> list = new ArrayList<Field>();
		for (Field f : clazz.getDeclaredFields()) {
			if (f.isAnnotationPresent(ColumnInt.class) || f.isAnnotationPresent(ColumnLong.class)
					|| f.isAnnotationPresent(ColumnText.class)) {
				f.setAccessible(true);
				list.add(f);
			}
		}
		return list;
	}

	/**
	 * Integer and Long values stay numeric, null becomes SQL NULL, and anything else is stored as
	 * its String.valueOf text.
	 */
	private static void putValue(ContentValues values, Field f, Object obj) throws IllegalAccessException {
		Object v = f.get(obj);
		if (v == null) {
			values.putNull(f.getName());
		} else if (v instanceof Integer) {
			values.put(f.getName(), (Integer) v);
		} else if (v instanceof Long) {
			values.put(f.getName(), (Long) v);
		} else {
			values.put(f.getName(), String.valueOf(v));
		}
	}

	/**
	 * Table classes may be inner (non-static) classes, whose constructor takes the outer instance
	 * first; null is passed for it.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T newInstance(Class<T> clazz) throws Exception {
		// The constructor with the fewest parameters is chosen, the earliest found on a tie; a
		// no-argument one gets an empty array.
		Constructor<?> constructor = clazz.getDeclaredConstructors()[0];
		for (Constructor<?> c : clazz.getDeclaredConstructors()) {
			if (c.getParameterTypes().length < constructor.getParameterTypes().length) {
				constructor = c;
			}
		}
		constructor.setAccessible(true);
		return (T) constructor.newInstance(new Object[constructor.getParameterTypes().length]);
	}
}
