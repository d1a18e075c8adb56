/*
 * Holds a JSON response that Gson maps through the serialized names. It carries a result code and
 * a data object. The data object holds a show interval in seconds, a widget type and nested widget
 * info with a title and background image. The toString methods chain, so printing the data object
 * also prints its widget info.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import com.google.gson.annotations.SerializedName;

public class MiniGameFloatWidgetInfo {
    @SerializedName("data")
    public MiniGameFloatWidgetData data;
    @SerializedName("result")
    public int result;

    /**
     * toString prints null for widgetInfo if the server omits it.
     */
    public static class MiniGameFloatWidgetData {
        @SerializedName("showIntervalSec")
        public int showIntervalSec;
        @SerializedName("widgetType")
        public int widgetType;
        @SerializedName("widgetInfo")
        public MiniGameWidgetInfo widgetInfo;

        @Override
        public String toString() {
            return "MiniGameFloatWidgetData{" +
                    "showIntervalSec=" + showIntervalSec +
                    ", widgetType=" + widgetType +
                    ", widgetInfo=" + widgetInfo +
                    '}';
        }
    }

    public static class MiniGameWidgetInfo {
        /**
         * Unlike the other fields, this one has no SerializedName, so its JSON key depends on the
         * Gson naming policy in use.
         */
        public String bgLocalImage;
        @SerializedName("title")
        public String title;
        @SerializedName("bgImage")
        public String bgImage;

        @Override
        public String toString() {
            return "MiniGameWidgetInfo{" +
                    "title='" + title + '\'' +
                    ", bgImage='" + bgImage + '\'' +
                    ", bgLocalImage='" + bgLocalImage + '\'' +
                    '}';
        }
    }
}
