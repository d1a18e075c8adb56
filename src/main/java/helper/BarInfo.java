package helper;

/**
 * Whether a system bar's background view is there, and its measured height.
 */
public class BarInfo {
    public boolean mIsExist;
    public int mHeight;
}
