package containerresult;

import com.google.gson.annotations.SerializedName;

import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;

/**
 * The answer telling an embedded page whether its fragment is shown to the user now.
 */
public class EmbeddedShowResult extends JsSuccessResult {
    @SerializedName("isShow")
    public boolean mIsShow;

    public EmbeddedShowResult(boolean isShow) {
        mIsShow = isShow;
    }
}
