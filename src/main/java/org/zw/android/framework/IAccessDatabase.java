package org.zw.android.framework;

/**
 * Access to an SQLite database whose tables are described by classes annotated with
 * {@link org.zw.android.framework.db.Table} and the column annotations of the db package.
 * Column names are the field names.
 */
public interface IAccessDatabase {

	/**
	 * Creates the table of the class if it does not exist yet.
	 */
	public boolean createTable(Class<?> clazz);

	/**
	 * Drops the table of the class if it exists.
	 */
	public boolean deleteTable(Class<?> clazz);

	/**
	 * Runs the query with its '?' parameters and returns the first row as an object of the class,
	 * or null when no row matches.
	 */
	public <T> T queryObject(String sql, String[] params, Class<T> clazz);

	/**
	 * Inserts the object as a new row. An AUTO primary key is left to SQLite and written back to
	 * the object.
	 */
	public boolean saveObject(Object obj);

	/**
	 * Updates the row whose primary key equals the object's key.
	 */
	public boolean updateObject(Object obj);
}
