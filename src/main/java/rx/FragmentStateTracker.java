/*
 * Builds Boolean streams that tell whether a BaseFragment is effectively active, with the sources
 * chosen by a BitSet. Bit 1 maps lifecycle events to resumed or not. Bit 3 gathers visibility
 * streams from the fragment and its ancestors, and bit 2 uses the fragment's own state instead.
 * Bit 5 does the same for resume streams, with bit 4 as its own-state fallback. Several sources
 * are merged so the result is true only when all are true, and the merged stream ends on DESTROY.
 * The constructor wires eight lazies to suppliers around this tracker, so no stream is built until
 * a lazy is first read.
 */
package rx;

import androidx.fragment.app.Fragment;

import app.maintenance.AttachStateSupplier;
import app.maintenance.HostStateSupplier;
import app.safemode.PageStateSupplier;

import com.velbeno.gifshow.fragment.BaseFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.BitSet;

import schedule.IdleScheduleProvider;
import schedule.ScheduleStrategyProvider;

public final class FragmentStateTracker {

    public static final BitSet COMBINED_FLAGS;
    public static final BitSet HOST_FLAG;
    public static final BitSet PARENT_FLAG;
    public static final BitSet RESUME_FLAG;
    public final BaseFragment fragment;
    public final kotlin.Lazy visibleState;
    public final kotlin.Lazy foregroundState;
    public final kotlin.Lazy attachState;
    public final kotlin.Lazy pageState;
    public final kotlin.Lazy hostState;
    public final kotlin.Lazy parentState;
    public final kotlin.Lazy selfState;
    public final kotlin.Lazy resumeState;

    static {
        // COMBINED_FLAGS sets bits 1, 3 and 5, so the ancestor branches are taken and bits 2 and 4
        // are never consulted for it.
        final BitSet combined = new BitSet();
        combined.set(1);  // 是否 resume
        combined.set(3);  // 父 fragment 是否可见
        combined.set(5);
        COMBINED_FLAGS = combined;
        final BitSet parent = new BitSet();
        parent.set(3);
        PARENT_FLAG = parent;
        // HOST_FLAG selects only the resume chain of bit 5, which is the stream OwnerSupplier
        // observes.
        final BitSet host = new BitSet();
        host.set(5);
        HOST_FLAG = host;
        final BitSet resume = new BitSet();
        resume.set(1);
        RESUME_FLAG = resume;
    }

    public FragmentStateTracker(final BaseFragment baseFragment) {
        super();
        this.fragment = baseFragment;
        this.visibleState = kotlin.LazyKt.lazy(new IdleScheduleProvider(this, 1));
        this.foregroundState = kotlin.LazyKt.lazy(new ScheduleStrategyProvider(this, 1));
        this.attachState = kotlin.LazyKt.lazy(new AttachStateSupplier(this, 1));
        this.pageState = kotlin.LazyKt.lazy(new PageStateSupplier(this, 1));
        this.hostState = kotlin.LazyKt.lazy(new HostStateSupplier(this, 1));
        // parentState observes HOST_FLAG. selfState observes COMBINED_FLAGS with its first value
        // skipped. resumeState observes COMBINED_FLAGS. All three drop consecutive repeats.
        this.parentState = kotlin.LazyKt.lazy(new OwnerSupplier(this));
        this.selfState = kotlin.LazyKt.lazy(new InvertedSupplier(this, 0));
        this.resumeState = kotlin.LazyKt.lazy(new DelegatingSupplier(this, 0));
    }

    public final Observable<Boolean> observe(final BitSet bitSet) {
        final ArrayList list = new ArrayList();
        // Gives true on RESUME and false on any other lifecycle event.
        if (bitSet.get(1)) {
            list.add(this.fragment.lifecycle().map(ResumeEventMapper.instance));
        }
        if (bitSet.get(3)) {
            // The ancestor walk needs the fragment to be attached. A fragment with neither a
            // parent nor an activity throws IllegalStateException.
            if (this.fragment.getParentFragment() == null && this.fragment.getActivity() == null) {
                throw new IllegalStateException("必须在当前 fragment onCreate 以后调用");
            }
            final ArrayList<Observable<Boolean>> listTmp = new ArrayList<>();
            Fragment fragment;
            // Walks from this fragment up through getParentFragment, starting with the fragment
            // itself. Fragments that do not implement VisibilityObservable add nothing, so this
            // branch can add no stream at all.
            for (fragment = this.fragment; fragment != null; fragment = fragment.getParentFragment()) {
                VisibilityObservable visibilityObservable;
                if (fragment instanceof VisibilityObservable) {
                    visibilityObservable = (VisibilityObservable) fragment;
                } else {
                    visibilityObservable = null;
                }
                if (visibilityObservable != null) {
                    listTmp.add(visibilityObservable.observeVisibility());
                }
            }
            list.addAll(listTmp);
        } else if (bitSet.get(2)) {
            list.add(this.fragment.visibilityState.subject.hide().distinctUntilChanged());
        }
        if (bitSet.get(5)) {
            final ArrayList<Observable<Boolean>> listTmp2 = new ArrayList<>();
            Fragment fragment2;
            // Same walk as above, collecting observeResume from each ancestor that implements
            // ResumeObservable.
            for (fragment2 = this.fragment; fragment2 != null; fragment2 = fragment2.getParentFragment()) {
                ResumeObservable resumeObservable;
                if (fragment2 instanceof ResumeObservable) {
                    resumeObservable = (ResumeObservable) fragment2;
                } else {
                    resumeObservable = null;
                }
                if (resumeObservable != null) {
                    listTmp2.add(resumeObservable.observeResume());
                }
            }
            list.addAll(listTmp2);
        } else if (bitSet.get(4)) {
            list.add(this.fragment.resumeState.subject.hide().distinctUntilChanged());
        }
        // With no sources, the result completes at once without emitting. For example, only bit 3
        // set, over fragments that implement no VisibilityObservable, returns Observable.empty().
        if (list.size() <= 0) {
            return Observable.empty();
        } else if (list.size() <= 1) {
            // A single source is returned as is, without the DESTROY cutoff.
            return (Observable) kotlin.collections.CollectionsKt.single(list);
        } else {
            // combineLatest emits nothing until every source has emitted once. For example, a
            // resume stream at true and a parent visibility stream at false combine to false.
            return Observable.combineLatest(list, AllTrueMapper.instance).takeUntil(this.fragment.lifecycle().filter(DestroyPredicate.instance));
        }
    }
}
