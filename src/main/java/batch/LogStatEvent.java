package batch;

/**
 * A web log line in a batch, with its level and tag.
 */
public class LogStatEvent extends StatEvent {
    private String mLevel;
    private String mTag;

    public String getLevel() {
        return mLevel;
    }

    public void setLevel(String level) {
        mLevel = level;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }
}
