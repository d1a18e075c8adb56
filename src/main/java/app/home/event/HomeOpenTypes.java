/*
 * Enumerates open sources. Each constant is paired with the lowercase snake_case string that
 * getTypeName returns.
 */
package app.home.event;

public interface HomeOpenTypes {

    enum HomeOpenType {

        HOME_OPEN("home_open"),
        HOME_LONG_PRESS_OPEN("home_long_press_open"),
        SELECT_OPEN("select_open"),
        TAG_OPEN("tag_open"),
        MAGIC_FACE_OPEN("magic_face_open"),
        LOCATION_OPEN("location_open"),
        MUSIC_OPEN("music_open"),
        DETAIL_OPEN("detail_open"),
        UGC_MUSIC_OPEN("ugc_music_open"),
        DUET_OPEN("duet_open"),
        ;

        private final String mTypeName;

        HomeOpenType(String homeType) {
            this.mTypeName = homeType;
        }

        /**
         * Returns the string given in the constant's declaration, for example "tag_open" for
         * TAG_OPEN.
         */
        public String getTypeName() {
            return this.mTypeName;
        }
    }
}
