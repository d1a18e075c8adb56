/*
 * Turns recorded startup task items into a PlantUML timing diagram and writes it to app storage,
 * along with a plain file of task class names. setUmlTaskItems has to run first: it stores the
 * items that every pass of exportUml reads, and it deletes the previous diagram. exportUml loads
 * an optional JSON config for the time scale and groups items by thread name into one concise lane
 * each. It then writes each lane's states, wakeup arrows and highlights, and ends with a legend
 * listing tasks in scheduler add order. Both outputs go under the external files directory, or the
 * internal one when that is unavailable.
 */
package startup.plantuml;

import aegon.chrome.base.o_2;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import collections.ExperimentHelper;
import collections.ResourceLoadInfo;
import collections.SetUtils;

import monitor.MonitorHelper;

import appcontext.ContextHolder;

import umlmodel.TimingConfig;
import uml.UmlTaskItem;

import checks.NullChecks;

import fileio.GameConfigManager;

import barriers.DefaultBarrierTask;
import barriers.InternalBarrierTask;

import tasks.BarrierTask;

/**
 * Output paths are rebuilt from ContextHolder.context on each call, so a context must be set
 * before either public method runs.
 */
public final class PlantUmlExporter implements UmlExporter {
    /**
     * Stays null until setUmlTaskItems runs; each read in exportUml turns null into an
     * uninitialized-property throw.
     */
    public List<UmlTaskItem> mUmlTaskItems;

    /**
     * Resolves the diagram path, creating the directory on the way, so callers can write or delete
     * the file directly.
     */
    public final File getTimingFile() {
        Context context = ContextHolder.context;
        if (context == null) {
            NullChecks.throwNpe();
            throw null;
        }
        // getExternalFilesDir returns null when shared storage is not mounted, hence the fallback
        // to internal storage.
        File file = context.getExternalFilesDir(null);
        if (file == null) {
            file = context.getFilesDir();
        }
        File dir = new File(file, "performance/startup/plantuml");
        // The result of mkdirs is ignored: it is false when the directory already exists, which is
        // the normal case after the first export.
        dir.mkdirs();
        return new File(dir, "task_timing.plantuml");
    }

