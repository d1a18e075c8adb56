package experiment;

/**
 * One A/B log event kept until it is uploaded: the experiment's key, its value and when it was
 * logged.
 */
public class AliveNotifierHolder {
    public String key;
    public String value;
    public long timestamp;
}
