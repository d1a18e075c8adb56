/*
 * Serializable Gson model with the inviter's name and a popup string, plus a one-line toString.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InviterPopupInfo implements Serializable {

    /**
     * A fixed UID keeps earlier serialized instances readable after compatible changes; changing
     * it rejects them.
     */
    private static final long serialVersionUID = -876451654772479416L;

    @SerializedName("inviterName")
    public String inviterName;

    @SerializedName("popup")
    public String popup;

    @Override
    public String toString() {
        return "AutoSubmitCodeResponse{"
                + "inviterName='" + inviterName + '\''
                + ", popup='" + popup + '\''
                + '}';
    }
}
