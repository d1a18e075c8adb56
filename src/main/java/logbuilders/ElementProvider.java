package logbuilders;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

/**
 * Builds an event's element package when the event is sent rather than when it is made.
 */
public interface ElementProvider {
    ClientEvent.ElementPackage provide();
}
