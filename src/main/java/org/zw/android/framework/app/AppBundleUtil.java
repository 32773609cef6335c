package org.zw.android.framework.app;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Typed read access to an Intent's extras. A null intent or missing extras gives the fallback
 * values below.
 */
public final class AppBundleUtil {
	private Intent intent;
	
	private AppBundleUtil(Intent intent){
		this.intent = intent;
	}
	
	public static AppBundleUtil attach(Intent intent) {
		return new AppBundleUtil(intent);
	}
	
	private Bundle getBundle(){
		return this.intent != null ? this.intent.getExtras() : null;
	}

	/**
	 * Returns the value associated with the given key, or -1 if no mapping of
	 * the desired type exists for the given key.
	 */
	public final int findInteger(final String key){
		Bundle bundle = this.getBundle();
		// -1 comes only from a null intent or null extras. A key absent from existing extras
		// yields Bundle's default of 0.
		return bundle != null ? bundle.getInt(key) : -1;
	}
	
	/**
	 * Returns the value associated with the given key, or -1 if no mapping of
	 * the desired type exists for the given key.
	 */
	public final long findLong(final String key){
		Bundle bundle = this.getBundle();
		// Same rule as findInteger: a missing key gives 0, not -1.
		return bundle != null ? bundle.getLong(key) : -1;
	}
	
	/**
	 * Returns the value associated with the given key, or false if no mapping of
	 * the desired type exists for the given key.
	 */
	public final boolean findBoolean(final String key){
		Bundle bundle = this.getBundle();
		return bundle != null ? bundle.getBoolean(key) : false;
	}
	
	/**
	 * Returns the value associated with the given key, or null if no mapping of
	 * the desired type exists for the given key or a null value is explicitly
	 * associated with the key.
	 */
	public final String findString(final String key){
		Bundle bundle = this.getBundle();
		return bundle != null ? bundle.getString(key) : null;
	}
	
	/**
	 * Returns the serializable associated with the given key, or null if no
	 * mapping of the desired type exists for the given key or a null value is
	 * explicitly associated with the key.
	 * */
	@SuppressWarnings("unchecked")
	public final <T> T findObject(final String key){
		// The cast is unchecked, so a type mismatch shows up as a ClassCastException at the
		// caller's assignment, outside this try.
		T obj = null;
		try {
			Bundle bundle = this.getBundle();
			obj = (T) (bundle != null ? bundle.getSerializable(key) : null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}
	
	/**
	 * Returns the ArrayList<String> object associated with the given key, or null
	 * if no mapping of the desired type exists for the given key or a null
	 * value is explicitly associated with the key.
	 */
	public final ArrayList<String> findArrayList(final String key){
		ArrayList<String> result=null;
		try {
			Bundle bundle = this.getBundle();
			result = bundle != null ? bundle.getStringArrayList(key) : null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
