/*
 * Reads two key strings from a logged event. getPage takes page2 from the event's url package and
 * getAction takes action2 from its element package. Both look only at show and click events and
 * share no state, so they can be called in any order.
 */
package events;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

/**
 * The page and the action a logged event names, for the heart beat filters; "" when the event
 * carries none.
 */
public final class EventKeys {
    private EventKeys() {
    }

    public static String getPage(MessageNano event) {
        ClientEvent.UrlPackage urlPackage = null;
        if (event instanceof ClientEvent.ShowEvent) {
            urlPackage = ((ClientEvent.ShowEvent) event).urlPackage;
        } else if (event instanceof ClientEvent.ClickEvent) {
            urlPackage = ((ClientEvent.ClickEvent) event).urlPackage;
        }
        // A missing package, a null field or any event type other than show and click gives "", so
        // callers never get null. For example, a ShowEvent without a urlPackage has page "".
        return urlPackage != null && urlPackage.page2 != null ? urlPackage.page2 : "";
    }

    public static String getAction(MessageNano event) {
        ClientEvent.ElementPackage elementPackage = null;
        if (event instanceof ClientEvent.ShowEvent) {
            elementPackage = ((ClientEvent.ShowEvent) event).elementPackage;
        } else if (event instanceof ClientEvent.ClickEvent) {
            elementPackage = ((ClientEvent.ClickEvent) event).elementPackage;
        }
        return elementPackage != null && elementPackage.action2 != null ? elementPackage.action2 : "";
    }
}
