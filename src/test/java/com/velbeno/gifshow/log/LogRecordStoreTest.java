/*
 * Stores show events as serialized ReportEvent messages in greenDAO LogRecord rows and reads them
 * back. The first test inserts three events, marks one as failed and checks that both the full
 * list and the failed-only query return whole events. The second test creates a bare version-6
 * LOG_RECORD table by hand, then opens the same file through LogDbOpenHelper. It checks that the
 * old row survives with its failed count.
 */
package com.velbeno.gifshow.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.log.store.LogDbOpenHelper;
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

  /**
   * Fills only the fields the asserts read back; the page name is what tells the records apart.
   */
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
    // Uses its own database file, apart from the one the upgrade test builds.
    LogRecordDao dao = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "log_test.db").getLogRecordDao();
    for (int i = 0; i < 3; i++) {
      ClientLog.ReportEvent event = showEvent("PAGE_" + i, 1000L + i);
      // A null id lets the database assign one; the last argument copies the event time into its
      // own column so queries can sort on it.
      dao.insert(new LogRecord(null, MessageNano.toByteArray(event), null, 0, false, false, false, event.clientTimestamp));
    }
    // A failed upload marks its records instead of deleting them.
    LogRecord failed = dao.queryBuilder().orderAsc(LogRecordDao.Properties.ClientTimestamp).list().get(1);
    // The timestamps are 1000, 1001 and 1002, so index 1 in ascending order is PAGE_1, the record
    // the retry query must later find.
    failed.setFailedCount(1);
    failed.setFirstFailTimestamp(2000L);
    dao.update(failed);

    List<LogRecord> all = dao.queryBuilder().orderAsc(LogRecordDao.Properties.ClientTimestamp).list();
    // All three rows are still present after the update, so marking a failure did not delete
    // anything.
    assertEquals(3, all.size());
    // Parses the stored blob back; index 0 is the earliest event, at 1000, which is PAGE_0.
    ClientLog.ReportEvent back = MessageNano.mergeFrom(new ClientLog.ReportEvent(), all.get(0).getLogContent());
    assertEquals("session-1", back.sessionId);
    assertEquals("device-1", back.commonPackage.identityPackage.deviceId);
    assertEquals("PAGE_0", back.eventPackage.showEvent.urlPackage.page2);

    // gt(0) picks only rows with at least one failure, so only the record marked above comes back.
    List<LogRecord> retry = dao.queryBuilder().where(LogRecordDao.Properties.FailedCount.gt(0)).list();
    assertEquals(1, retry.size());
    assertEquals("PAGE_1",
        MessageNano.mergeFrom(new ClientLog.ReportEvent(), retry.get(0).getLogContent()).eventPackage.showEvent.urlPackage.page2);
  }

  @Test
  public void upgradeFromVersionSixKeepsTheUnsentLogs() throws Exception {
    ClientLog.ReportEvent event = showEvent("OLD_PAGE", 500L);
    // The helper is pinned at version 6 with only four columns; onUpgrade is empty because it only
    // ever creates the file.
    SQLiteOpenHelper old = new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "log_upgrade.db", null, 6) {
      @Override
      public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE LOG_RECORD (_id INTEGER PRIMARY KEY, LOG_CONTENT BLOB, FAILED_COUNT INTEGER, CLIENT_TIMESTAMP INTEGER)");
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
    ContentValues row = new ContentValues();
    row.put("LOG_CONTENT", MessageNano.toByteArray(event));
    row.put("FAILED_COUNT", 2);
    row.put("CLIENT_TIMESTAMP", 500L);
    // getWritableDatabase runs onCreate first; closing afterwards frees the file for
    // LogDbOpenHelper to open with its own version check.
    old.getWritableDatabase().insert("LOG_RECORD", null, row);
    old.close();

    LogRecordDao dao = new DaoMaster(new LogDbOpenHelper(RuntimeEnvironment.getApplication(), "log_upgrade.db", null)
        .getWritableDb()).newSession().getLogRecordDao();
    List<LogRecord> kept = dao.loadAll();
    assertEquals(1, kept.size());
    assertEquals(Integer.valueOf(2), kept.get(0).getFailedCount());
    // The old table had no column for this value, so the kept row reads back null rather than
    // false.
    assertNull(kept.get(0).getIsSensitive());
    assertEquals("OLD_PAGE",
        MessageNano.mergeFrom(new ClientLog.ReportEvent(), kept.get(0).getLogContent()).eventPackage.showEvent.urlPackage.page2);
  }
}
