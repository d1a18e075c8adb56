package com.velbeno.gifshow.log;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.gifshow.log.db.greendao.DaoMaster;
import com.velbeno.gifshow.log.db.greendao.LogRecord;
import com.velbeno.gifshow.log.db.greendao.LogRecordDao;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import proto.CommonPackage;
import proto.IdentityPackage;

/** Events in the log store (the greenDAO log database), as the log manager keeps them until upload. */
@RunWith(RobolectricTestRunner.class)
public class LogRecordStoreTest {

  private static ClientLog.ReportEvent showEvent(String page, long time) throws Exception {
    ClientLog.ReportEvent event = new ClientLog.ReportEvent();
    event.sessionId = "session-1";
    event.clientTimestamp = time;
    event.commonPackage = new CommonPackage();
    event.commonPackage.identityPackage = new IdentityPackage();
    event.commonPackage.identityPackage.deviceId = "device-1";
    event.eventPackage = new ClientEvent.EventPackage();
    event.eventPackage.showEvent = new ClientEvent.ShowEvent();
    event.eventPackage.showEvent.urlPackage = new ClientEvent.UrlPackage();
    event.eventPackage.showEvent.urlPackage.page2 = page;
    return event;
  }

  @Test
  public void storedEventsComeBackWholeAndFailedOnesStayForTheNextTry() throws Exception {
    LogRecordDao dao = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "log_test.db").getLogRecordDao();
    for (int i = 0; i < 3; i++) {
      ClientLog.ReportEvent event = showEvent("PAGE_" + i, 1000L + i);
      dao.insert(new LogRecord(null, MessageNano.toByteArray(event), null, 0, false, false, false, event.clientTimestamp));
    }
    // A failed upload marks its records instead of deleting them.
    LogRecord failed = dao.queryBuilder().orderAsc(LogRecordDao.Properties.ClientTimestamp).list().get(1);
    failed.setFailedCount(1);
    failed.setFirstFailTimestamp(2000L);
    dao.update(failed);

    List<LogRecord> all = dao.queryBuilder().orderAsc(LogRecordDao.Properties.ClientTimestamp).list();
    assertEquals(3, all.size());
    ClientLog.ReportEvent back = MessageNano.mergeFrom(new ClientLog.ReportEvent(), all.get(0).getLogContent());
    assertEquals("session-1", back.sessionId);
    assertEquals("device-1", back.commonPackage.identityPackage.deviceId);
    assertEquals("PAGE_0", back.eventPackage.showEvent.urlPackage.page2);

    List<LogRecord> retry = dao.queryBuilder().where(LogRecordDao.Properties.FailedCount.gt(0)).list();
    assertEquals(1, retry.size());
    assertEquals("PAGE_1",
        MessageNano.mergeFrom(new ClientLog.ReportEvent(), retry.get(0).getLogContent()).eventPackage.showEvent.urlPackage.page2);
  }
}
