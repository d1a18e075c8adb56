/*
 * Splits millisecond timestamps into local calendar fields, remembering the start of the current
 * day so later timestamps from that day are split with plain arithmetic instead of a Calendar
 * call. Results go into one shared DateFields instance, which every call overwrites and returns.
 */
package trace;

import java.util.Calendar;

/**
 * Time breakdown
 */
public class TimeBreakdown {
    public static class DateFields {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int minute;
        public int second;
        public int millis;
    }

    public Calendar calendar;
    public long dayStart;
    public DateFields time = new DateFields();


    /**
     * @param ts timestamp
     * @return date fields
     */
    public DateFields splitTime(long ts) {
        boolean cached = ts >= dayStart && ts - dayStart < 24 * 3600 * 1000;
        if (!cached) {
            fillFields(ts);
        } else {
            // Only the time-of-day fields are recomputed; year, month and day stay from the last
            // fillFields. E.g. 3,723,004 ms after dayStart gives 1 h, 2 min, 3 s and 4 ms.
            time.hour = (int) (ts - dayStart) / (3600 * 1000);
            int r1 = (int) (ts - dayStart) % (3600 * 1000);
            time.minute = r1 / (60 * 1000);
            int r2 = r1 % (60 * 1000);
            time.second = r2 / 1000;
            time.millis = r2 % 1000;
        }
        return time;
    }

    public final void fillFields(long ts) {
        DateFields f = this.time;
        if (calendar == null)
            calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ts);
        f.year = calendar.get(Calendar.YEAR);
        f.month = calendar.get(Calendar.MONTH) + 1;
        f.day = calendar.get(Calendar.DAY_OF_MONTH);
        f.hour = calendar.get(Calendar.HOUR_OF_DAY);
        f.minute = calendar.get(Calendar.MINUTE);
        f.second = calendar.get(Calendar.SECOND);
        f.millis = calendar.get(Calendar.MILLISECOND);

        // start of the day that ts falls in
        dayStart = ts - (f.hour * 3600000 + f.minute * 60000 + f.second * 1000 + f.millis);
    }
}
