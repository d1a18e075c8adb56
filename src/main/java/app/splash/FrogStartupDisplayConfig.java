/*
 * Gson model of the startup display area: loop interval, size, background colour and the ordered
 * items to show. Keys absent from the JSON keep the initial values 3000 and Integer.MAX_VALUE,
 * because Gson builds the object through its implicit no-arg constructor.
 */
package app.splash;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FrogStartupDisplayConfig {

    @SerializedName("loopInterval")
    public long                              loopInterval  = 3000L;
    @SerializedName("displayWidth")
    public int                               displayWidth  = Integer.MAX_VALUE;
    @SerializedName("displayHeight")
    public int                               displayHeight = Integer.MAX_VALUE;
    @SerializedName("displayBgColor")
    public String                            displayBgColor;
    @SerializedName("content")
    public List<FrogStartupDisplayItemBean>  content;
}
