/*
 * Prints tagged error and debug lines to standard output only while AppConfig.DEBUG is true;
 * openLog and closeLog do nothing.
 */
package org.zw.android.framework.app;

public class AppDebug {

	public static void error(String tag, String message){
		if(AppConfig.DEBUG) System.out.println(tag+"-Error : " + message);
	}
	
	public static void debug(String tag, String message){
		if(AppConfig.DEBUG) System.out.println(tag+"-Debug : " + message);
	}
	
	public static void openLog(){
		
	}

	public static void closeLog(){
		
	}
}
