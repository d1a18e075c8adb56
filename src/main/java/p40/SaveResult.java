package p40;

import com.google.gson.annotations.SerializedName;

import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult;

/**
 * The answer to a media save: {"result":1,"filePath":...}, the saved file's path (or the url of
 * a preload).
 */
public class SaveResult extends JsSuccessResult {
    @SerializedName("filePath")
    public String mFilePath;

    public SaveResult(String filePath) {
        mFilePath = filePath;
    }
}
