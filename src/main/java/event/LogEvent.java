package event;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import android.text.TextUtils;
import android.view.View;

import content.ContentPackage;
import logbuilders.ElementProvider;
import tracking.TrackSettings;

/**
 * A prebuilt event of one type and action, with its result and content; realtime events are sent
 * at once, the others go with the next batch.
 */
public class LogEvent {
    public int type;
    public int action;
    public boolean realtime = true;
    public ClientEvent.ResultPackage resultPackage;
    public ContentPackage contentPackage;

    public String action2;
    public int status;
    public int trigger;
    public float ratio;
    public String sessionId;
    public String contentWrapper;
    public ClientEvent.TaskDetailPackage taskDetailPackage;
    public ClientEvent.UrlPackage urlPackage;
    public ClientEvent.UrlPackage referUrlPackage;
    public ClientEvent.ElementPackage elementPackage;
    /** Gives the element package on the log thread when none was set. */
    public ElementProvider elementProvider;
    /** The view the event came from; its log tags override the packages above. */
    public View view;
    /** Missing url packages are taken from the log manager's current pages. */
    public boolean autoFill = true;
    public TrackSettings params = new TrackSettings();

    /** A task event names its action by number or by name; one without either is not reported. */
    public boolean isInvalid() {
        return action == 0 && TextUtils.isEmpty(action2);
    }

    public ClientEvent.UrlPackage resolveUrlPackage() {
        return urlPackage;
    }

    public static LogEvent create(int type, int action) {
        LogEvent event = new LogEvent();
        event.type = type;
        event.action = action;
        return event;
    }
}
