/*
 * Gson model naming a hybrid package by hyId and version; a parsed object missing these keys keeps
 * an empty id and version 0.
 */
package app.hybrid;

import com.google.gson.annotations.SerializedName;

public class HybridInfo
{
    @SerializedName("hyId")
    public String hyId = "";

    @SerializedName("version")
    public int version;

    public HybridInfo() {}

    public HybridInfo( String hyId, int version )
    {
        this.hyId = hyId;
        this.version = version;
    }
}
