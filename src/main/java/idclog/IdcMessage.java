package idclog;

/**
 * One IDC switch record of the networking log: which kind of switch, to which host, and when
 * (kept as the string the log carries).
 */
public class IdcMessage {

    private String mType;
    private String mHost;
    private String mTimestamp;

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getHost() {
        return mHost;
    }

    public void setHost(String host) {
        mHost = host;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(String timestamp) {
        mTimestamp = timestamp;
    }
}
