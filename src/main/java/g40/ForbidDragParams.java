package g40;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A page's request to stop (forbid true) or allow dragging its half-page container.
 */
public class ForbidDragParams implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("forbid")
    public boolean mForbid;

    public boolean isForbid() {
        return mForbid;
    }
}
