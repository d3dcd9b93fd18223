/*
 * Reads account, customer and phone-configuration rows from the com.teldeto.enterprisep content
 * provider and turns them into strings, CustomerModel objects and on/off flags. It also has
 * helpers that mask, validate and compare phone numbers, and one that wipes the SIP account from
 * the Linphone core. Each provider reader opens a fresh cursor on one of the Uri fields and reads
 * either the first or the last row. Nothing is cached, so every call is a new query. show ties the
 * pieces together by asking isHideEnabled and then masking with replacePhone.
 */
package com.melrarel.sipdialer.teldeto;

import com.teldeto.enterprisep.model.bean.CustomerModel;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.melrarel.sipdialer.LinphoneManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.linphone.core.Core;

/**
 * Static readers over the com.teldeto.enterprisep provider. Most of them swallow failures and fall
 * back to "", null, 0 or false instead of throwing.
 */
public class DataBaseUtils {


	/**
	 * Iterates every row of loginURI and keeps the COMPANY value of the last one, so with several
	 * login rows the last-listed wins. With no rows the result stays "".
	 */
	public static String getCompanyCode(Context context) {
		String companyCode = "";
		try {
			ContentResolver resolver = context.getContentResolver();
			String[] columns = new String[] { "COMPANY" };
			Cursor cursor = resolver.query(loginURI, columns, null, null, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					companyCode = cursor.getString(cursor.getColumnIndex("COMPANY"));
				}
				if (cursor != null) {
					cursor.close();
				}
			}
		} catch (Exception e) {
		}
		return companyCode;
	}

	/**
	 * Same last-row scan as getCompanyCode, reading the ID column of loginURI.
	 */
	public static String getUserid(Context context) {
		String userid = "";
		try {
			ContentResolver resolver = context.getContentResolver();
			String[] columns = new String[] { "ID" };
			Cursor cursor = resolver.query(loginURI, columns, null, null, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					userid = cursor.getString(cursor.getColumnIndex("ID"));
				}
				if (cursor != null) {
					cursor.close();
				}
			}
		} catch (Exception e) {
		}
		return userid;
	}

	/**
	 * Same last-row scan over loginURI for the TOKEN column; callers get "" when the table has no
	 * rows or the query throws.
	 */
	public static String getUserToken(Context context) {
		String user_token = "";
		try {
			ContentResolver resolver = context.getContentResolver();
			String[] columns = new String[] { "TOKEN" };
			Cursor cursor = resolver.query(loginURI, columns, null, null, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					user_token = cursor.getString(cursor.getColumnIndex("TOKEN"));
				}
				if (cursor != null) {
					cursor.close();
				}
			}
		} catch (Exception e) {
		}
		return user_token;
	}

	/**
	 * Removes the default proxy, then all stored auth info, then all proxy configs from the
	 * Linphone core. When LinphoneManager returns no core the call does nothing.
	 */
	public static void clearSipAcount() {
		Core core = LinphoneManager.getCore();
		if (null != core) {
			core.setDefaultProxyConfig(null);
			core.clearAllAuthInfo();
			core.clearProxyConfig();
		}
	}

	/**
	 * Shared by getCustomerModel and getTotalCount; the two finder methods parse an identical URI
	 * locally instead.
	 */
	private static Uri customerUri = Uri.parse("content://com.teldeto.enterprisep.contentprovider/customerModel");
	private static Uri PROGRESS_URI = Uri.parse("content://com.teldeto.enterprisep.contentprovider/progress");
	/**
	 * Single-row configuration table read by the flag methods such as isHideEnabled,
	 * isShowAxbEnabled and ishiddenEditBtn.
	 */
	private static Uri PHONE_MODEL = Uri.parse("content://com.teldeto.enterprisep.contentprovider/phone/config");
	private static Uri uncommitUri = Uri.parse("content://com.teldeto.enterprisep.contentprovider/callResult/uncommit");
	/**
	 * Public, unlike the other URIs; the three login readers above query it.
	 */
	public static Uri loginURI = Uri.parse("content://com.teldeto.enterprisep.contentprovider/LOGIN_MODEL");

	/**
	 * Pages through customers sorted by name, with offset clamped to the total row count. For
	 * example, with 30 rows, offset 40 and limit 20 the sort clause becomes "CUSTOMER_NAME asc
	 * limit 30,20" and the page comes back empty. Rows with an empty name are skipped, so a page
	 * can hold fewer than limit entries. Only id, name, position, company and cell phone are
	 * copied into each model.
	 */
	public static List<CustomerModel> getCustomerModel(Context context, int offset, int limit) {
		List<CustomerModel> modeList = new ArrayList<>();
		try {
			int count = getTotalCount(context);
			if (offset >= count) {
				offset = count;
			}
			ContentResolver resolver = context.getContentResolver();
			String[] columns = new String[] { "ID", "CUSTOMER_NAME", "POSITION", "COMPANY", "PROGRESS",
					"TRACER_IS_READ_MODIFY", "QIXIN_MATCH", "NAME_SORT", "CELL_PHONE", "CUST_LEVEL", "USER_KEY" };
			// The LIMIT is appended to the sort-order string, so paging depends on the provider
			// placing sortOrder verbatim at the end of its SQL.
			Cursor cursor = resolver.query(customerUri, columns, null, null,
					"CUSTOMER_NAME" + " " + "asc" + " " + "limit" + " " + offset + "," + limit);
			if (cursor != null) {
				CustomerModel model = null;

				while (cursor.moveToNext()) {
					String id = cursor.getString(cursor.getColumnIndex("ID"));
					String customer_name = cursor.getString(cursor.getColumnIndex("CUSTOMER_NAME"));
					if (TextUtils.isEmpty(customer_name))
						continue;
					String position = cursor.getString(cursor.getColumnIndex("POSITION"));
					String company = cursor.getString(cursor.getColumnIndex("COMPANY"));
					int progress = cursor.getInt(cursor.getColumnIndex("PROGRESS"));
					String TRACER_IS_READ_MODIFY = cursor.getString(cursor.getColumnIndex("TRACER_IS_READ_MODIFY"));
					int QIXIN_MATCH = cursor.getInt(cursor.getColumnIndex("QIXIN_MATCH"));
					String NAME_SORT = cursor.getString(cursor.getColumnIndex("NAME_SORT"));
					String CELL_PHONE = cursor.getString(cursor.getColumnIndex("CELL_PHONE"));
					int CUST_LEVEL = cursor.getInt(cursor.getColumnIndex("CUST_LEVEL"));
					String USER_KEY = cursor.getString(cursor.getColumnIndex("USER_KEY"));
					model = new CustomerModel();
					model.setId(id);
					model.setCustomerName(customer_name);
					model.setPosition(position);
					model.setCompany(company);
					model.setCellPhone(CELL_PHONE);
					modeList.add(model);
				}
				if (cursor != null) {
					cursor.close();
				}
			}

		} catch (Exception e) {
		}
		return modeList;
	}

	/**
	 * Counts customers by fetching every column of every row and reading the cursor size. Unlike
	 * its neighbours, this method catches nothing, so a failing query propagates;
	 * getCustomerModel's catch absorbs it. Returns 0 when the resolver or cursor is null.
	 */
	public static int getTotalCount(Context context) {
		ContentResolver resolver = context.getContentResolver();
		if (null != resolver) {
			Cursor cursor = resolver.query(customerUri, null, null, null, null);
			if (null != cursor) {
				int count = cursor.getCount();
				cursor.close();
				return count;
			}
		}
		return 0;
	}

	/**
	 * Matches CELL_PHONE exactly, with no normalisation, so "+8613800000000" and "13800000000" are
	 * different keys. Returns null when nothing matches; with several matches the model from the
	 * last row is kept. A null cursor throws at getCount and lands in the empty catch, which also
	 * yields null.
	 */
	public static CustomerModel findCustomerNumberInTeldeTo(String phone, Context context) {
		Cursor cursor = null;
		ContentResolver resolver = context.getContentResolver();
		Uri uri = Uri.parse("content://com.teldeto.enterprisep.contentprovider/customerModel");
		CustomerModel model = null;
		try {
			cursor = resolver.query(uri, null, "CELL_PHONE=?", new String[] { phone }, null);
			if (cursor.getCount() <= 0) {
				return model;
			}
			while (cursor.moveToNext()) {
				String customerName = cursor.getString(cursor.getColumnIndex("CUSTOMER_NAME"));
				String userName = cursor.getString(cursor.getColumnIndex("USER_NAME"));
				String position = cursor.getString(cursor.getColumnIndex("POSITION"));
				String company = cursor.getString(cursor.getColumnIndex("COMPANY"));
				String callRemark = cursor.getString(cursor.getColumnIndex("CALL_REMARK"));
				String remark = cursor.getString(cursor.getColumnIndex("REMARK"));
				model = new CustomerModel();
				model.setCellPhone(phone);
				model.setCustomerName(customerName);
				model.setUserName(userName);
				model.setPosition(position);
				model.setCompany(company);
				model.setCallRemark(callRemark);
				model.setRemark(remark);
			}
		} catch (Exception e) {
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return model;
	}

	/**
	 * Same query and result as findCustomerNumberInTeldeTo.
	 */
	public static CustomerModel findCustomerNumberFromCallLog(String phone, Context context) {
		Cursor cursor = null;
		ContentResolver resolver = context.getContentResolver();
		Uri uri = Uri.parse("content://com.teldeto.enterprisep.contentprovider/customerModel");
		CustomerModel model = null;
		try {
			cursor = resolver.query(uri, null, "CELL_PHONE=?", new String[] { phone }, null);
			if (cursor.getCount() <= 0) {
				return model;
			}
			while (cursor.moveToNext()) {
				String customerName = cursor.getString(cursor.getColumnIndex("CUSTOMER_NAME"));
				String userName = cursor.getString(cursor.getColumnIndex("USER_NAME"));
				String position = cursor.getString(cursor.getColumnIndex("POSITION"));
				String company = cursor.getString(cursor.getColumnIndex("COMPANY"));
				String callRemark = cursor.getString(cursor.getColumnIndex("CALL_REMARK"));
				String remark = cursor.getString(cursor.getColumnIndex("REMARK"));
				model = new CustomerModel();
				model.setCellPhone(phone);
				model.setCustomerName(customerName);
				model.setUserName(userName);
				model.setPosition(position);
				model.setCompany(company);
				model.setCallRemark(callRemark);
				model.setRemark(remark);
			}
		} catch (Exception e) {
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return model;
	}

	/**
	 * Runs getProgress and then returns a new empty HashMap, so callers always receive an empty
	 * map.
	 */
	public static Map<Integer, String> getXiaoshouProgress(Context context) {
		String progress = getProgress(context);
		return new HashMap<Integer, String>();
	}

	/**
	 * Reads only the first row's PROGRESS string; it returns "" when the table is empty, and a
	 * failure is printed rather than thrown.
	 */
	private static String getProgress(Context context) {
		Cursor cursor = null;
		String progress = "";
		try {
			ContentResolver resolver = context.getContentResolver();
			String[] columns = new String[] { "PROGRESS" };
			cursor = resolver.query(PROGRESS_URI, columns, null, null, null);
			if (cursor != null && cursor.moveToNext()) {
				progress = cursor.getString(cursor.getColumnIndex("PROGRESS"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return progress;

	}

	// 处理用户是否开启电话号码隐藏
	public static boolean isHideEnabled(Context context) {
		// True only when the first configuration row holds HIDE_PHONE = 1. An empty table, null
		// cursor or failed read leaves 0 and so reports hiding off.
		int hide_phoneNum = 0;
		Cursor cursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			String[] columns = new String[] { "HIDE_PHONE" };
			cursor = resolver.query(PHONE_MODEL, columns, null, null, null);
			if (cursor != null) {
				if (cursor.moveToNext()) {
					hide_phoneNum = cursor.getInt(cursor.getColumnIndex("HIDE_PHONE"));
				}
				cursor.close();
			}
		} catch (Exception e) {
		}
		return (1 == hide_phoneNum);
	}

	// 处理用户是否开启拨号界面的编辑功能
	public static boolean isCustomerEditEnabled(Context context) {
		// The column is a negative flag: a stored 1 disables editing. Any other value, no row, or
		// a failed query leaves canEdit at 0, so the method returns true.
		int canEdit = 0;
		Cursor cursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			String[] columns = new String[] { "CAN_NOT_EDIT_CUSTOMER_DETAIL" };
			cursor = resolver.query(PHONE_MODEL, columns, null, null, null);
			if (cursor != null) {
				if (cursor.moveToNext()) {
					canEdit = cursor.getInt(cursor.getColumnIndex("CAN_NOT_EDIT_CUSTOMER_DETAIL"));
				}
				cursor.close();
			}
		} catch (Exception e) {
		}
		return (1 != canEdit);
	}

	// 处理用户是否开启 关注功能
	public static boolean isHiddenFllowerEnabled(Context context) {
		// Returns true only for HIDE_FOLLOWER = 1 in the first configuration row; any other value
		// or a failed read gives false.
		int hidden = 0;
		Cursor cursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			String[] columns = new String[] { "HIDE_FOLLOWER" };
			cursor = resolver.query(PHONE_MODEL, columns, null, null, null);
			if (cursor != null) {
				if (cursor.moveToNext()) {
					hidden = cursor.getInt(cursor.getColumnIndex("HIDE_FOLLOWER"));
				}
				cursor.close();
			}
		} catch (Exception e) {
		}
		return (1 == hidden);
	}

	/**
	 * Masks four digits of a number. Under 5 characters the input is returned as is. For 5–7
	 * characters the pattern needs six digits, so "1234567" becomes "1****67" while "12345" has no
	 * match and comes back unchanged. Above 7 characters it keeps three leading digits, so
	 * "13812345678" becomes "138****5678". replaceAll masks every non-overlapping match, and a
	 * non-digit inside the window prevents a match.
	 */
	public static String replacePhone(String strPhone) {
		if (TextUtils.isEmpty(strPhone))
			return "";
		String newPhone = "";
		if (strPhone.length() < 5) {
			return strPhone;
		} else if (strPhone.length() <= 7) {
			Pattern p1 = Pattern.compile("(\\d{1})\\d{4}(\\d)");
			Matcher m1 = p1.matcher(strPhone);
			newPhone = m1.replaceAll("$1****$2");
		} else if (strPhone.length() > 7) {
			Pattern p1 = Pattern.compile("(\\d{3})\\d{4}(\\d)");
			Matcher m1 = p1.matcher(strPhone);
			newPhone = m1.replaceAll("$1****$2");
		} else {
			newPhone = strPhone;
		}
		return newPhone;
	}

	/**
	 * True when the uncommitted call-result table has at least one row whose PHONE equals phone; a
	 * null cursor or a query exception gives false.
	 */
	public static boolean isUncommit(String phone, Context context) {
		Cursor cursor = null;
		ContentResolver resolver = context.getContentResolver();
		String[] columns = new String[] { "PHONE" };
		try {
			cursor = resolver.query(uncommitUri, columns, "PHONE=?", new String[] { phone }, null);
			if (cursor == null) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		if (cursor.getCount() > 0) {
			cursor.close();
			return true;
		} else {
			cursor.close();
			return false;
		}
	}

	/**
	 * Inverted flag: returns false only when AXB_CALL_HIDDEN is 1, so a missing row or failed
	 * query reports the feature as shown.
	 */
	public static boolean isShowAxbEnabled(Context context) {
		int AXB_CALL_HIDDEN = 0;
		Cursor cursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			String[] columns = new String[] { "AXB_CALL_HIDDEN" };
			cursor = resolver.query(PHONE_MODEL, columns, null, null, null);
			if (cursor != null) {
				if (cursor.moveToNext()) {
					AXB_CALL_HIDDEN = cursor.getInt(cursor.getColumnIndex("AXB_CALL_HIDDEN"));
				}
				cursor.close();
			}
		} catch (Exception e) {
		}
		return (1 != AXB_CALL_HIDDEN);
	}

	/**
	 * Reads the same AXB_CALL_HIDDEN column with the same rule as isShowAxbEnabled, so the two
	 * always agree for a given configuration.
	 */
	public static boolean isShowRongEnabled(Context context) {
		int AXB_CALL_HIDDEN = 0;
		Cursor cursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			String[] columns = new String[] { "AXB_CALL_HIDDEN" };
			cursor = resolver.query(PHONE_MODEL, columns, null, null, null);
			if (cursor != null) {
				if (cursor.moveToNext()) {
					AXB_CALL_HIDDEN = cursor.getInt(cursor.getColumnIndex("AXB_CALL_HIDDEN"));
				}
				cursor.close();
			}
		} catch (Exception e) {
		}
		return (1 != AXB_CALL_HIDDEN);
	}

	/**
	 * Constant result; no provider lookup.
	 */
	public static boolean isShowSIPEnabled(Context context) {
		return true;
	}

	/**
	 * Masks with replacePhone only when isHideEnabled reports hiding, so each call costs one
	 * provider query.
	 */
	public static String show(Context context, String phone) {
		String displayPhone;
		if (DataBaseUtils.isHideEnabled(context)) {
			displayPhone = DataBaseUtils.replacePhone(phone);
		} else {
			displayPhone = phone;
		}
		return displayPhone;
	}

	/**
	 * Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then eight more digits. For
	 * example, "13912345678" passes while "12912345678", "+8613912345678" and numbers with spaces
	 * fail. Null or empty input gives false.
	 */
	public static boolean isMobileNO(String mobiles) {
		if(TextUtils.isEmpty(mobiles)){
			return false;
		}
		String telRegex = "^((13[0-9])|(14[0-9])|(15[0-9])|(18[0-9])|(16[0-9])|(19[0-9])|(17[0-9]))\\d{8}$";
		
		return mobiles.matches(telRegex);
	}

	/**
	 * True only when the first configuration row has CUSTOMER_EDIT_PERMISSION = 1.
	 */
	public static boolean ishiddenEditBtn(Context context) {
		int result = 0;
		Cursor cursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			String[] columns = new String[] { "CUSTOMER_EDIT_PERMISSION" };
			cursor = resolver.query(PHONE_MODEL, columns, null, null, null);
			if (cursor != null) {
				if (cursor.moveToNext()) {
					result = cursor.getInt(cursor.getColumnIndex("CUSTOMER_EDIT_PERMISSION"));
				}
				cursor.close();
			}
		} catch (Exception e) {
		}
		return 1 == result;
	}

	/**
	 * The whole of filterName must be an optional "+86" followed by digits. Only then is it
	 * compared with phone by exact string equality, so "+8613800000000" against "13800000000" is
	 * false. Empty input on either side gives false.
	 */
	public static boolean isNumber(String filterName, String phone) {
		if (!TextUtils.isEmpty(filterName) && !TextUtils.isEmpty(phone)) {
			Pattern pattern = Pattern.compile("(\\+86)?\\d*");
			if (Pattern.matches(pattern.toString(), filterName)) {
				return filterName.equals(phone);
			}
		}
		return false;
	}

	/**
	 * DONT_POP_CALL_RESULT holds a JSON object with "start" and "end" times in HH:mm:ss. The
	 * result is true only while the current time of day lies between them. Bad JSON, a missing row
	 * or any exception leaves false.
	 */
	public static boolean isResultActivityEnabled(Context context) {
		boolean enable = false;
		Cursor cursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			String[] columns = new String[] { "DONT_POP_CALL_RESULT" };
			cursor = resolver.query(PHONE_MODEL, columns, null, null, null);
			if (cursor != null) {
				if (cursor.moveToNext()) {
					String json = cursor.getString(cursor.getColumnIndex("DONT_POP_CALL_RESULT"));
					JSONObject json_time = new JSONObject(json);
					String start = json_time.optString("start");
					String end = json_time.optString("end");
					enable = isTimerLong(start, end);
				}
				cursor.close();
			}
		} catch (Exception e) {
		}
		return enable;
	}

	public static boolean isTimerLong(String start, String end) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
		Date currentDate = null;
		Date fromDate = null;
		Date toDate = null;
		try {
			// Formatting now and parsing it back drops the date, so all three values fall on the
			// same day and compare by time of day alone. A window whose start is later than its
			// end, such as 22:00:00 to 06:00:00, never matches.
			currentDate = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
			fromDate = simpleDateFormat.parse(start);
			toDate = simpleDateFormat.parse(end);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return return_Result(currentDate, fromDate, toDate);
	}

	/**
	 * Both comparisons are strict, so the boundary seconds fall outside. For example, with
	 * 09:00:00–18:00:00, a current time of exactly 09:00:00 returns false.
	 */
	private static boolean return_Result(Date now, Date start, Date end) {
		Calendar date = Calendar.getInstance();
		date.setTime(now);
		Calendar begin = Calendar.getInstance();
		begin.setTime(start);
		Calendar over = Calendar.getInstance();
		over.setTime(end);
		return date.after(begin) && date.before(over);
	}

	/**
	 * True only when the first configuration row has SHAN_XIN = 1.
	 */
	public static boolean isShaXinEnabled(Context context) {
		int result = 0;
		Cursor cursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			String[] columns = new String[] { "SHAN_XIN" };
			cursor = resolver.query(PHONE_MODEL, columns, null, null, null);
			if (cursor != null) {
				if (cursor.moveToNext()) {
					result = cursor.getInt(cursor.getColumnIndex("SHAN_XIN"));
				}
				cursor.close();
			}
		} catch (Exception e) {
		}
		return 1 == result;
	}

}
