/*
 * Lets a page report which main bottom-bar tab it belongs to; ClassifyFragment answers with the
 * category tab.
 */
package com.torrotra.prirobex.listeners;

import app.page2.MainBottomBarType;

public interface MainBottomBarTypeListener {
    MainBottomBarType getBottomBarType();
}
