/*
 * Tests an in-scene transition over views held by key. onStart builds one animator set from the
 * items it can play: a set key, a known view, a config with layout params, and a known property
 * type. Items failing any of these are skipped; with none left, animatorSet stays null.
 */
package com.kwai.network.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An in-scene transition plays one set per item whose key, view and animation are valid, and
 * skips the others.
 */
@RunWith(RobolectricTestRunner.class)
public class InSceneAnimationTransitionTest {

    /**
     * Every item starts at timestamp 100; the values are the animation's target values.
     */
    private static TransitionItem item(int viewKey, int type, float... values) {
        TransitionItem item = new TransitionItem();
        item.viewKey = viewKey;
        item.model = new DataPoints();
        item.model.type = type;
        item.model.timestamp = 100;
        item.model.values = values;
        return item;
    }

    @Test
    public void playsOnlyTheValidItems() {
        ViewConfig config = new ViewConfig();
        config.layoutParams = new ShapeParams();
        Map<Integer, ViewHolder> views = new HashMap<>();
        // Only view 1 has a config with layout params, so it is the one key that can animate.
        views.put(1, new ViewHolder(new View(RuntimeEnvironment.getApplication()), config));
        views.put(2, new ViewHolder(new View(RuntimeEnvironment.getApplication()), new ViewConfig()));
        InSceneAnimationTransition transition = new InSceneAnimationTransition(null, views);

        // unset key, unknown view, a config without layout, an unknown property
        transition.transitions = Arrays.asList(item(0, 1, 0f, 1f), item(3, 1, 0f, 1f), item(2, 1, 0f, 1f),
                item(1, 7, 1f));
        transition.onStart();
        // None of the four items is playable, so no set is built.
        assertNull(transition.animatorSet);

        transition.transitions = Arrays.asList(item(1, 1, 0f, 1f), item(1, 2, 1f, 2f), item(0, 3, 90f));
        transition.onStart();
        // The first two items target view 1 with known types, and the third has the unset key 0.
        // That leaves 2 child animations.
        assertEquals(2, transition.animatorSet.getChildAnimations().size());
        // Stops the set that the second onStart started.
        transition.onStop();
    }
}
