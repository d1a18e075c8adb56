package app.offlinecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.yoda.Yoda;
import com.velbeno.gifshow.webview.yoda.KwaiYoda;
import com.velbeno.utility.AppContextHolder;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.Executors;

import app.offline.db.OfflinePackage;
import app.offline.db.OfflinePackageMatchInfoDaoImpl;
import database.DatabaseProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import switchconfig.SwitchPriority;
import switchstore.SwitchConfigRepository;
import yoda.cache.YodaCache;

/**
 * Starting the web container starts its code cache: a package installed before the start gets its
 * cache then, and a stored important package without a cache gets one from its unpacked files.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeCacheStartTest {

    private static File packageDir(String hyId) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "yoda_offline_package/" + hyId);
    }

    private static File unpack(String hyId, String name) throws Exception {
        File file = new File(packageDir(hyId), name);
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write("console.log('" + hyId + "')");
        }
        return file;
    }

    private static void waitFor(File file) throws InterruptedException {
        for (int i = 0; i < 100 && !file.exists(); i++) {
            Thread.sleep(50);
        }
    }

    /** The container starts once per process; other tests may have started it already. */
    private static void unstartContainer() throws Exception {
        java.lang.reflect.Field config = Yoda.class.getDeclaredField("mConfig");
        config.setAccessible(true);
        config.set(Yoda.get(), null);
        java.lang.reflect.Field inited = OfflineResourceManager.class.getDeclaredField("mInited");
        inited.setAccessible(true);
        inited.set(OfflineResourceManager.INSTANCE, false);
        KwaiYoda.initialized = false;
        KwaiYoda.initStarted.set(false);
    }

    @Test
    public void containerStartMakesWaitingAndImportantCaches() throws Exception {
        unstartContainer();
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        SwitchConfigRepository.Holder.INSTANCE.init(RuntimeEnvironment.getApplication(), null, false);
        // the configs are read once; a page another test opened may have read them before this one bound its own
        YodaCache.setXCacheConfigs(null);
        JsonObject config = new JsonObject();
        config.add("yoda_x_cache_config2", JsonParser.parseString(
                "[{\"rules_url\":{\"gamehub.example\":[]},\"code_cache_enable\":true,\"code_cache_high_quality_hy_ids\":[\"center\"]}]"));
        SwitchManager.instance.bindConfig(config, SwitchPriority.LOW);
        unpack("center", "main.js");
        OfflinePackage center = new OfflinePackage("center");
        center.version = 2;
        center.isImportant = true;
        Executors.newSingleThreadExecutor().submit(() -> {
            OfflinePackageMatchInfoDaoImpl dao = (OfflinePackageMatchInfoDaoImpl) DatabaseProvider.getOfflineDatabase().matchInfoDao();
            dao.database.beginTransaction();
            try {
                dao.insertAdapter.insert(center);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        }).get();
        unpack("shop", "shop.js");
        OfflineResourceManager.INSTANCE.updateOfflineCache("shop", packageDir("shop").getAbsolutePath(), 1);

        KwaiYoda.startInit();
        for (int i = 0; i < 100 && !KwaiYoda.initialized; i++) {
            Thread.sleep(50);
        }

        assertTrue(Yoda.get().hasInit());
        File shopCache = new File(OfflineResourceManager.INSTANCE.getPackageDir("shop"), "shop.js");
        File centerCache = new File(OfflineResourceManager.INSTANCE.getPackageDir("center"), "main.js");
        waitFor(shopCache);
        waitFor(centerCache);
        assertEquals("console.log('shop')", new String(java.nio.file.Files.readAllBytes(shopCache.toPath())));
        assertTrue(centerCache.exists());
        assertTrue(OfflineResourceManager.delayTasks.isEmpty());
    }
}
