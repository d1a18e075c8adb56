package app.menu;

import android.view.SubMenu;

/**
 * Joins ExtendedMenu with the platform SubMenu and adds no members.
 */
public interface ExtendedSubMenu extends ExtendedMenu, SubMenu {
}
