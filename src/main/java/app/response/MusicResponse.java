/*
 * Serializable wrapper that Gson fills with one Music entity from the music key, null when absent.
 */
package app.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.entity.Music;

import java.io.Serializable;

public class MusicResponse implements Serializable {

    private static final long serialVersionUID = -7048564816247306984L;
    @SerializedName("music")
    public Music mMusic;

}
