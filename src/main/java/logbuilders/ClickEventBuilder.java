package logbuilders;

import android.view.View;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.LogManager2;

import content.ContentPackage;
import tracking.TrackSettings;

/**
 * A click to report through the log manager: either the clicked view, whose log tags name the
 * element, or the element and content packages themselves.
 */
public class ClickEventBuilder {
    public int type;
    public int direction;
    public String extraMessage;
    public String contentWrapper;
    /** The clicked view; read only when logManager is set too. */
    public View view;
    public LogManager2 logManager;
    public ContentPackage contentPackage;
    public ClientEvent.ElementPackage elementPackage;
    /** Gives the element package on the log thread when none was set. */
    public ElementProvider elementProvider;
    public ClientEvent.UrlPackage urlPackage;
    public TrackSettings params = new TrackSettings();

    /** A click with no view, no element and no way to get one names nothing. */
    public boolean isInvalid() {
        return view == null && elementPackage == null && elementProvider == null;
    }

    public ClientEvent.UrlPackage resolveUrlPackage() {
        return urlPackage;
    }
}
