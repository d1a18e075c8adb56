package session;

/**
 * One load event of the web container's offline packages: its key, value and dimension, and the
 * client time it happened at (null until set).
 */
public class LoadEventStat {
    public String mKey;
    public Object mValue;
    public Object mDimension;
    public Long mEventClientTimeStamp;

    public LoadEventStat(String key) {
        mKey = key;
    }

    public String getKey() {
        return mKey;
    }

    public void setValue(Object value) {
        mValue = value;
    }

    public void setDimension(Object dimension) {
        mDimension = dimension;
    }

    public Long getEventClientTimeStamp() {
        return mEventClientTimeStamp;
    }

    public void setEventClientTimeStamp(Long timeStamp) {
        mEventClientTimeStamp = timeStamp;
    }
}
