/*
 * Share entry points, each carrying a short tag string read through getDes().
 */
package app.share;

public enum ShareEntry {
    /**
     * For example, SHARE_PANEL.getDes() returns "share".
     */
    SHARE_PANEL("share"),
    // 滑动播放的按钮分享
    SLIDE_PLAY_RIGHT_BUTTON("icon"),
    // 底部按钮分享
    BOTTOM_BAR_ENTRY("bottom");

    ShareEntry(String des){
        this.des = des;
    }

    private final String des;

    public final String getDes() {
        return des;
    }
}
