package app.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import com.kwai.yoda.Yoda;
import com.sun.net.httpserver.HttpServer;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.singleton.Singleton;
import com.velbeno.utility.AppContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.hybrid.CachedResponse;
import app.hybrid.WebRequest;
import app.offline.db.OfflinePackageRequestInfo;
import app.download2.DownloadGlobals;
import downloader.DownloadConfig;
import download.DownloadManagerImpl;
import env.AppEnvInfo;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An offline package downloaded from its server is unzipped and loaded into the container's match infos (memory
 * and database); a page request for its host is then served from the unzipped file with the
 * manifest's type and status, and a url the package doesn't hold finds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePackageServeTest {

    private static <T> T offMain(Callable<T> task) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(task).get();
        } finally {
            executor.shutdown();
        }
    }

    private static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void downloadedPackageServesItsPages() throws Exception {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        Yoda.get().init(new com.kwai.yoda.YodaInitConfig(new com.kwai.yoda.YodaInitConfig.Builder()));
        OfflinePackageHandler handler = Yoda.get().getOfflinePackageHandler();
        OfflinePackageRequestInfo info = new OfflinePackageRequestInfo("center");
        info.version = 3;
        info.packageType = 1;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            put(zip, "gamehub.example/center/index.html", "<html>center</html>");
            put(zip, "_manifest_.json", "{\"gamehub.example/center/index.html\":{\"Status\":200,"
                    + "\"Content-Type\":\"text/html; charset=utf-8\",\"headers\":{\"Cache-Control\":\"no-cache\"}}}");
        }
        byte[] body = bytes.toByteArray();
        // the package server: hands out the zip
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/center.zip", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // as the application, the logging task and the download init task set them up
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
        LogManagerHolder.logManager.init(RuntimeEnvironment.getApplication(), new LogConfigurationImpl(),
                RuntimeEnvironment.getApplication(), true, false);
        DownloadGlobals.config = new DownloadConfig(null);
        AppEnvInfo.downloader = new DownloadManagerImpl(null);
        ShadowStatFs.registerStats(OfflinePackageHandler.getZipFile("center").getParentFile(), 100, 100, 100);
        info.packageUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/center.zip";
        info.md5 = md5(body);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // the download reports on the main thread
            Future<File> download = executor.submit(() -> handler.downloadFullPackage(info).blockingFirst());
            for (int i = 0; i < 250 && !download.isDone(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            assertEquals(body.length, download.get().length());
        } finally {
            executor.shutdown();
            server.stop(0);
        }
        offMain(() -> handler.unzipPackage(info).blockingFirst());
        offMain(() -> handler.loadMatchInfo(info, true).blockingFirst());

        OfflineResourceLoader loader = new OfflineResourceLoader(() -> Collections.singletonList("center"));
        WebRequest request = new WebRequest(Uri.parse("https://gamehub.example/center/"));
        CachedResponse response = loader.findResponse(request, null);
        assertNotNull(response);
        assertEquals("text/html", response.getMimeType());
        assertEquals("utf-8", response.getEncoding());
        assertEquals(200, response.getStatusCode());
        assertEquals("text/html; charset=utf-8", response.getResponseHeaders().get("Content-Type"));
        try (InputStream in = response.getData()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            assertEquals("<html>center</html>", out.toString("UTF-8"));
        }
        WebRequest other = new WebRequest(Uri.parse("https://gamehub.example/shop/index.html"));
        assertNull(loader.findResponse(other, null));

        // the stored match info is read back by a new handler
        handler.matchInfoMap.clear();
        offMain(new MatchInfoLoader(handler));
        assertEquals(3, handler.getMatchInfo("center").version);
        assertEquals(2, handler.getMatchInfo("center").installMode);
    }
}
