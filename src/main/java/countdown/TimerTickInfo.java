/*
 * Splits a millisecond count into whole hours, minutes and seconds once, in the constructor; the
 * public fields are not recomputed if totalMillis changes later.
 */
package countdown;

/**
 * 将倒计时毫秒数拆分为时、分、秒
 */
public final class TimerTickInfo {
    /**
     * 小时
     */
    public int hours;
    /**
     * 分钟
     */
    public int minutes;
    /**
     * 秒
     */
    public int seconds;

    /**
     * 总毫秒数
     */
    public long totalMillis;

    @Override
    public String toString() {
        return "hours = " + hours + ", " +
                "minutes = " + minutes + ", " +
                "seconds = " + seconds + ", " +
                "totalMillSeconds = " + totalMillis;
    }

    public TimerTickInfo(long millis) {
        totalMillis = millis;
        // Hours are not capped at 24; for example, 3,725,000 ms gives 1 hour, 2 minutes and 5
        // seconds, and leftover milliseconds are dropped.
        this.hours = (int) (millis / (1000 * 60 * 60));
        this.minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        this.seconds = (int) (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);
    }

}
