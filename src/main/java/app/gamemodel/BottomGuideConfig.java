package app.gamemodel;

/**
 * The "minigame_bottom_guide" switch of the cold-start config, posted on the event bus as it
 * comes; no field of it is read in the app.
 */
public class BottomGuideConfig {
}
