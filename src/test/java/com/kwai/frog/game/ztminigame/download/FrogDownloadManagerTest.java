package com.kwai.frog.game.ztminigame.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.device.DeviceInfo2;
import appcontext.AppContextHolder;
import com.google.gson.Gson;
import com.kwai.frog.game.combus.download.data.FrogAppDownloadRecordData;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.event.FrogDownloadStatusChangeEvent;
import com.kwai.frog.game.ztminigame.event.FrogKwaiDownloadEvent;
import com.kwai.frog.game.ztminigame.storage.FrogResourceBiz;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.greenrobot.eventbus.EventBus;
import records.DownloadRecordManager;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A finished game package download, as the download proxy reports it: a package whose checksum
 * is wrong is deleted and refused; one that matches is unpacked into the game's version folder.
 */
@RunWith(RobolectricTestRunner.class)
public class FrogDownloadManagerTest {
    public final List<FrogDownloadStatusChangeEvent> events = new ArrayList<>();

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(FrogDownloadStatusChangeEvent event) {
        events.add(event);
    }

    @Test
    public void packageIsCheckedBeforeItIsUnpacked() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        DeviceInfo2.application = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("game.js"));
            out.write("run()".getBytes());
        }
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(zip.toByteArray())));

        FrogGameInfo bad = finish("31", (md5.charAt(0) == '0' ? "1" : "0") + md5.substring(1), zip.toByteArray(), 7301);
        assertTrue(last("31").isDownloadFailedStatus());
        assertEquals("md5 check fail", last("31").getDownloadFailReason());
        assertFalse(FrogResourceBiz.getGameDownloadingFile(bad).exists());

        FrogGameInfo good = finish("32", md5.toUpperCase(), zip.toByteArray(), 7302);
        assertTrue(last("32").isDownloadCompletedStatus());
        assertTrue(new File(FrogResourceBiz.getGameUnzipDir(good, "1.0"), "game.js").exists());
    }

    private FrogDownloadStatusChangeEvent last(String gameId) {
        FrogDownloadStatusChangeEvent found = null;
        for (FrogDownloadStatusChangeEvent event : events) {
            if (event.getGameInfo() != null && gameId.equals(event.getGameInfo().getGameId())) {
                found = event;
            }
        }
        return found;
    }

    private FrogGameInfo finish(String gameId, String md5, byte[] data, int downloadId) throws Exception {
        FrogGameInfo game = new Gson().fromJson("{\"gameId\":\"" + gameId + "\",\"engineType\":5,"
                + "\"gameVersion\":\"1.0\",\"md5\":\"" + md5 + "\"}", FrogGameInfo.class);
        FrogGameInfoCache.getInstance().addSingleInfoCache(game);
        File downloading = FrogResourceBiz.getGameDownloadingFile(game);
        downloading.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(downloading)) {
            out.write(data);
        }
        FrogAppDownloadRecordData record = new FrogAppDownloadRecordData();
        record.setDownloadId(downloadId);
        record.setDownloadType(0);
        record.setExtra(gameId);
        record.setVersion("1.0");
        DownloadRecordManager.insertRecord(record);
        FrogDownloadManager.getInstance().onEvent(new FrogKwaiDownloadEvent(record, 8, ""));
        return game;
    }
}
