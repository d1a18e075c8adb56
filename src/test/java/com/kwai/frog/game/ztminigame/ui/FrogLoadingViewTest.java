package com.kwai.frog.game.ztminigame.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.FragmentActivity;

import app.frog.launch.GameStartupState;
import app.frog.launch.GameStartupStatus;

/** The game loading screen: a failed load offers try-again and marks the start-up as a retry. */
@RunWith(RobolectricTestRunner.class)
public class FrogLoadingViewTest {

    @Test
    public void errorStatusShowsTryAgainAndLoadingHidesIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrogLoadingView view = new FrogLoadingView(activity);
        String[] clicked = new String[1];
        view.setResultListener(new FrogLoadingView.FrogLoadingResultListener() {
            @Override public void onTryAgainClick() { clicked[0] = "try"; }
            @Override public void onUpdateClick() { }
            @Override public void gotoGameCenter(String path, String buttonName, String page) { }
            @Override public void reportBtnDig(String page, String event, int status, String button) { }
        });

        view.setStatus(2);
        assertEquals(View.VISIBLE, view.tryAgainButton.getVisibility());
        assertEquals(View.GONE, view.loadProgressView.getVisibility());
        assertEquals(GameStartupStatus.TRY, GameStartupState.mode);
        view.tryAgainButton.performClick();
        assertEquals("try", clicked[0]);

        view.setStatus(1);
        assertEquals(View.GONE, view.tryAgainButton.getVisibility());
        assertEquals(View.VISIBLE, view.loadProgressView.getVisibility());
        assertEquals(GameStartupStatus.NONE, GameStartupState.mode);
    }
}
