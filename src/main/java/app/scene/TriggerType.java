/*
 * Play triggers, each mapped to the string getTrigger returns; PhotoShortPlay maps to
 * short_trigger_by_photo_element, which does not follow its constant name.
 */
package app.scene;

public enum TriggerType {
    SlidePlayReady("slide_play_ready"),
    AfterInterestedSkip("after_interested_skip"),
    AlbumAutoPlay("album_auto_play"),
    PhotoShortPlay("short_trigger_by_photo_element"),
    Error("error");

    private final String trigger;

    public final String getTrigger() {
        return this.trigger;
    }

    TriggerType(String trigger) {
        this.trigger = trigger;
    }
}
