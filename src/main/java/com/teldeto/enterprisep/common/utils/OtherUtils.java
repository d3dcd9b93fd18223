/*
 * Static helpers with no shared state: emptiness checks, integer parsing with fallback values,
 * zero-padded number strings, reading an HTTP response body, date formatting and parsing,
 * little-endian byte-to-short conversion, and checks on masked phone numbers. Each date method
 * builds its own SimpleDateFormat per call, so no formatter is shared between threads.
 * getIntFromString is reused by the fallback path of changeDateStr2DateLong. isDeepHidePhoneNumber
 * gates addSpaceForDeepHidePhoneNumber.
 */
package com.teldeto.enterprisep.common.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class OtherUtils {
	private static final String TAG = "OtherUtils";
	
	// 判断多个字符串是否为空
	public static boolean isEmpty(String ...strs) {
		// Returns true as soon as any argument is null or empty, so one blank value is enough;
		// with no arguments the loop does not run and the result is false. Unlike the
		// single-string overload, the text "null" counts as filled here.
		for(String str : strs)
		{
			if(TextUtils.isEmpty(str))
				return true;
		}
		return false;
	}

	// 判断 字符串是否为空
	public static boolean isEmpty(String str) {
		// Besides null and "", the literal text "null" also counts as empty; equals is
		// case-sensitive, so "NULL" returns false.
		return TextUtils.isEmpty(str)||str.equals("null");
	}

	public static <T> boolean isEmpty(T[] array) {
		return (array == null || array.length == 0);
	}

	public static boolean isEmpty(List list) {
		return (list == null || list.isEmpty());
	}

	public static boolean isEmpty(Map map) {
		return (map == null || map.isEmpty());
	}

	public static boolean isEmpty(Set set) {
		return (set == null || set.isEmpty());
	}

	/**
	 * 类说明: 判断输入字符串是否为数字
	 * @param str 待判断的字符串
	 * @return 如果字符串为整数，则返回true，否则返回false
	 *
	 */
	public static boolean isStrDigital(String str) {
		try {
			// Long.valueOf accepts an optional leading sign, so "-12" and "+7" pass; null, "",
			// decimals, spaces and values beyond the long range throw and give false.
			Long.valueOf(str);
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	public static int getDigNumber(int value) {
		// Counts characters of the decimal form, so a minus sign is counted: 123 gives 3, -5 gives
		// 2.
		return String.format("%d", value).length();
	}

	/**
	 * 方法说明: 根据整数，获取在一定数字总数下的数字串
	 * @param value 数字
	 * @param total 数字总数，如果value的数字总数小于total，则前面需用‘0’补齐
	 * @return 返回一个数字串
	 *
	 */
	public static String getDigtalStr(int value, int total) {
		int tmpNum = getDigNumber(value);
		// Pads only when the value is shorter than total. For example, value 7 with total 3 gives
		// tmpNum 1 and offset 2, so the result is "007". A value already that long or longer, such
		// as 1234 with total 2, comes back unpadded.
		if (tmpNum < total) {
			int offset = total - tmpNum;
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < offset; ++i) {
				buffer.append("0");
			}

			buffer.append(value);
			return buffer.toString();
		}

		return String.format("%d", value);
	}

	/**
	 * 方法说明: 从字符串获取int值
	 * @param intString 输入的字符串
	 * @param defaultVal 非法的数字将会用该值替代
	 * @return 返回字符串表示的数字
	 *
	 */
	public static int getIntFromString(String intString, int defaultVal) {
		int result = 0;
		try {
			// parseInt throws on null, empty, non-numeric or out-of-int-range text, and the catch
			// turns that into defaultVal after logging.
			result = Integer.valueOf(Integer.parseInt(intString));
		} catch (Exception e) {
			TeldeToLog.e("getIntFromString: invalid integer string -> " + intString);
			return defaultVal;
		}

		return result;
	}

	/**
	 * 方法说明: 从字符串中解析出长整型数字，若字符串不是数字代表的，则返回defaultVal
	 * @param longString 输入的字符串
	 * @param defaultVal 非法的数字将会用该值替代
	 * @return 返回字符串表示的长整型数字
	 *
	 */
	public final static long getLongFromString(String longString, long defaultVal) {
		try {
			// Null or empty input returns the default without logging; only malformed text reaches
			// the log.
			if (TextUtils.isEmpty(longString)) {
				return defaultVal;
			}
			
			return Long.valueOf(longString).longValue();
		} catch (Exception e) {
			TeldeToLog.e("getLongFromString: invalid long string -> " + longString);
			return defaultVal;
		}
	}

	/**
	 * 方法说明: 从http回复消息中，获取回复中的正文内容 
	 * @param conn 打开的网络连接
	 * @param charset 回复消息中正文部分编码 
	 * @return 返回http回复消息中的正文部分内容，以char的格式
	 *
	 */
	public static String outputURLConnectionResponse(URLConnection conn, String charset) {
		StringBuffer bufPacket = null;// 回复内容
		String str = "";// 包转换成字符串
		BufferedReader buffer = null;
		InputStream in = null;
		// A null connection yields "", the same value returned when reading fails, so the result
		// alone does not tell the two cases apart.
		if (conn == null) {
			return "";
		}
		
		try {
			in = conn.getInputStream();
			buffer = new BufferedReader(new InputStreamReader(in, charset));// 缓存的大小是8K
			bufPacket = new StringBuffer();
			// readLine strips line terminators, so a multi-line body comes back joined with no
			// separators; lines "a" and "b" give "ab".
			while ((str = buffer.readLine()) != null) {
				bufPacket.append(str);// 逐行追加回复内容
			}
			
			str = bufPacket.toString();
			return str;
		} catch (Exception e) {
			// Any failure while opening or reading is logged and falls through to the final
			// empty-string return after the finally block closes what was opened.
			TeldeToLog.e("outputURLConnectionResponse: caught exception -> ", e);
		} finally {
			// The reader is closed first, then the raw stream; each close has its own try, so a
			// failure in one still lets the other run.
			if (buffer != null) {
				try {
					buffer.close();
				} catch (Exception e) {
					TeldeToLog.e("outputURLConnectionResponse: close buffer reader caught exception -> ", e);
				}
			}

			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					TeldeToLog.e("outputURLConnectionResponse: close input stream caught exception -> ", e);
				}
			}
		}

		return "";
	}

	public static void sleepThread(long timeMs)
	{
		try {
			// An interruption is caught and logged, so the sleep can end early without the caller
			// seeing an exception.
			Thread.sleep(timeMs);
		} catch (Exception e) {
			TeldeToLog.e("sleepThread: caught exception -> ", e);
		}
	}
	
	public static String getCurrentTimeString(String format)
	{
		// Formats the present moment in the device's default time zone with the caller's pattern;
		// an invalid pattern throws IllegalArgumentException out of this method.
		SimpleDateFormat formater = new SimpleDateFormat(format);
		Calendar cal = Calendar.getInstance();
		return formater.format(cal.getTime());
	}
	
	public static String getTimeStringByFormat(long timeInMs, String format) {
		SimpleDateFormat formater = new SimpleDateFormat(format);
		Calendar cal = Calendar.getInstance();
		// Same formatting as getCurrentTimeString, but for a given epoch-millisecond value, still
		// in the default zone.
		cal.setTimeInMillis(timeInMs);
		return formater.format(cal.getTime());
	}

	public static short[] bufferByte2ShortLittle(byte[] buffer, int length)
	{
		// Null or empty input returns null rather than an empty array.
		if (null == buffer || buffer.length == 0) {
			TeldeToLog.e("bufferByte2ShortLittle: invalid input.");
			return null;
		}
		
		// A length of 0 means use the whole buffer.
		if (0 == length) {
			length = buffer.length;
		}
		
		// Each short takes two bytes, so an odd trailing byte is dropped: a length of 5 gives 2
		// shorts.
		short[] shorts = new short[length/2];
		// Reads from the start of the buffer with the low byte first, so bytes 0x34, 0x12 become
		// the short 0x1234.
		ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);
		return shorts;
	}
	
	public static void clearByteBuffer(byte[] clearBuffer)
	{
		// Zeroes the array in place; null and empty arrays are left alone.
		if (null == clearBuffer || clearBuffer.length == 0) {
			return;
		}
		
		int length = clearBuffer.length;
		for (int i = 0; i < length; ++i) {
			clearBuffer[i] = 0;
		}
	}
	
	public static String getDateTimeFromLong(long datetimeInMs)
	{
		Date dt = new Date(datetimeInMs);
		// Uses the default time zone, whereas getUTCDateTimeFromLong fixes the zone to UTC.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		return sdf.format(dt);
	}
	
	public static String getUTCDateTimeFromLong(long datetimeInMs)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		// format accepts a Number and treats it as epoch milliseconds, so the long is passed
		// without wrapping it in a Date.
		return sdf.format(datetimeInMs);
	}

	public static long UTCTime2LocalTime(long UTCTime, String timeStr)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		// The pattern has no milliseconds, so this string and every value parsed back from it keep
		// whole seconds only.
		String strTime = sdf.format(UTCTime);
		
		Date utcDateTime = null;
		try {
			utcDateTime = sdf.parse(strTime);
		} catch (ParseException e) {
			TeldeToLog.e("LocationService.UTCTime2LocalTime: parse utc time string caught exception. " + strTime, e);
			// If either parse fails, the input is returned unchanged.
			return UTCTime;
		}

		// From here the same formatter works in the device zone: the instant is formatted as local
		// wall-clock text and parsed back in that same zone.
		sdf.setTimeZone(TimeZone.getDefault());
		String strLocal = sdf.format(utcDateTime.getTime());
		try {
			utcDateTime = sdf.parse(strLocal);
		} catch (ParseException e) {
			TeldeToLog.e("LocationService.UTCTime2LocalTime: parse local time string caught exception. " + strLocal, e);
			return UTCTime;
		}

		return utcDateTime.getTime();
	}
	
	// 与当前日期是同一天返回1，否则返回2
	public static int getDateTimeTypeWithCurDate(long lTime){
		// Compares year, month and day-of-month in the default zone, so near midnight the result
		// depends on the device time zone: the same instant can be today in one zone and not in
		// another.
		Calendar mCalendar = Calendar.getInstance();
		Date date = new Date(lTime);
		mCalendar.setTime(date);
		int year = mCalendar.get(mCalendar.YEAR);
		int month = mCalendar.get(mCalendar.MONTH);
		int day = mCalendar.get(mCalendar.DAY_OF_MONTH);
		
		mCalendar.setTime(new Date(System.currentTimeMillis()));
		int curyear = mCalendar.get(mCalendar.YEAR);
		int curmonth = mCalendar.get(mCalendar.MONTH);
		int curday = mCalendar.get(mCalendar.DAY_OF_MONTH);
		if (year == curyear && month == curmonth && day == curday) {
			return 1;
		}else{
			return 2;
		}
	}

	/**
	 * 方法说明: 将格式为"yyyyMMddHHmmss"的字符串转为长整型表示的日期
	 * @param strTime 输入的字符串
	 * @return 返回字符串代表的日期的长整型表示
	 *
	 */
	public static long changeDateStr2DateLong(String strTime) {
		try {
			Calendar mCalendar = Calendar.getInstance();
			SimpleDateFormat matter1 = new SimpleDateFormat("yyyyMMddHHmmss");
			// When the full-pattern parse throws, the catch falls back to reading fixed-width
			// fields by hand.
			Date date = matter1.parse(strTime);
			mCalendar.setTime(date);// date类型转成calendar类型
			return mCalendar.getTimeInMillis();
		} catch (Exception e) {
			TeldeToLog.e("change date from string to long caught exception.", e);

			// 年
			int len = strTime.length();
			// len tracks the characters not yet consumed. Year, month and day are required, and a
			// missing or unparsable one returns the current time. Hour, minute and second default
			// to 0, so an eight-digit string yields that day with a zero time of day in the
			// default zone.
			if (len < 4) {
				return System.currentTimeMillis();
			}

			int year = OtherUtils.getIntFromString(strTime.substring(0, 4), -1);
			if (year < 0) {
				return System.currentTimeMillis();
			}
			len -= 4;

			// 月
			if (len < 2) {
				return System.currentTimeMillis();
			}

			int month = OtherUtils.getIntFromString(strTime.substring(4, 6), -1);
			if (month < 0) {
				return System.currentTimeMillis();
			}
			len -= 2;

			// 日
			if (len < 2) {
				return System.currentTimeMillis();
			}

			int day = OtherUtils.getIntFromString(strTime.substring(6, 8), -1);
			if (day < 0) {
				return System.currentTimeMillis(); 
			}
			len -= 2;

			// 时
			int hour = 0;
			// After the day field, len may go negative when the string ends early; the >= 2 checks
			// make that harmless, and an unparsable time field becomes 0 instead of failing.
			if (len >= 2) {
				hour = OtherUtils.getIntFromString(strTime.substring(8, 10), 0); 
			}
			len -= 2;

			// 分
			int minute = 0;
			if (len >= 2) {
				minute = OtherUtils.getIntFromString(strTime.substring(10, 12), 0);
			}
			len -= 2;

			// 秒
			int second = 0;
			if (len >= 2) {
				second = OtherUtils.getIntFromString(strTime.substring(12, 14), 0);
			}

			// 重新构建Calendar上对应的时间，Calendar的月份从0开始
			Calendar tmpCalendar = Calendar.getInstance();
			tmpCalendar.set(year, month - 1, day, hour, minute, second);
			return tmpCalendar.getTimeInMillis();
		}
	}

	public static String decodeHidedPhoneNumber(String hidedNumber) {
		if (TextUtils.isEmpty(hidedNumber)) {
			TeldeToLog.e("decodeHidedPhoneNumber: invalid inputted phone number.");
			return null;
		}

		try {
			// Delegates to PhoneUtil.getOrigineNumber; any exception it throws is logged and
			// turned into null, the same result as for empty input.
			String realNumber = PhoneUtil.getOrigineNumber(hidedNumber);
			TeldeToLog.e("decodeHidedPhoneNumber: from=" + hidedNumber);
			return realNumber;
		} catch (Exception e) {
			TeldeToLog.e("decodeHidedPhoneNumber: caught exception.", e);
		}
		
		return null;
	}

	/**
	 * 方法说明: 判断给定的字符串是否是一个深度加密的手机号码
	 * @param phoneNumber 待判断的字符串
	 * @return 返回是否是一个深度加密的手机号码
	 *
	 */
	public static boolean isDeepHidePhoneNumber(String phoneNumber) {
		// Requires at least 11 characters shaped as three digits, four asterisks and four digits,
		// as in "123****4567", followed somewhere by "==".
		if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 11) {
			return false;
		}

		for (int i = 0; i < 3; ++i) {
			char c = phoneNumber.charAt(i);
			if (c < '0' || c > '9') {
				return false;
			}
		}

		for (int i = 3; i < 7; ++i) {
			char c = phoneNumber.charAt(i);
			if (c != '*') {
				return false;
			}
		}

		for (int i = 7; i < 11; ++i) {
			char c = phoneNumber.charAt(i);
			if (c < '0' || c > '9') {
				return false;
			}
		}

		// 要包括 “==” 字符
		int pos = phoneNumber.indexOf("==");
		// pos > 0 rejects a missing "==" (indexOf gives -1); the first 11 characters hold no '=',
		// so a match always starts at index 11 or later.
		return (pos > 0 && pos < phoneNumber.length());
	}

	public static String addSpaceForDeepHidePhoneNumber(String phoneNumber) {
		// Input that fails the check is returned unchanged, including null.
		if (!isDeepHidePhoneNumber(phoneNumber)) {
			TeldeToLog.e("addSpaceForDeepHidePhoneNumber: the phone number is not a deep hided one. " + phoneNumber);
			return phoneNumber;
		}

		// Splits after the first 11 characters and appends a run of spaces after each part, so
		// "123****4567AB==" becomes the leading part, spaces, "AB==", then spaces.
		String[] spliterStrs = new String[] {
				phoneNumber.substring(0, 11),
				"                                        ",
				phoneNumber.substring(11),
				"                                        "
		};

		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < spliterStrs.length; ++i) {
			sb.append(spliterStrs[i]);
		}

		return sb.toString();
	}
}
