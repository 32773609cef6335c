/*
 * Static shortcuts to the Resources of the Context passed to initResource, which AppApplication
 * calls during onCreate. Before that call every getter returns 0 for numbers or null for objects
 * instead of reaching Resources.
 */
package org.zw.android.framework.app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class AppResourceUtil {
	private static Resources mRes;
	
	private AppResourceUtil(){}
	
	public static void initResource(Context context){
		if(context != null){
			mRes = context.getResources();
		}
	}
	
	public static int getDimensionPixelSize(int rid){
		return mRes != null ? mRes.getDimensionPixelSize(rid) : 0;
	}
	
	/**
	 * Offset truncates the scaled dimension, while getDimensionPixelSize rounds it and keeps a
	 * nonzero value at least 1 pixel.
	 */
	public static int getDimensionPixelOffset(int rid){
		return mRes != null ? mRes.getDimensionPixelOffset(rid) : 0;
	}
	
	public static Drawable getDrawable(int rid){
		return mRes != null ? mRes.getDrawable(rid) : null;
	}
	
	public static int getColor(int rid){
		return mRes != null ? mRes.getColor(rid) : 0;
	}
	
	public static ColorStateList getColorStateList(int rid){
		return mRes != null ? mRes.getColorStateList(rid) : null;
	}
	
	public static String getString(int rid){
		return mRes != null ? mRes.getString(rid) : null;
	}
	
	public static String[] getStringArray(int rid){
		return mRes != null ? mRes.getStringArray(rid) : null;
	}
}
