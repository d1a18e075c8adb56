package com.google.firebase.messaging;

import com.ralnetra.engine.FrogCanvasHandler;

import app.game3.FrogCanvasAdapter;

/**
 * A small task the shrinker gathered here, chosen by kind: kind 1 hands a new intent of the game
 * activity on to its canvas game.
 */
public final class q_2 implements Runnable {
    public final Object target;
    public final int kind;

    public q_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            FrogCanvasHandler canvasHandler = ((FrogCanvasAdapter) target).canvasHandler;
            if (canvasHandler != null) {
                canvasHandler.onNewIntent();
            }
        }
    }
}
