/*
 * Common Gson base for response models: each subclass inherits an optional toast model and a
 * cascading-delete flag alongside its own fields.
 */
package app.response;

import app.toast.ToastModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    private static final long serialVersionUID = -3421113862435896477L;
    @SerializedName("toast")
    public ToastModel mToastModel;
    /**
     * A missing key leaves Java's boolean default, false.
     */
    @SerializedName("isCascadingDelete")
    public boolean mIsCascadingDelete;

}
