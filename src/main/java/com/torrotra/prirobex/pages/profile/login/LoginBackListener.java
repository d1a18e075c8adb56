/*
 * Reports whether a third-party login succeeded, plus the returned account info.
 */
package com.torrotra.prirobex.pages.profile.login;

public interface LoginBackListener {
    void onLoginBack(boolean z, String str);
}
