// Stand-in for the platform's JFS helpers: the time format of resource stamps and index times (ISO 8601, UTC, milliseconds).
package com.ibm.team.enterprise.jfs.commons;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class JfsUtil {
	private static SimpleDateFormat format() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format;
	}

	public static String formatTime(Date time) {
		return format().format(time);
	}

	public static Timestamp parseTime(String time) throws ParseException {
		return new Timestamp(format().parse(time).getTime());
	}
}
