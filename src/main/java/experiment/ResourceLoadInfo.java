package experiment;

/**
 * The last sequence id handed out under a key and when.
 */
public class ResourceLoadInfo {
    private int seqId;
    private long timestamp;

    public int getSeqId() {
        return seqId;
    }

    public void setSeqId(int seqId) {
        this.seqId = seqId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
