package org.zw.android.framework.db.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the primary key column of a table. The field also carries its column type annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ColumnPrimaryKey {

	PrimaryKeyType Type();

	public static enum PrimaryKeyType {
		/**
		 * INTEGER PRIMARY KEY AUTOINCREMENT: SQLite assigns the value on insert.
		 */
		AUTO
	}
}
