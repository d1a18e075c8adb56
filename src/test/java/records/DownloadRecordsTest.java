/*
 * Runs the static DownloadRecordManager against the download database with two records: a game
 * (type 0, version 1.2.0, extra game_a) and an engine (type 1). findRecord matches type, version
 * and extra together, so the same game at 1.1.0 finds nothing. Status 8 takes record 8 out of the
 * downloading ids and keeps its reason text. After record 7 is deleted, no ids are downloading.
 */
package records;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.download.db.DownloadDbManager;
import appcontext.AppContextHolder;
import com.kwai.frog.game.combus.download.data.FrogAppDownloadRecordData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Game download records in the download database: stored, found by type/version, status kept, deleted. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRecordsTest {

  @Before
  public void setUp() {
    AppContextHolder.init(RuntimeEnvironment.getApplication());
    // Clears the cached manager so the database is opened again against the freshly initialised
    // application context.
    DownloadDbManager.instance = null;
  }

  private static FrogAppDownloadRecordData record(int downloadId, int type, String version, String extra) {
    FrogAppDownloadRecordData r = new FrogAppDownloadRecordData();
    r.setDownloadId(downloadId);
    r.setDownloadType(type);
    r.setVersion(version);
    r.setExtra(extra);
    // Every record starts at status 1, which getDownloadingIds counts, so both 7 and 8 are
    // downloading until the update.
    r.setDownloadStatus(1);
    // The URL is derived from the id, so each record gets a distinct address; nothing is fetched.
    r.setUrl("http://127.0.0.1/game/" + downloadId + ".zip");
    return r;
  }

  @Test
  public void recordLifecycle() {
    DownloadRecordManager.insertRecord(record(7, 0, "1.2.0", "game_a"));
    DownloadRecordManager.insertRecord(record(8, 1, "3.0", "engine"));

    assertEquals(7, DownloadRecordManager.findRecord(0, "1.2.0", "game_a").getDownloadId());
    assertNull(DownloadRecordManager.findRecord(0, "1.1.0", "game_a"));

    DownloadRecordManager.updateStatus(8, 8, "done");
    assertArrayEquals(new Integer[] {7}, DownloadRecordManager.getDownloadingIds());
    assertEquals("done", DownloadRecordManager.getRecord(8).getDetailReason());

    DownloadRecordManager.deleteRecord(7);
    assertNull(DownloadRecordManager.getRecord(7));
    assertEquals(0, DownloadRecordManager.getDownloadingIds().length);
  }
}
