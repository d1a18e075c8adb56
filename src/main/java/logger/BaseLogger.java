package logger;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import proto.StatPackage;
import tracking.TrackSettings;

/**
 * Base of the application log manager: the calls every module logs through. Events go to the
 * store and leave with the next upload batch; report() asks for that upload now.
 */
public interface BaseLogger {
    void logEvent(String key, String value);

    void logCustomEvent(String key, String value);

    void addCustomEvent(String key, String value, int biz);

    void addCustomStatEvent(String key, String value);

    void logException(String message, Throwable throwable);

    void log(String tag, String message);

    void logClickEvent(ClientEvent.ClickEvent clickEvent, TrackSettings settings);

    void logShowEvent(long stayLength, ClientEvent.ShowEvent showEvent, TrackSettings settings);

    void logShareEvent(ClientEvent.ShareEvent shareEvent);

    void logClientEvent(int type, MessageNano event, TrackSettings settings);

    void logStatPackage(StatPackage statPackage);

    void logStatPackage(StatPackage statPackage, TrackSettings settings);

    void addStatPackage(StatPackage statPackage);

    boolean isLastInStack();

    void report();
}
