/*
 * Shared static formatters for a date-only pattern and a date-plus-time pattern with 24-hour
 * hours.
 */
package app.maintenance;

import java.text.SimpleDateFormat;

public class DateFormats {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
}
