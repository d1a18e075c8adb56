package bridgeparams;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A page's request that the views around it stop (true) or go on (false) taking its touch
 * events.
 */
public class DisallowInterceptParams implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("interceptTouchEvent")
    public boolean mInterceptTouchEvent;

    public boolean getInterceptTouchEvent() {
        return mInterceptTouchEvent;
    }
}
