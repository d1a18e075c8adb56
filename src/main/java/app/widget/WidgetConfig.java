/*
 * Gson model for widget settings. type and timeoutMs are boxed, so they stay null when the JSON
 * omits them, and callers must check before unboxing. The Companion carries no members.
 */
package app.widget;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WidgetConfig implements Serializable {

    private static final long serialVersionUID = 4659264178392782128L;
    public static final WidgetConfigCompanion Companion = new WidgetConfigCompanion(null);

    @SerializedName("type")
    public Integer type;

    @SerializedName("timeoutMs")
    public Long timeoutMs;

    public static final class WidgetConfigCompanion {
        public WidgetConfigCompanion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {}
    }
}
