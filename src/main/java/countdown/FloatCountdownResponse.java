/*
 * Gson model for the floating countdown button: duration, reward type and amount, cycle type and
 * task id come from JSON, while two transient fields hold client-side state that is neither parsed
 * nor serialized.
 */
package countdown;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 对应倒计时 通用倒计时悬浮按钮的接口
 */
public class FloatCountdownResponse implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization working while the non-transient fields
     * stay compatible.
     */
    private static final long serialVersionUID = 7119805418712562645L;

    /**
     * 倒计时间隔/持续时长
     */
    @SerializedName("durationSeconds")
    public long durationSeconds;
    /**
     * 奖励类型
     */
    @SerializedName("rewardType")
    public int rewardType;

    /**
     * 奖励数量
     */
    @SerializedName("rewardAmount")
    public int rewardAmount;
    /**
     * 循环类型
     */
    @SerializedName("cycleType")
    public int cycleType;

    /**
     * 任务id
     */
    @SerializedName("taskId")
    public String taskId;

    /**
     * 补充 用于保存 总共倒计时多少毫秒
     */
    public transient TimerTickInfo mGameCountDownData;

    /**
     * 扩展字段 气泡是否已显示
     */
    public transient boolean bubbleShown;

    @Override
    public String toString() {
        // Prints only the five server fields, using m-prefixed labels that differ from the JSON
        // keys; the transient countdown data and bubble flag are left out.
        return "FloatCountdownResponse{" +
                "mDurationSeconds=" + durationSeconds +
                ", mRewardType=" + rewardType +
                ", mRewardAmount=" + rewardAmount +
                ", mCycleType=" + cycleType +
                ", mTaskId='" + taskId + '\'' +
                '}';
    }
}
