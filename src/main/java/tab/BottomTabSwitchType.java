package tab;

/**
 * Where a switch of the home screen's bottom tab comes from: the first show, a deep link or a
 * click on the bottom bar.
 */
public enum BottomTabSwitchType {
    Launch,
    DeepLink,
    Click
}
