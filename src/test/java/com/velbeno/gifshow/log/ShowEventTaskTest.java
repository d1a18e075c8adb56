/*
 * Runs a show event task twice with one Recorder, first for action 2 (leave) and then for action 1
 * (enter), and checks the fields each action fills from the stat params. Recorder overrides
 * buildEvent and dispatchEvent to capture their arguments instead of storing anything, so the test
 * can follow run() from the filled event through building to dispatch with the session's flags.
 */
package com.velbeno.gifshow.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.ClientLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.LogSession;
import stat.ShowStatParams;
import tracking.TrackSettings;

/** A show event task fills the event for its action and hands it to the log manager with the session's flags. */
@RunWith(RobolectricTestRunner.class)
public class ShowEventTaskTest {
    /** Keeps what the task built and dispatched instead of storing it. */
    static class Recorder extends LogManager {
        /**
         * Holds the package passed to buildEvent; the test expects its showEvent to be the very
         * event object it gave the task.
         */
        ClientEvent.EventPackage built;
        TrackSettings settings;
        /**
         * Fixed return value of buildEvent, so an identity check against dispatched shows the task
         * forwards exactly what it built and creates no new report.
         */
        ClientLog.ReportEvent report = new ClientLog.ReportEvent();
        ClientLog.ReportEvent dispatched;
        boolean forceSend;
        boolean realtime;

        @Override
        public ClientLog.ReportEvent buildEvent(ClientEvent.EventPackage eventPackage, TrackSettings params, float ratio) {
            built = eventPackage;
            settings = params;
            return report;
        }

        @Override
        public void dispatchEvent(ClientLog.ReportEvent event, boolean forceSend, boolean realtime) {
            dispatched = event;
            this.forceSend = forceSend;
            this.realtime = realtime;
        }
    }

    @Test
    public void leaveAndEnterFillTheirOwnFields() {
        Recorder manager = new Recorder();
        LogSession session = new LogSession();
        session.forceSend = true;
        ShowStatParams params = new ShowStatParams();
        // With enterTime 1000 and leaveTime 4500, the leave run is expected to give stayLength
        // 4500 - 1000 = 3500 and to leave timeCost at 0.
        params.enterTime = 1000;
        params.leaveTime = 4500;
        params.timeCost = 70;
        ClientEvent.ShowEvent leave = new ClientEvent.ShowEvent();
        leave.status = 5;
        leave.elementPackage = new ClientEvent.ElementPackage();
        leave.elementPackage.name = "banner";

        new ShowEventTask(manager, leave, 2, params, session).run();

        assertEquals(3500, leave.stayLength);
        assertEquals(0, leave.timeCost);
        assertEquals(2, leave.action);
        // No status in the params keeps the event's own.
        assertEquals(5, leave.status);
        assertEquals("SHOW_BANNER", leave.elementPackage.action2);
        assertSame(leave, manager.built.showEvent);
        assertSame(session, manager.settings);
        assertSame(manager.report, manager.dispatched);
        assertEquals(true, manager.forceSend);
        assertEquals(false, manager.realtime);

        // The second run reuses the manager and params but changes status, showType and both
        // session flags, so each later assertion can only pass on values from the enter run.
        params.status = 1;
        params.showType = 4;
        session.forceSend = false;
        session.realtime = true;
        ClientEvent.ShowEvent enter = new ClientEvent.ShowEvent();
        new ShowEventTask(manager, enter, 1, params, session).run();

        // The enter action takes the timeCost of 70 and leaves stayLength at 0, the reverse of the
        // leave run.
        assertEquals(70, enter.timeCost);
        assertEquals(0, enter.stayLength);
        assertEquals(1, enter.status);
        assertEquals(4, enter.showType);
        assertEquals(false, manager.forceSend);
        assertEquals(true, manager.realtime);
    }
}
