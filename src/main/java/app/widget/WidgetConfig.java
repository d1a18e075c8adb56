package app.widget;

import java.io.Serializable;

public class WidgetConfig implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable.
     */
    private static final long serialVersionUID = 4659264178392782128L;
    public static final WidgetConfigCompanion Companion = new WidgetConfigCompanion(null);

    /**
     * Both fields are boxed, so an absent value stays null rather than zero.
     */
    @ed.c_2("type")
    public Integer type;

    @ed.c_2("timeoutMs")
    public Long timeoutMs;

    public static final class WidgetConfigCompanion {
        public WidgetConfigCompanion(y90.m_2 defaultConstructorMarker) {}
    }
}
