// Stand-in for the maker's async scheduler settings (asyncscheduleconfig, not served here): the JSON switches the start-up reads.
package asyncscheduleconfig;

import java.util.List;

/**
 * Settings of the async scheduler, filled by Gson from the "service_async_schedule_config" preference.
 */
public final class AsyncScheduleConfig {
    public boolean enableReceiverSchedule;
    public boolean enableServiceSchedule;
    public boolean enableDoubleQueue;
    public boolean tempEnableLooperHook;
    public boolean asyncHandlerInitWaitMain;
    public long tempCheckDelayTime;
    public int whatCreateService;
    public int whatServiceArgs;
    public List<String> receiverBlackList;
    public List<String> receiverClassBlackList;
    public List<String> receiverWhiteList;
    public List<Integer> serviceWhatList;
    public List<String> forceSchedReceiverCmp;
    public List<String> forceSchedReceiverAction;

    @Override
    public String toString() {
        return "AsyncScheduleConfig{service=" + enableServiceSchedule + ", receiver=" + enableReceiverSchedule
                + ", doubleQueue=" + enableDoubleQueue + "}";
    }
}
