/*
 * Positions such as a video caption or slide item, each mapped to the lowercase string getPosition
 * returns.
 */
package app.scene;

public enum PositionType {
    VideoCaption("video_caption"),
    SlideItem("slide_item"),
    FullPage("full_page"),
    Error("error");

    private final String position;

    public final String getPosition() {
        return this.position;
    }

    PositionType(String position) {
        this.position = position;
    }
}
