/*
 * Maps feed item kinds to the integer codes they carry, and toEnumName turns a code back into a
 * constant name, falling back to UNKNOWN.
 */
package feed;

public enum PhotoType {
	// live stream
    LIVESTREAM(2),
    /**
     * IMAGE and GIF share code 6, so toInt cannot tell them apart.
     */
    IMAGE(6),
    VIDEO(3),
    //推荐
    NEARBY_RECOMMEND(4),
    //标签
    TAG(5),
    GIF(6),
    //本地下载
    LOCAL_DOWNLOAD(7),
    //您感兴趣的标签
    INTEREST_TAG(8),
    UG_INTEREST(11),
    //广告
    AD(20),
    LOCAL_STATUS(21),
    LIVE_SQUARE(22),
    FEED_AD(23),
    //相册
    Gallery(25),
    //推荐关注
    RECOMMEND_FOLLOW(26),
    //话题卡片
    TOPIC_CARD(27),
    RECOMMEND_MATERIAL(29),
    //推荐活动
    RECOMMEND_ACTIVITY(30),
    // PYMK card
    PYMK_CARD(31),
    INTEREST_EXPLORE(32),
    EOY_SERVER_ALBUM(33),
    EOY_CLIENT_ALBUM(34),
    EOY_MEMORIES(35),
    //游戏卡片
    GAME_CARD(36),
    PURE_VIDEO(37),
    UNKNOWN(10086);

    private int mType;
    public int toInt() {
        return mType;
    }

    /**
     * Scans values() in declaration order and stops at the first match, so 6 gives "IMAGE", 3
     * gives "VIDEO" from the early check, and an unlisted code such as 1 gives "UNKNOWN".
     */
    public static String toEnumName(int type) {
        String name = UNKNOWN.name();
        PhotoType[] types = values();
        if (type == VIDEO.mType) {
            return VIDEO.name();
        }
        for (PhotoType v : types) {
            if (v.mType == type) {
                name = v.name();
                break;
            }
        }
        return name;
    }

    PhotoType(int type) {
        this.mType = type;
    }
}
