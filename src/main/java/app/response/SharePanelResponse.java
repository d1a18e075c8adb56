package app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The backend's answer to the share panel request: which channels the panel lists, in which
 * order, which of them conflict, and the log text the panel's events carry.
 */
public class SharePanelResponse implements Serializable {
  private static final long serialVersionUID = 4211877016423390112L;

  @SerializedName(value = "sharePanel")
  public SharePanelData mSharePanelData;

  /**
   * One panel's setup.
   */
  public static class SharePanelData implements Serializable {
    private static final long serialVersionUID = -2957416032880531876L;
    /**
     * Channel keys in panel order, e.g. "whatsapp", "facebook", "copylink".
     */
    @SerializedName(value = "channelList")
    public String[] mChannelList;
    /**
     * A channel key to the keys that must not be listed beside it.
     */
    @SerializedName(value = "channelConflictMap")
    public Map<String, List<String>> mChannelConflictMap;
    /**
     * The channel whose item shows the share effect.
     */
    @SerializedName(value = "showEffectCapable")
    public String mShowEffectCapable;
    /**
     * The channel whose item shows a red dot.
     */
    @SerializedName(value = "showRedDotChannel")
    public String mShowRedDotChannel;
    @SerializedName(value = "clientLog")
    public String mClientLog;
  }
}
