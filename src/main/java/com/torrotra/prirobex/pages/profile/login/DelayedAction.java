package com.torrotra.prirobex.pages.profile.login;

import l90.m_2;

import x90.a_2;

/**
 * Adapts a no-argument action to Runnable so it can be posted to a Handler.
 */
public final class DelayedAction implements Runnable {
    public final a_2<m_2> action;

    public DelayedAction(a_2<m_2> action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
