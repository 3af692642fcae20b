/*
 * Checks whether a year, month and day form a real calendar date by strictly parsing the three
 * strings joined together; it also holds shared date formatters.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.activity.util;

import android.annotation.SuppressLint;

import com.tencent.mars.xlog.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;

@SuppressLint("SimpleDateFormat")
public class AppSysDateMgr {
	private static final SimpleDateFormat YYYY_MM_DD = new SimpleDateFormat("yyyy-MM-dd");
	private static final SimpleDateFormat HH_MM_SS = new SimpleDateFormat("HH:mm:ss");
	private static final SimpleDateFormat YYYY_MM_DD_HHMMSS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * Each thread gets its own formatter, created on its first get(), because a SimpleDateFormat
	 * keeps parse state that threads must not share.
	 */
	private static final ThreadLocal<SimpleDateFormat> THREAD_LOCAL_YYYY_MM_DD = new ThreadLocal<SimpleDateFormat>(){
		@Override
		protected SimpleDateFormat initialValue()
		{
			return new SimpleDateFormat("yyyy-MM-dd");
		}
	};

	private static final ThreadLocal<SimpleDateFormat> THREAD_LOCAL_YYYY_MM_DD_HHMMSS = new ThreadLocal<SimpleDateFormat>(){
		@Override
		protected SimpleDateFormat initialValue()
		{
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
	};

	/**
	 * 判断指定年月日是否合法
	 */
	public static boolean isValidDate(String year,String month , String day){
		// The parts are joined with no separator, so each must carry its own zero padding to fit
		// yyyyMMdd, such as month "02" rather than "2".
		String ymd = year + month +day;
		try {
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
			// Non-lenient parsing rejects day 30 in month 02 instead of rolling it into the next
			// month, so such input returns false.
			df.setLenient(false);
			df.parse(ymd);
			return true;
		} catch (ParseException e) {
			e.printStackTrace();
			Log.e("AppSysDateMgr-->>getDateIsTrue",
					e.getMessage().toString());
			return false;
		}
	}
}
