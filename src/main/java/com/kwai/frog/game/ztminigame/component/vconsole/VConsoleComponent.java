/*
 * Builds a bottom panel over the game when the wrapper turns vconsole on, and turns the game's
 * logs and script errors into text lines for it. onLog and onJSException both go through log,
 * which keeps a bounded queue of lines and redraws the panel. Lines logged before onCreate, or
 * with the panel off, are still kept and can be read through getText.
 */
package com.kwai.frog.game.ztminigame.component.vconsole;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwai.frog.game.ztminigame.component.BaseZtGameActivityComponent;
import com.velbeno.utility.Handlers;

import org.json.JSONArray;

import java.util.ArrayDeque;

/**
 * The game's debug console: when the launch turns vconsole on, the game's logs, script errors and
 * network calls show in a panel over the bottom of the game.
 */
public class VConsoleComponent extends BaseZtGameActivityComponent implements VConsoleLogger {
    /** The panel keeps the last lines only. */
    static final int MAX_LINES = 50;

    /**
     * The oldest line is at the head and the newest at the tail; log's posted task both adds and
     * trims.
     */
    private final ArrayDeque<String> mLines = new ArrayDeque<>();
    public TextView mConsoleView;

    @Override
    public void onCreate() {
        // Without the wrapper's vconsole switch or a container, no panel is made and mConsoleView
        // stays null, so show does nothing while lines still pile up.
        if (mWrapper == null || !mWrapper.openVConsole() || mContainerView == null) {
            return;
        }
        mConsoleView = new TextView(mGameActivity);
        mConsoleView.setBackgroundColor(0xB3000000);
        mConsoleView.setTextColor(Color.WHITE);
        mConsoleView.setTextSize(10);
        mConsoleView.setTypeface(Typeface.MONOSPACE);
        mConsoleView.setGravity(Gravity.BOTTOM);
        // The panel is full width and a third of the screen high, pinned to the bottom: a
        // 2400-pixel-high screen gives 800 pixels.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                mContainerView.getResources().getDisplayMetrics().heightPixels / 3, Gravity.BOTTOM);
        mContainerView.addView(mConsoleView, params);
        // Puts up any lines logged before the panel existed.
        show();
    }

    @Override
    public void onLog(int level, JSONArray messages) {
        // Level 2 with messages ["a", 3] gives "[2] a 3"; a null array leaves just "[2]".
        StringBuilder line = new StringBuilder("[").append(level).append("]");
        for (int i = 0; messages != null && i < messages.length(); i++) {
            line.append(' ').append(messages.opt(i));
        }
        log(line.toString());
    }

    @Override
    public void onJSException(String errorType, int line, int column, String cause, String detail) {
        log("[error] " + errorType + " " + line + ":" + column + " " + cause);
    }

    /** Thread-safe: the line is added on the main thread. */
    @Override
    public void log(String message) {
        Handlers.post(() -> {
            mLines.addLast(message);
            // Drops lines from the head until 50 remain, so the 51st line pushes out the first.
            while (mLines.size() > MAX_LINES) {
                mLines.removeFirst();
            }
            show();
        });
    }

    public String getText() {
        return String.join("\n", mLines);
    }

    private void show() {
        if (mConsoleView != null) {
            mConsoleView.setText(getText());
        }
    }
}
