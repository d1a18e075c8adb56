package app.model3;

/**
 * Constants are listed in phase order; reordering them changes their ordinal() values.
 */
public enum PlayState {
    /**
     * 准备阶段
     */
    PREPARE,
    /**
     * 播放阶段
     */
    PLAYING,
    /**
     * 惩罚阶段
     */
    PUNISH,
    /**
     * 结束播放
     */
    END
}
