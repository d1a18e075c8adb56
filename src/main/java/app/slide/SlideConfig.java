package app.slide;

/**
 * The slide-play settings object; its lazy values (the slide accelerate ratio) touch INSTANCE
 * before they read their settings.
 */
public final class SlideConfig {
    public static final SlideConfig INSTANCE = new SlideConfig();

    private SlideConfig() {
    }
}
