/*
 * Gson reply to a change request, holding an integer result code and a boolean outcome, 0 and
 * false when absent.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChangeResultInfo implements Serializable {
    @SerializedName("result")
    public int mResult;
    @SerializedName("changeResult")
    public boolean mChangeResult;
}
