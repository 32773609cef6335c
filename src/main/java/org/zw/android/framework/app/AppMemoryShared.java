/*
 * Process-wide key-value store held in a static HashMap; calls whose key StringUtils.isEmpty
 * rejects are ignored.
 */
package org.zw.android.framework.app;

import java.util.HashMap;
import java.util.Map;

import org.zw.android.framework.util.StringUtils;

public final class AppMemoryShared {
	private static Map<String, Object> ValuesMap = new HashMap<String, Object>();
	
	private AppMemoryShared(){}
	
	public static void clear() {
		ValuesMap.clear();
	}
	
	public static void putObject(String Key,Object Value){
		if(check(Key)){
			ValuesMap.put(Key, Value);
		}
	}
	
	public static void remove(String Key){
		if(check(Key)){
			ValuesMap.remove(Key);
		}
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T findObject(String Key){
		T obj = null;
		try {
			if(check(Key)){
				// The cast is unchecked, so a wrong type surfaces as ClassCastException at the
				// caller's assignment, not inside this try.
				obj = (T) ValuesMap.get(Key);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}
	
	private static boolean check(String Key){
		return !StringUtils.isEmpty(Key);
	}
}
