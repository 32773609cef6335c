/*
 * Static helpers for blank checks, date shifting, URL and number handling with fallbacks,
 * relative-time and age text, price ranges, and opening the dialer. The helpers that get null
 * return a default value instead of throwing.
 */
package uoko.lib.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zw.android.framework.util.DateUtils;
import org.zw.android.framework.util.NumberUtils;
import org.zw.android.framework.util.StringUtils;

public final class UUtils {

	public static boolean isEmpty(String str) {
		// trim() strips every character up to U+0020, so a string of only spaces, tabs or line
		// breaks counts as blank here.
		if ((str == null) || str.equals("") || str.trim().equals("")) {
			return true;
		}
		int strLen = str.length();
		char ch;
		for (int i = 0; i < strLen; i++) {
			ch = str.charAt(i);
			if ((ch != ' ') && (ch != '\t') && (ch != '\r') && (ch != '\n')) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 日期+月份
	 * 
	 * @param date
	 * @param month
	 * @return
	 */
	public static Date dateAddMonth(Date date, int month) {
		if (date == null) {
			date = DateUtils.getCurrtentTimes();
		}
		// Negative amounts are clamped to 0, so the date never moves backward, and a null date
		// means now. Calendar clamps the day, so Jan 31 plus one month lands on the last day of
		// February.
		if (month <= 0) {
			month = 0;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.MONTH, month);
		return c.getTime();
	}
	
	
	/**
	 * 日期+日
	 * 
	 * @param date
	 * @param day
	 * @return
	 */
	public static Date dateAddDay(Date date, int day) {
		if (date == null) {
			date = DateUtils.getCurrtentTimes();
		}
		if (day <= 0) {
			day = 0;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DAY_OF_MONTH, day);
		return c.getTime();
	}
	
	public static <T> boolean isEmpty(List<T> datas) {
		return null == datas || datas.isEmpty();
	}

	public static boolean isUrl(String src) {
		if (src == null) {
			return false;
		}
		// Matches the scheme anywhere in the string, not only at its start.
		return src.indexOf("http://") > -1 || src.indexOf("https://") > -1;
	}

	public static boolean isNumber(String src) {
		if (src == null) {
			return false;
		}
		// Needs one or more ASCII digits with no sign, so "" and "-3" are false.
		return src.matches("[0-9]+");
	}

	public static boolean isFloat(String src) {
		if (src == null) {
			return false;
		}
		// "12.5" and "12" are true, while "12.", ".5" and "-1" are false.
		return src.matches("^\\d+(\\.\\d+)?$");
	}

	public static String urlDecoder(String url) {
		if (url == null) {
			return "";
		}
		// If decoding throws, the input is returned unchanged.
		try {
			url = URLDecoder.decode(url, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return url;
	}

	/**
	 * 解析url中的文件
	 * 
	 * @param url
	 * @return
	 */
	public static String extractUrlRes(String url) {
		String res = url;
		if (url == null) {
			return res;
		}
		if (isUrl(url)) {
			int pos = url.indexOf("/upload");
			if (pos > 0) {
				res = url.substring(pos, url.length());
			}
		}
		return res;
	}

	public static String urlEncode(String url) {
		if (url == null) {
			return "";
		}
		try {
			url = URLEncoder.encode(url, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return url;
	}

	public static int toInt(String numStr) {
		// -1 is returned only when NumberUtils throws. Otherwise its own result is passed through.
		int number = -1;
		try {
			number = NumberUtils.toInt(numStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return number;
	}
	
	public static long toLong(String numStr) {
		long number = -1;
		try {
			number = NumberUtils.toLong(numStr);
		} catch (Exception e) {
		}
		return number;
	}

	public static double toDouble(String numStr) {
		double number = -1;
		try {
			number = NumberUtils.toDouble(numStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return number;
	}

	public static String calculateAge(long birthday) {
		String ageStr = "";
		if (birthday > 0) {
			Calendar c = Calendar.getInstance();
			c.setTime(new Date(birthday));

			Calendar cal = Calendar.getInstance(); // 当期时间

			int yearNow = cal.get(Calendar.YEAR);// 得到年
			int year = c.get(Calendar.YEAR);

			// Uses the year fields only; month and day are not compared. A birthday of 0 or less
			// gives "".
			ageStr = String.valueOf(yearNow - year);
		}
		return ageStr;
	}
	
	
	/**计算日期
	 * @param t
	 * @return
	 */
	public static String calculateTime(long t) {
		String timeStr = "";
		if (t > 0) {
			Calendar c = Calendar.getInstance();
			c.setTime(new Date(t));
			DateUtils.toDateString(c.getTime(), "yyyy-MM-dd HH:mm:ss");
			Calendar cal = Calendar.getInstance(); // 当期时间
			// Elapsed milliseconds since t, and day counts whole 24-hour periods. For example, 30
			// hours ago gives day 1 and "昨天", and 90 minutes ago gives "1小时30分钟".
			long rangDay=cal.getTimeInMillis()-c.getTimeInMillis();
			long day=rangDay/(24*60*60*1000);
			if(day==1){
				timeStr="昨天";
			}else if(day==2){
				timeStr="前天";
			}
			else if(day>2){
				timeStr=day +"天前";
			}else{
				long h=rangDay/(60*60*1000);
				long m=rangDay%(60*60*1000)/(60*1000);
				timeStr=h+"小时"+m+"分钟";
			}
		}
		return timeStr;
	}

	/**
	 * 解析价格区间
	 * 
	 * @param str
	 * @param defMax
	 * @return
	 */
	public static int[] parserPrice(String str, int defMax) {
		int[] scopes = new int[2];
		if (!isEmpty(str)) {
			int start = str.indexOf("以上");
			int end = str.indexOf("以下");
			int spect = str.indexOf("-");
			// Markers count only after index 0. "3000以上" gives [3000, defMax], "2000以下" gives [0,
			// 2000], and "1000-2000" gives [1000, 2000]. Text with no marker gives [0, defMax],
			// and blank input leaves [0, 0].
			if (start > 0) {
				scopes[0] = toInt(str.substring(0, start));
				scopes[1] = defMax;
			} else if (end > 0) {
				scopes[0] = 0;
				scopes[1] = toInt(str.substring(0, end));
			} else if (spect > 0) {
				scopes[0] = toInt(str.substring(0, spect));
				scopes[1] = toInt(str.substring(spect + 1, str.length()));
			} else {
				scopes[0] = 0;
				scopes[1] = defMax;
			}
		}
		return scopes;
	}
	
	/**
	 * 价格区间转字符串
	 * 
	 * @param start
	 * @param end
	 * @param max
	 * @return
	 */
	public static String toPriceString(int start, int end, int max) {
		String priceStr="";
		// With max 5000, (1000, 2000) gives "1000-2000元" and (1000, 5000) gives "1000元以上". (0,
		// 5000) falls through to "不限".
		if (start > 0 && end > 0) {
			if(end<max){
				priceStr=start + "-" + end + "元";
			}else{
				priceStr=start + "元以上";
			}
		} else if (start > 0 && end <= 0) {
			priceStr=start + "元以上";
		} else if (end > 0 && start <= 0 && end<max) {
			priceStr=end + "元以下";
		}else{
			priceStr="不限";
		}
		return priceStr;
	}

	/**
	 * 格式价格
	 * 
	 * @param start
	 * @param end
	 * @return
	 */
	public static String formatPrice(int start, int end) {
		if (start > 0 && end <= 0) {
			return start + "以上";
		} else if (start <= 0 && end > 0) {
			return end + "以下";
		} else {
			// Reached when both bounds are positive or both are 0 or less, so (0, 0) gives "0-0".
			return start + "-" + end;
		}
	}

	public static String nullString(String srcStr) {
		if (srcStr == null) {
			srcStr = "";
		}
		return srcStr;
	}

	public static boolean isCollectionEmpty(Collection<?> data) {
		return null == data || data.isEmpty();
	}

	public static String[] toStringArray(Collection<String> data) {
		// An empty or null collection yields null, not a zero-length array.
		String[] images = null;
		if (data != null && !data.isEmpty()) {
			images = new String[data.size()];
			data.toArray(images);
		}
		return images;
	}
	
	/**等待时间
	 * @param timeInMillis
	 */
	public static void waitTime(long timeInMillis){
		try{
			Thread.sleep(timeInMillis);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**数组转Map
	 * @param params
	 * @return
	 */
	public static Map<String,String> arrayToMap(String... params){
		Map<String,String> map=new HashMap<String, String>();
		// An odd count returns an empty map. Pairs are read as key then value, and a repeated key
		// keeps the later value.
		if(params==null||params.length%2!=0){
			return map;
		}
		String key;
		String value;
		for(int i=0;i<params.length;i+=2){
			key=params[i];
			value=params[i+1];
			map.put(key, value);
		}
		return map;
	}

	
	/**
	 * 拨打电话
	 * 
	 * @param context
	 * @param phone
	 */
	public static void callPhone(Context context, String phone) {
		if (!StringUtils.isEmpty(phone) && StringUtils.isPhone(phone)) {
			// ACTION_DIAL opens the dialer with the number filled in but does not place the call.
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + phone));
			// NEW_TASK lets startActivity work when the context is not an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
