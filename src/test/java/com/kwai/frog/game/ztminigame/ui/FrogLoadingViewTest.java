/*
 * Creates each view inside a started FragmentActivity, drives it through its public methods, and
 * then reads its child views and fields directly. FrogLoadingView.setStatus toggles the try-again
 * button against the progress view and also writes the static GameStartupState.mode, so each
 * status call overwrites the mode left by the one before. FrogVersionUpgradeView.showUpgradeInfo
 * reads a FrogGameDisableInfo and, depending on guideButtonText, sets the action button's
 * visibility, the page type and the market URI.
 */
package com.kwai.frog.game.ztminigame.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.FragmentActivity;

import com.kwai.frog.game.ztminigame.data.FrogGameDisableInfo;

import app.frog.launch.GameStartupState;
import app.frog.launch.GameStartupStatus;

/**
 * The game loading screen: a failed load offers try-again and marks the start-up as a retry; the
 * disabled page offers the upgrade only when the server names its button.
 */
@RunWith(RobolectricTestRunner.class)
public class FrogLoadingViewTest {

    @Test
    public void errorStatusShowsTryAgainAndLoadingHidesIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrogLoadingView view = new FrogLoadingView(activity);
        // A one-element array lets the anonymous listener record the click, because captured
        // locals must be effectively final.
        String[] clicked = new String[1];
        view.setResultListener(new FrogLoadingView.FrogLoadingResultListener() {
            @Override public void onTryAgainClick() { clicked[0] = "try"; }
            @Override public void onUpdateClick() { }
            @Override public void gotoGameCenter(String path, String buttonName, String page) { }
            @Override public void reportBtnDig(String page, String event, int status, String button) { }
        });

        // Status 2 is the error state: it shows try-again, hides the progress view and marks the
        // start-up mode as a retry.
        view.setStatus(2);
        assertEquals(View.VISIBLE, view.tryAgainButton.getVisibility());
        assertEquals(View.GONE, view.loadProgressView.getVisibility());
        // mode is static, so this value stays visible to any later code until another setStatus
        // call changes it.
        assertEquals(GameStartupStatus.TRY, GameStartupState.mode);
        // The button click goes to the listener set above, not to any handling inside the view.
        view.tryAgainButton.performClick();
        assertEquals("try", clicked[0]);

        // Status 1 reverses each change, and the mode goes back to NONE.
        view.setStatus(1);
        assertEquals(View.GONE, view.tryAgainButton.getVisibility());
        assertEquals(View.VISIBLE, view.loadProgressView.getVisibility());
        assertEquals(GameStartupStatus.NONE, GameStartupState.mode);
    }

    @Test
    public void disabledPageShowsUpgradeOnlyWithAButton() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrogVersionUpgradeView view = new FrogVersionUpgradeView(activity);
        FrogGameDisableInfo info = new FrogGameDisableInfo();
        info.disableTips = "Update needed";
        info.guideButtonText = "Update";
        info.guideActionScheme = "https://store.example/app";
        view.showUpgradeInfo(info);
        assertEquals(View.VISIBLE, view.actionButton.getVisibility());
        // When a button is named, the page is reported as update_page and the scheme becomes the
        // market URI.
        assertEquals("update_page", view.pageType);
        assertEquals("https://store.example/app", view.marketUri.toString());

        // Only the button text is cleared while the tips and scheme stay set, so the button text
        // alone decides between the update page and the error page.
        info.guideButtonText = null;
        view.showUpgradeInfo(info);
        assertEquals(View.GONE, view.actionButton.getVisibility());
        assertEquals("error_page", view.pageType);
    }
}
