/*
 * Holds one input event's record: its action, key data, event and down times, dispatch start and
 * end in both wall and CPU time, and whether it was handled. Alongside these it keeps the report
 * events, handler messages and views gathered for that event, all mapped to snake_case JSON names
 * through Gson's SerializedName. clone copies every scalar field and gives eventList and
 * viewInfoList new list containers, so adding or removing entries on the copy leaves the source's
 * lists alone.
 */
package com.velbeno.apm.anr;

import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.gifshow.webview.yoda.LogStringBuilder;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import monitor4.Copyable;

public class InputEventInfo implements Copyable {
    @SerializedName("action")
    public long action;

    @SerializedName("dispatch_cpu_end")
    public long dispatchCpuEnd;

    @SerializedName("dispatch_cpu_start")
    public long dispatchCpuStart;

    @SerializedName("dispatch_wall_end")
    public long dispatchWallEnd;

    @SerializedName("dispatch_wall_start")
    public long dispatchWallStart;

    @SerializedName("down_time")
    public long downTime;

    @SerializedName("event_time")
    public long eventTime;

    /**
     * Boxed so the result can stay null (unset), which is separate from both true and false.
     */
    @SerializedName("handle_result")
    public Boolean handleResult;

    @SerializedName("key_code")
    public int keyCode;

    @SerializedName("key_name")
    public String keyName;

    @SerializedName("type")
    public int type;

    @SerializedName("uptime")
    public long upTime;

    /**
     * Defaults to -1 rather than 0; clone carries over whatever value is held.
     */
    @SerializedName("seq")
    public int seq = -1;

    /**
     * Starts empty, so a new instance never holds a null list.
     */
    @SerializedName("event_list")
    public LinkedList<ClientLog.ReportEvent> eventList = new LinkedList<>();

    @SerializedName("handler_message_list")
    public ArrayList<HandlerMessage> handlerMessage = new ArrayList<>();


    @SerializedName("views")
    public List<ViewInfo> viewInfoList = new LinkedList<>();


    @Override
    public InputEventInfo clone() {
        InputEventInfo cloneMonitor = new InputEventInfo();
        cloneMonitor.eventTime = eventTime;
        cloneMonitor.upTime = upTime;
        cloneMonitor.action = action;
        cloneMonitor.dispatchWallStart = dispatchWallStart;
        cloneMonitor.dispatchWallEnd = dispatchWallEnd;
        cloneMonitor.dispatchCpuStart = dispatchCpuStart;
        cloneMonitor.dispatchCpuEnd = dispatchCpuEnd;
        cloneMonitor.type = type;
        cloneMonitor.handleResult = handleResult;
        cloneMonitor.seq = seq;
        // A new LinkedList holding the same ReportEvent references: list changes stay with one
        // copy, but the event objects themselves are shared.
        cloneMonitor.eventList = new LinkedList<>(eventList);

        // The handler message list comes from LogStringBuilder.cloneAll rather than from a list
        // constructor.
        cloneMonitor.handlerMessage = LogStringBuilder.cloneAll(handlerMessage);
        // Copied into an ArrayList even though the field starts as a LinkedList. The ViewInfo
        // objects are shared with the source, so editing a view through the copy changes it in the
        // original too.
        cloneMonitor.viewInfoList = new ArrayList<>(viewInfoList);
        cloneMonitor.keyCode = keyCode;
        cloneMonitor.keyName = keyName;
        cloneMonitor.downTime = downTime;
        return cloneMonitor;
    }


    /**
     * Plain data for one view: its class, id and resource name and type. clone does not copy these
     * objects.
     */
    public static class ViewInfo {

        @SerializedName("clz")
        public String clz;

        @SerializedName("id")
        public int id;

        @SerializedName("res_name")
        public String resName;

        @SerializedName("res_type")
        public String resType;
    }
}
