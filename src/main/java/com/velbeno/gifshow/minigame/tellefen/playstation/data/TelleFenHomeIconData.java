/*
 * Icon entry for the home screen. Its identity rests only on iconUrl, so two entries with the same
 * URL but different game ids compare equal and share a hash.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.data;

import com.velbeno.utility.TextUtils;

import com.google.gson.annotations.SerializedName;

public class TelleFenHomeIconData {
    @SerializedName("iconpath")
    public String iconpath;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("gameId")
    public String gameId;
    /**
     * Serialized as "gameName" even though the Java field is title.
     */
    @SerializedName("gameName")
    public String title;

    @Override
    public int hashCode() {
        // A null iconUrl hashes to 0, which keeps hashCode in step with equals for URL-less
        // entries.
        return iconUrl == null ? 0 : iconUrl.hashCode();
    }

    public TelleFenHomeIconData() {
    }

    public TelleFenHomeIconData(String inputIconUrl) {
        iconUrl = inputIconUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TelleFenHomeIconData that = (TelleFenHomeIconData) o;
        return TextUtils.equals(iconUrl,that.iconUrl);
    }
}
