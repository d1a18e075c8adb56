package yoda.cache;

/**
 * One proxied page request of the web cache: when it started, when its listener was done and its
 * answer came, and the status the answer (or its failure, as 0) gave.
 */
public class ProtoModel {
    public long requestStartTime;
    public long callbackEndTime;
    public long responseEndTime;
    public int statusCode;
    public String reasonPhrase;

    public void updateStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
