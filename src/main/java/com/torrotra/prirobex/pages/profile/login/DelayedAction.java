/*
 * Wraps a Kotlin Function0 as a Runnable so it can be posted to a Handler.
 */
package com.torrotra.prirobex.pages.profile.login;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DelayedAction implements Runnable {
    public final Function0<Unit> action;

    public DelayedAction(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
