/*
 * Settings a StartupScheduler is started with: main-process and low-device flags, the task nodes
 * with their dependency lists, separate compute and IO executors, and a prepare hook.
 */
package app.startup6;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import java.util.List;
import java.util.concurrent.ExecutorService;

public interface StartupConfig {
    boolean isMainProcess();
    /* 任务列表：每个 TaskNode 自带依赖列表 */
    List<TaskNode<? extends DependencyTask>> getTasks();
    ExecutorService getComputeExecutor();
    ExecutorService getIoExecutor();
    boolean isLowDevice();
    void prepare();
}
