package stat;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import logbuilders.ClickEventBuilder;

/**
 * A stat event about an element of a page: the page is the url package, the element is made by
 * prepare and named by its action.
 */
public class ClientStatRequest extends ClickEventBuilder {

    public void prepare() {
        if (elementPackage == null) {
            elementPackage = new ClientEvent.ElementPackage();
        }
    }
}
