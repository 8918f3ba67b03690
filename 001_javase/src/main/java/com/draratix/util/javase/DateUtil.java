/*
 * Formats and parses java.util.Date values with SimpleDateFormat patterns, and copies dates for
 * callers such as DateRanger. Each call builds its own formatter, so no formatter instance is
 * shared between calls or threads. The nested holder class creates the single instance on the
 * first getInstance call.
 */
package com.draratix.util.javase;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
	/**
	 * Single pattern letters that are meant to be repeated and combined, e.g. four PATTERN_YEAR
	 * letters give a four-digit year.
	 */
	public static final String PATTERN_YEAR = "y";
	public static final String PATTERN_WEEK_YEAR = "Y";
	public static final String PATTERN_MONTH_IN_YEAR = "M";
	public static final String PATTERN_WEEK_IN_YEAR = "w";
	public static final String PATTERN_WEEK_IN_MONTH = "W";
	public static final String PATTERN_DAY_IN_YEAR = "D";
	public static final String PATTERN_DAY_IN_MONTH = "d";
	public static final String PATTERN_DAY_OF_WEEK_IN_MONTH = "F";
	public static final String PATTERN_DAY_NAME_IN_WEEK = "E";
	public static final String PATTERN_DAY_NUMBER_OF_WEEK = "u";
	public static final String PATTERN_AM_PM_MARKER = "a";
	public static final String PATTERN_HOUR_IN_DAY_0_23 = "H";
	public static final String PATTERN_HOUR_IN_DAY_1_24 = "k";
	public static final String PATTERN_HOUR_IN_AM_PM_0_11 = "K";
	public static final String PATTERN_HOUR_IN_AM_PM_1_12 = "h";
	public static final String PATTERN_MINUTE_IN_HOUR = "m";
	public static final String PATTERN_SECOND_IN_MINUTE = "s";
	public static final String PATTERN_MILLISECOND = "S";
	public static final String PATTERN_GENERAL_TIME_ZONE_ = "z";
	public static final String PATTERN_RFC_TIME_ZONE = "Z";
	public static final String PATTERN_ISO_TIME_ZONE = "X";

	public static DateUtil getInstance() {
		return DateUtilHolder.INSTANCE;
	}

	private DateUtil() {
	}

	/**
	 * A null date returns null before the pattern is ever used.
	 */
	public String date2String(String pattern, Date date) {
		if (date == null) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(date);
	}

	public Date createNewDate(Date source) {
		// Copies through the millisecond value, so the result is a separate object; null stays
		// null.
		return (source == null) ? null : new Date(source.getTime());
	}

	/**
	 * Nothing is null-checked here; DateFormat.parse throws ParseException when the start of the
	 * text does not match, and it may leave text after the parsed part unused.
	 */
	public Date string2Date(String pattern, String strDate) throws ParseException {
		DateFormat format = new SimpleDateFormat(pattern);
		return format.parse(strDate);
	}

	private static class DateUtilHolder {
		private static final DateUtil INSTANCE = new DateUtil();
	}
}
