package app.safemode;

import java.util.Map;

/**
 * The safe-mode exit statistics as a report the crash monitor takes.
 */
public final class ProtoModel extends RuntimeException {
    public final Map<String, Object> mData;
    public final int mType;

    public ProtoModel(Map<String, Object> data, int type) {
        super(String.valueOf(data));
        mData = data;
        mType = type;
    }
}
