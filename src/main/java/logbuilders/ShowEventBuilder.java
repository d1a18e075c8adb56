package logbuilders;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import content.ContentPackage;
import tracking.TrackSettings;

/**
 * A show event to report through the log manager: its type, the element and content shown and the
 * page it was shown on.
 */
public class ShowEventBuilder {
    public int type;
    public ClientEvent.ElementPackage elementPackage;
    /** Gives the element package on the log thread when none was set. */
    public ElementProvider elementProvider;
    public ContentPackage contentPackage;
    public ClientEvent.AreaPackage areaPackage;
    public ClientEvent.UrlPackage urlPackage;
    public ClientEvent.UrlPackage referUrlPackage;
    public String contentWrapper;
    /** Missing url packages are taken from the log manager's current pages. */
    public boolean autoFill = true;
    public TrackSettings params = new TrackSettings();

    /** A show of nothing: no element, no way to get one and no page. */
    public boolean isInvalid() {
        return elementPackage == null && elementProvider == null && urlPackage == null && !autoFill;
    }

    public ClientEvent.UrlPackage resolveUrlPackage() {
        return urlPackage;
    }
}
