/*
 * Merges the androidx SupportMenu and platform SubMenu contracts into one type and declares no
 * members of its own.
 */
package app.menu;

import android.view.SubMenu;

import androidx.core.internal.view.SupportMenu;

public interface ExtendedSubMenu extends SupportMenu, SubMenu {
}