    @Override
    public void exportUml() {
        TimingConfig timingConfig;
        // Any failure here, such as a missing file or malformed JSON, is swallowed so the export
        // still runs with default settings.
        try {
            Gson gson = new Gson();
            Context context = ContextHolder.context;
            if (context == null) {
                NullChecks.throwNpe();
                throw null;
            }
            File file = context.getExternalFilesDir(null);
            if (file == null) {
                file = context.getFilesDir();
            }
            File configFile = new File(file, "performance/startup/plantuml/config.json");
            timingConfig = (TimingConfig) androidx.navigation.fragment.b_2.boxedType(TimingConfig.class).cast(gson.fromJson(GameConfigManager.readText(configFile, null, 1), TimingConfig.class));
        } catch (Throwable t) {
            timingConfig = null;
        }
        // Gson can also yield null without throwing, for example on empty text, so this check
        // covers more than the catch branch.
        if (timingConfig == null) {
            timingConfig = new TimingConfig();
        }
        StringBuilder code = new StringBuilder("@startuml\n");
        // One timingUmlUnit of time is drawn as 100 pixels; every time below is in the same units
        // as the items' timestamps.
        code.append(new StringBuilder("scale ").append(timingConfig.timingUmlUnit).append(" as 100 pixels\n").toString());
        Map<String, List<UmlTaskItem>> taskMap = new LinkedHashMap<>();
        // Putting "main" in first makes the LinkedHashMap list the main lane first whatever order
        // the items arrive in. The lane is kept even with no items and is then drawn as "0 is
        // Idle".
        taskMap.put("main", new ArrayList<UmlTaskItem>());
        List<UmlTaskItem> items = this.mUmlTaskItems;
        if (items == null) {
            NullChecks.throwUninitialized("mUmlTaskItems");
            throw null;
        }
        // Grouping keeps each thread's items in list order, and the lanes come out in order of
        // first appearance.
        for (UmlTaskItem item : items) {
            List<UmlTaskItem> taskList = taskMap.get(item.threadName);
            if (taskList == null) {
                taskList = new ArrayList<>();
                taskMap.put(item.threadName, taskList);
            }
            taskList.add(item);
        }

        Map<String, List<UmlTaskItem>> nonEmptyTaskMap = new LinkedHashMap<>();
        for (Map.Entry<String, List<UmlTaskItem>> entry : taskMap.entrySet()) {
            // Only an empty thread name drops a lane; lanes with an empty item list are kept.
            int length = entry.getKey().length();
            int isNonEmpty = length > 0 ? 1 : 0;
            if (isNonEmpty != 0) {
                nonEmptyTaskMap.put(entry.getKey(), entry.getValue());
            }
        }
        List<String> threadDeclarations = new ArrayList<>(nonEmptyTaskMap.size());
        for (Map.Entry<String, List<UmlTaskItem>> entry : nonEmptyTaskMap.entrySet()) {
            // Declares each lane by its readable thread name with a hash-based alias, which every
            // later line uses to refer to it.
            threadDeclarations.add(new StringBuilder("concise \"").append(entry.getKey()).append("\" as ").append(threadLabel(entry.getKey())).toString());
        }
        code.append(SetUtils.joinToString(threadDeclarations, "\n", "\n", "\n", 0, null, null, 56));
        List<String> waitTimingComments = new ArrayList<>(nonEmptyTaskMap.size());
        for (Map.Entry<String, List<UmlTaskItem>> entry : nonEmptyTaskMap.entrySet()) {
            // Gives each lane an initial Idle state before any timed block.
            waitTimingComments.add(threadLabel(entry.getKey()) + " is Idle #CFD9EF;line:Green");
        }
        code.append(SetUtils.joinToString(waitTimingComments, "\n", "\n", "\n", 0, null, null, 56));
        List<UmlTaskItem> skippedList = new ArrayList<>();
        for (Map.Entry<String, List<UmlTaskItem>> entry : nonEmptyTaskMap.entrySet()) {
            // Opens a block for this lane; each time inside is an offset from the item's own
            // startTime.
            code.append(new StringBuilder("\n@").append(threadLabel(entry.getKey())).append('\n').toString());
            UmlTaskItem last = null;
            Iterator<UmlTaskItem> itr = entry.getValue().iterator();
            while (itr.hasNext()) {
                UmlTaskItem item = itr.next();
                // Skipped items leave no mark anywhere in the diagram.
                if (!item.skipped) {
                    if (item.task instanceof BarrierTask) {
                        // A barrier is marked with a one-unit gold band ending at its end offset;
                        // startTime 100 and endTime 140 give "highlight 39 to 40".
                        long duration = item.endTime - item.startTime;
                        code.append(new StringBuilder("highlight ")
                                .append(duration - 1)
                                .append(" to ")
                                .append(duration)
                                .append(' ')
                                .append("#Gold;line:gold :")
                                .append(item.task.name()).append('\n')
                                .toString()
                        );
                        // A block span is drawn only when the barrier ends more than one unit
                        // after its block start; blockStart 110 gives "@10 <-> @40: block".
                        long blockDuration = item.blockStart - item.startTime;
                        if (duration - blockDuration > 1) {
                            code.append("@" + blockDuration + " <-> @" + duration + ": block\n");
                        }
                    } else if (item.endTime - item.runStart == 0L) {
                        skippedList.add(item);
                    } else {
                        if (last != null) {
                            // A gap of more than one unit shows a wait state at the previous end.
                            // Otherwise runStart is snapped to the previous end, changing the
                            // stored item itself: last.endTime 50 and runStart 51 make runStart
                            // 50.
                            if (item.runStart - last.endTime > 1) {
                                code.append(last.endTime - last.startTime + " is wait #LightCyan;line:Cyan\n");
                            } else {
                                item.runStart = last.endTime;
                            }
                        }
                        // The first matching test picks the colour: overdue, then idle, then
                        // having dependencies, then the default.
                        if (MonitorHelper.isOverdue(item)) {
                            code.append(item.runStart - item.startTime + " is " + item.task.name() + " #LightSalmon;line:Green :priority=" + MonitorHelper.formatBound(item) + "\n");
                        } else if (MonitorHelper.isIdle(item)) {
                            code.append(item.runStart - item.startTime + " is " + item.task.name() + " #LightGreen;line:Green :priority=" + MonitorHelper.formatBound(item) + "\n");
                        } else if (!item.task.getDependencies().isEmpty()) {
                            code.append(item.runStart - item.startTime + " is " + item.task.name() + " #LightCoral;line:Green :priority=" + MonitorHelper.formatBound(item) + "\n");
                        } else {
                            code.append(item.runStart - item.startTime + " is " + item.task.name() + " #CFD9EF;line:Green :priority=" + MonitorHelper.formatBound(item) + "\n");
                        }
                        // Arrows are drawn only for non-barrier dependencies. The search below
                        // takes the first item whose task equals the dependency, and throws
                        // NoSuchElementException out of exportUml if there is none.
                        if (!(item.dependency == null || (item.dependency instanceof BarrierTask))) {
                            List<UmlTaskItem> items2 = this.mUmlTaskItems;
                            if (items2 == null) {
                                NullChecks.throwUninitialized("mUmlTaskItems");
                                throw null;
                            }
                            Iterator<UmlTaskItem> itr2 = items2.iterator();
                            UmlTaskItem dependencyItem;
                            do {
                                if (!itr2.hasNext()) {
                                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                }
                                dependencyItem = itr2.next();
                            } while (!NullChecks.areEqual(dependencyItem.task, item.dependency));
                            if (MonitorHelper.isOverdue(item)) {
                                // An overdue task's arrow lands half a unit into its run; a run
                                // offset of 20 with a unit of 10 gives "@25".
                                code.append(threadLabel(dependencyItem.threadName) + "@" + (dependencyItem.endTime - dependencyItem.startTime) + " -> " + threadLabel(item.threadName) + "@" + (((item.runStart - item.startTime) + timingConfig.timingUmlUnit / 2)) + " :wakeup\n");
                            } else {
                                // arrow points at the middle of the woken task's run
                                code.append(threadLabel(dependencyItem.threadName) + "@" + (dependencyItem.endTime - dependencyItem.startTime) + " -> " + threadLabel(item.threadName) + "@" + ((item.runStart - item.startTime) + (item.endTime - item.startTime)) / 2 + " :wakeup\n");
                            }
                        }
                        // Only items drawn as states become last, so barriers and zero-length
                        // items never affect the wait-gap check.
                        last = item;
                    }
                }
            }
            // A lane with no drawn states shows Idle at 0. Otherwise Idle starts at the last
            // item's end, provided both its run and end offsets are positive.
            if (last == null) {
                code.append("0 is Idle\n");
            } else if (last.runStart - last.startTime > 0 && last.endTime - last.startTime > 0L) {
                code.append(last.endTime - last.startTime + " is Idle\n");
            }
        }
        code.append("\n");
        // -1 marks that no skipped item has been handled yet.
        long currentTime = -1L;
        String highlightComment = "";
        // Skipped items are handled in the order StartTimeComparator gives, so neighbours in time
        // are compared in the loop.
        for (UmlTaskItem item : SetUtils.sortedWith(skippedList, new StartTimeComparator<UmlTaskItem>())) {
            // The first item, or one starting more than 2 units after the previous, resets the
            // label prefix. Closer items build a prefix from the current one and a \n escape, so
            // their labels are placed apart.
            if (currentTime == -1L || item.runStart - currentTime > 2) {
                highlightComment = "";
            } else {
                highlightComment = o_2.concat(highlightComment, "\\n");
            }
            currentTime = item.runStart;
            // Like the barrier band, this spans one unit ending at the run offset, here in green.
            code.append(new StringBuilder("highlight ")
                    .append(item.runStart - item.startTime - 1)
                    .append(" to ")
                    .append(item.runStart - item.startTime)
                    .append(' ')
                    .append("#Green;line:green :")
                    .append(highlightComment).append(item.task.name())
                    .append('\n')
                    .toString()
            );
        }

        // append returns the same builder, so sb and code are one buffer; the legend and closing
        // lines land after the diagram body.
        StringBuilder sb = code.append("legend\n");
        StringBuilder sb2 = new StringBuilder();
        StringBuilder code2 = new StringBuilder("StartupScheduler\n");
        // Flags 3 drop the prefix and end the line; the sections below pass 2, which keeps the
        // "\n" prefix as a blank line.
        code2.append(commentLine(this, "config context", null, null, 3));
        // The doubled backslash puts a literal \t into the legend text for PlantUML to render as a
        // tab.
        code2.append("\\t.setContext(this)\n");
        code2.append("\\t.setDebugMode(true)\n");
        code2.append("\\t.setSmartAnalysis(true)\n");
        List<UmlTaskItem> taskItems = new ArrayList();
        List<UmlTaskItem> items3 = this.mUmlTaskItems;
        if (items3 == null) {
            NullChecks.throwUninitialized("mUmlTaskItems");
            throw null;
        }
        List<UmlTaskItem> copied = SetUtils.toMutableList(items3);
        List<UmlTaskItem> sorted = copied;
        // The add-order sort is done only when there are at least two items.
        if (copied.size() > 1) {
            ResourceLoadInfo.sortWith(sorted, new TaskOrderComparator<>());
        }
        boolean hasBarrierTasks = false;
        for (UmlTaskItem item : sorted) {
            // User barriers are BarrierTasks other than the default and internal kinds; the
            // section header appears only if at least one exists.
            if (item.task instanceof BarrierTask && !(item.task instanceof DefaultBarrierTask) && !(item.task instanceof InternalBarrierTask)) {
                hasBarrierTasks = true;
                break;
            }
        }
        if (hasBarrierTasks) {
            code2.append(commentLine(this, "add barrier tasks", "\n", null, 2));
        }
        for (UmlTaskItem item : sorted) {
            if (item.task instanceof BarrierTask && !(item.task instanceof DefaultBarrierTask) && !(item.task instanceof InternalBarrierTask)) {
                code2.append(new StringBuilder("\\t.addTask(").append(item.task.name()).append(")\n").toString());
                taskItems.add(item);
            }
        }
        code2.append(commentLine(this, "add main thread tasks", "\n", null, 2));
        for (UmlTaskItem item : sorted) {
            // Main-thread barriers are excluded here because the barrier section already covers
            // the ones that are listed.
            if (item.task.runOnMainThread() && !(item.task instanceof BarrierTask)) {
                code2.append(new StringBuilder("\\t.addTask(").append(item.task.name()).append(")\n").toString());
                taskItems.add(item);
            }
        }
        code2.append(commentLine(this, "add child thread tasks", "\n", null, 2));
        for (UmlTaskItem item : sorted) {
            // Main-thread and user barrier tasks were listed in the previous sections; default and
            // internal barrier tasks appear in no section.
            if (item.task.runOnMainThread() || item.task instanceof BarrierTask) {
                continue;
            } else if (item.task.threadMode == 0) {
                code2.append(com.velbeno.gifshow.webview.yoda.LogStringBuilder.concat(
                        "",
                        "<font color=\"green\">\\t//</font> ",
                        "<font color=\"red\">suggest: </font>",
                        "<font color=\"green\">",
                        item.task.name() + "#runOnMainThread() return true"
                ).append("</font>").append("\n").toString());
                code2.append("\\t.addTask(" + item.task.name() + ")\n");
            } else {
                code2.append(new StringBuilder("\\t.addTask(").append(item.task.name()).append(")\n").toString());
            }
            // taskItems gathers every listed task in legend order, so task_sort.dat matches the
            // legend exactly.
            taskItems.add(item);
        }
        code2.append("\\t.schedule()");

        Context context = ContextHolder.context;
        if (context == null) {
            NullChecks.throwNpe();
            throw null;
        }
        File file = context.getExternalFilesDir(null);
        if (file == null) {
            file = context.getFilesDir();
        }
        File dir = new File(file, "performance/startup/plantuml");
        dir.mkdirs();
        File taskFile = new File(dir, "task_sort.dat");
        // The size only sets the starting capacity; 10 is used when a size is not available.
        List<String> taskKeys = new ArrayList<>(ExperimentHelper.collectionSizeOrDefault(taskItems, 10));
        for (UmlTaskItem item : taskItems) {
            // Fully qualified class names are written one per line, rather than display names.
            taskKeys.add(item.task.getClass().getName());
        }
        GameConfigManager.writeText(taskFile, SetUtils.joinToString(taskKeys, "\n", null, null, 0, null, null, 62), null, 2);

        // sb2 starts empty, so this is just the legend body plus a newline.
        String str = sb2.append(code2.toString()).append("\n").toString();
        sb.append(str).append("end legend\n")
                .append("caption Tasks Add Order\n")
                .append("@enduml\n");

        File timingFile = getTimingFile();
        String content = sb.toString();
        // Writing replaces the diagram file in full with the assembled text.
        NullChecks.checkExpressionNotNull(content, "it.toString()");
        GameConfigManager.writeText(timingFile, content, null, 2);
    }

    @Override
    public void setUmlTaskItems(List<UmlTaskItem> umlTaskItems) {
        NullChecks.checkParameterNotNull(umlTaskItems, "umlTaskItems");
        this.mUmlTaskItems = umlTaskItems;
        // Deleting the old diagram here leaves no stale output before the next export.
        getTimingFile().delete();
    }

    public final String threadLabel(String str) {
        // The same thread name always gives the same alias, which keeps declarations, state blocks
        // and arrows pointing at one lane.
        return new StringBuilder("thread_").append(Math.abs(str.hashCode())).toString();
    }

    // bit 1 of defaults drops the prefix, bit 2 ends the line
    public static String commentLine(PlantUmlExporter plantUmlExporter, String str, String prefix, String suffix, int defaults) {
        // With defaults 2 and prefix "\n", the result is a blank line, the green comment, then a
        // newline.
        return ((defaults & 1) != 0 ? "" : prefix) + "<font color=\"green\">\\t// " + str + "</font>" + ((defaults & 2) != 0 ? "\n" : null);
    }
}
