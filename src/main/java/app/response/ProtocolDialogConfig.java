/*
 * Serializable Gson model of a protocol dialog's look and switches: checkbox icons, text and link
 * colors, background, marquee and close-button images, a master switch and a string map. Absent
 * keys leave strings null and the switch false.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class ProtocolDialogConfig implements Serializable {

    private static final long serialVersionUID = 7416177832114045466L;
    /**
     * 协议复选框未选中的icon
     */
    @SerializedName("protocolUnCheckBoxIcon")
    public String mProtocolUnCheckBoxIcon;

    /**
     * Counterpart of mProtocolUnCheckBoxIcon, shown when the box is checked.
     */
    @SerializedName("protocolCheckedBoxIcon")
    public String mProtocolCheckedBoxIcon;

    /**
     * 协议文案文字颜色
     */
    @SerializedName("protocolTextColor")
    public String mProtocolTextColor;

    /**
     * 协议文字中链接文字颜色
     */
    @SerializedName("protocolLinkColor")
    public String mProtocolLinkColor;

    /**
     * 背景图url
     */
    @SerializedName("backgroundUrl")
    public String mBackgroundUrl;

    /**
     * 跑马灯图片
     */
    @SerializedName("marqueeBackgroundUrl")
    public String mMarqueeBackgroundUrl;

    /**
     * 弹框关闭按钮
     */
    @SerializedName("closeViewUrl")
    public String mCloseImgUrl;

    /**
     * 新的弹框关闭按钮
     */
    @SerializedName("newCloseViewUrl")
    public String mNewCloseImgUrl;

    /**
     * 协议弹框功能总开关
     */
    @SerializedName("effectiveSwitch")
    public boolean mEffectiveSwitch;

    /**
     * Read from autoTouchOff as string pairs; null when the key is absent.
     */
    @SerializedName("autoTouchOff")
    public Map<String, String> autoTouchOff;
}
