/*
 * A final, empty subclass that inherits everything from ChooseImageComponent unchanged.
 */
package zt.game.activityui;

import app.game.ui.ChooseImageComponent;

public final class DefaultGameComponent extends ChooseImageComponent {
}
