/*
 * Gson model for a task-list reply: a data object holding tasks, each read from snake_case keys.
 */
package countdown;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 包含任务列表的接口返回结构
 */
public class TaskResponse implements Serializable {

    /**
     * Stays null when the reply has no "data" key.
     */
    @SerializedName("data")
    public TaskData data;


    /**
     * 任务列表数据结构
     */
    public static class TaskData implements Serializable {
        /**
         * Gson leaves this null, not empty, when "tasks" is absent, so check before iterating.
         */
        @SerializedName("tasks")
        public List<TaskItem> tasks;
    }


    /**
     * 单个任务数据结构
     */
    public static class TaskItem implements Serializable {

        /**
         * 奖励类型
         */
        @SerializedName("award_type")
        public int awardType;

        /**
         * 奖励id
         */
        @SerializedName("award_id")
        public String awardId;

        /**
         * 任务需要在线时长
         */
        @SerializedName("required_play_time")
        public long requiredPlayTime;

    }
}
