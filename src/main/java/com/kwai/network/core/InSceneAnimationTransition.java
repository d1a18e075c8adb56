/*
 * Plays a set of property animations on views once the transition starts, finding each view by key
 * in the holder map given to the base class. Each TransitionItem carries a DataPoints model whose
 * type picks an alpha, scale, rotation, size or visibility animation, built into its own
 * AnimatorSet. The sets are gathered in one list and handed to playAnimators in a single call.
 * Items that fail validation or lookup are logged and skipped, so the other items still play. The
 * transitions list must be assigned before onStart runs, because a null list makes it return
 * without logging or playing anything.
 */
package com.kwai.network.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InSceneAnimationTransition extends BaseTransition {
    /**
     * Assigned from outside the constructor; while it stays null, onStart does nothing.
     */
    public List<TransitionItem> transitions;

    public InSceneAnimationTransition(TransitionHost transitionHost, Map<Integer, ViewHolder> transitionMap) {
        super(transitionHost, transitionMap);
    }

    @Override
    public void onStart() {
        if (transitions == null) {
            return;
        }
        AdLogger.info("ADBrowserLogger", "ADInSceneAnimationTransitionExecutor mTransitions" + ExecutorFactory.describe(transitions));

        ArrayList<Animator> animators = new ArrayList<>();
        for (TransitionItem item : transitions) {
            String str = null;
            AnimatorSet animatorSet = null;
            // A null item, a null model or a key rejected by TransitionValidator skips only this
            // item, and the loop moves on to the next.
            if (item != null && item.model != null && TransitionValidator.isValidKey(item.viewKey)) {
                Pair<ViewHolder, View> pair = ViewUtils.findViewPair(viewHolders, item.viewKey);
                if (pair != null
                        && pair.first.getConfig() != null
                        && pair.first.getConfig().layoutParams != null) {
                    if (pair.second != null) {
                        View view = pair.second;
                        int viewKey = item.viewKey;
                        ViewConfig viewConfig = pair.first.getConfig();
                        DataPoints dataPoints = item.model;
                        AdLogger.info("ADBrowserLogger", "ADViewPropertyAnimationBuilder adAnimationModel:" + dataPoints.toString());
                        // A fresh set is made per item, so one item's animators never join
                        // another's; it is dropped again for unsupported types or a true size
                        // result.
                        animatorSet = new AnimatorSet();
                        float[] fArr = dataPoints.values;
                        // With null or empty values the set stays empty but non-null, so it is
                        // still added to the list below.
                        if (fArr != null && fArr.length > 0) {
                            int propertyType = dataPoints.type;
                            if (propertyType == 1) {
                                String propertyName = View.ALPHA.getName();
                                AdLogger.info("ADBrowserLogger", "ADViewPropertyAnimationBuilder 透明属性变化");
                                // Alpha passes the item's key and view config to the helper,
                                // unlike rotation below.
                                ExecutorFactory.addPropertyAnimation(viewKey, view, viewConfig, dataPoints, animatorSet, propertyName, fArr);
                            } else if (propertyType == 2) {
                                AdLogger.info("ADBrowserLogger", "ADViewPropertyAnimationBuilder 缩放属性变化");
                                // Pivots are set before the animators are built so scaling grows
                                // from the configured point rather than the view's default centre.
                                PivotPoint pivotPoint = dataPoints.first;
                                if (pivotPoint != null) {
                                    view.setPivotX(pivotPoint.value);
                                }
                                PivotPoint pivotPoint2 = dataPoints.second;
                                if (pivotPoint2 != null) {
                                    view.setPivotY(pivotPoint2.value);
                                }
                                AdLogger.info("ADBrowserLogger", "ADViewPropertyAnimationBuilder 执行的是缩放动画");
                                // Both axes share one values array, so scaling stays uniform;
                                // values {1, 1.2, 1} swell the view by a fifth and return it.
                                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, fArr);
                                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, fArr);
                                // setDuration takes milliseconds, so timestamp is the length of
                                // one pass.
                                scaleXAnimator.setDuration(dataPoints.timestamp);
                                scaleYAnimator.setDuration(dataPoints.timestamp);
                                // A count of -1 loops forever with restart; a count above 1 adds
                                // that many repeats, so 2 plays three passes in total; 0 or 1
                                // leaves the default single pass.
                                int repeatCount = dataPoints.count;
                                if (repeatCount == -1) {
                                    scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
                                    scaleXAnimator.setRepeatMode(ValueAnimator.RESTART);
                                    scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
                                    scaleYAnimator.setRepeatMode(ValueAnimator.RESTART);
                                } else if (repeatCount > 1) {
                                    scaleXAnimator.setRepeatCount(repeatCount);
                                    scaleYAnimator.setRepeatCount(dataPoints.count);
                                }
                                animatorSet.playTogether(new Animator[]{scaleXAnimator, scaleYAnimator});
                            } else if (propertyType == 3) {
                                String propertyName = View.ROTATION.getName();
                                AdLogger.info("ADBrowserLogger", "ADViewPropertyAnimationBuilder 旋转属性变化");
                                // Rotation passes key 0 and a null config to the shared helper.
                                ExecutorFactory.addPropertyAnimation(0, view, null, dataPoints, animatorSet, propertyName, fArr);
                            } else if (propertyType == 4 || propertyType == 5) {
                                AdLogger.info("ADBrowserLogger", "ADViewPropertyAnimationBuilder 宽高属性变化");
                                // A true result means no size animation is to be played
                                if (ExecutorFactory.addSizeAnimation(view, dataPoints, animatorSet, fArr)) {
                                    // Clearing the set keeps it out of the list below.
                                    animatorSet = null;
                                }
                            } else if (propertyType != 6) {
                                String tag = "ADBrowserLogger";
                                StringBuilder sb = new StringBuilder("ADViewPropertyAnimationBuilder 不支持该属性的动画 propertyType：");
                                sb.append(dataPoints.type);
                                AdLogger.error(tag, sb.toString());
                                animatorSet = null;
                            } else {
                                AdLogger.info("ADBrowserLogger", "ADViewPropertyAnimationBuilder 可见属性变化");
                                // Only exactly one value builds an animator; more values leave an
                                // empty set that is still added.
                                if (fArr.length == 1) {
                                    AdLogger.info("ADBrowserLogger", "ADViewPropertyAnimationBuilder 执行的是可见性动画");
                                    ValueAnimator visibilityAnimator = ValueAnimator.ofFloat(fArr);
                                    // The ValueAnimator has no target, so any effect on the view
                                    // comes only through the listener, which receives the view and
                                    // values.
                                    visibilityAnimator.addListener(new VisibilityAnimatorListener(view, fArr));
                                    animatorSet.playTogether(new Animator[]{visibilityAnimator});
                                }
                            }
                        } else {
                            str = "ADViewPropertyAnimationBuilder adAnimationModel.value不合法";
                            AdLogger.error("ADBrowserLogger", str);
                        }
                        if (animatorSet != null) {
                            animators.add(animatorSet);
                        }
                    } else {
                        String tag = "ADBrowserLogger";
                        StringBuilder sb2 = new StringBuilder("ADInSceneAnimationTransitionExecutor 没有找到该view :");
                        sb2.append(item.viewKey);
                        AdLogger.error(tag, sb2.toString());
                    }
                } else {
                    String tag = "ADBrowserLogger";
                    StringBuilder sb3 = new StringBuilder("ADInSceneAnimationTrans 查找view失败，viewKey: ");
                    sb3.append(item.viewKey);
                    AdLogger.error(tag, sb3.toString());
                }
            } else {
                AdLogger.error("ADBrowserLogger", "ADInSceneAnimationTransitionExecutor 动画配置不合法");
            }
        }
        // Runs even when every item was skipped, in which case the list is empty.
        this.playAnimators(animators);
    }
}
