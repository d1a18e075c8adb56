package stat;

/**
 * What one show of a page measured: its status and show type, the time the enter took, and when it
 * was entered and left.
 */
public class ShowStatParams {
    public Integer status;
    public Integer showType;
    public long timeCost;
    public long enterTime;
    public long leaveTime;
}
