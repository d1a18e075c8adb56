/*
 * Immutable event that carries a single type string, set once in the constructor.
 */
package com.prirobex.base.main.event;

public final class RefreshWalletEvent {

    private final String type;

    public final String getType() {
        return type;
    }

    public RefreshWalletEvent(String type) {
        this.type = type;
    }
}
