package tab;

/**
 * Where a switch of the home screen's bottom tab comes from: the first show, a deep link, a
 * click on the bottom bar or another module through the main plugin.
 */
public enum BottomTabSwitchType {
    Launch,
    DeepLink,
    Click,
    Plugin
}
