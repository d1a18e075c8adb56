package clientstat;

import clientelement.ElementPackage;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import logbuilders.ClickEventBuilder;

/**
 * A stat event handed to the log manager: the event's own element (detail: type and name), the
 * element it is about and a JSON content string.
 */
public class ClientStatRequest extends ClickEventBuilder {
    /** The event itself; created by ensureDetail and given to the log manager as the element. */
    public ClientEvent.ElementPackage detail;
    /** The element the event is about; null until the caller sets one. */
    public ElementPackage elementPackage;

    public void ensureDetail() {
        if (detail == null) {
            detail = new ClientEvent.ElementPackage();
            super.elementPackage = detail;
        }
    }

    /** Makes the event the request's own element, as ensureDetail does with a new one. */
    public void setEvent(ClientEvent.ElementPackage event) {
        detail = event;
        super.elementPackage = event;
    }

    public void setContent(String content) {
        contentWrapper = content;
    }
}
