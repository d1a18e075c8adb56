package app.interaction;

/**
 * Each tag's value string currently equals its constant name.
 */
public enum InteractionTag {
    LIKE("LIKE"), //点赞
    FOLLOW("FOLLOW"), //关注
    SHARE("SHARE");//分享

    private final String value;

    /**
     * 获取值
     *
     * @return value 值
     */
    public final String getValue() {
        return this.value;
    }

    InteractionTag(String value) {
        this.value = value;
    }
}
