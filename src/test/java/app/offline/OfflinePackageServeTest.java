package app.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.android.security.KSecurity;
import com.kwai.yoda.Yoda;
import com.sun.net.httpserver.HttpServer;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.tasks.DownloadManagerInitTask;
import com.velbeno.gifshow.init.tasks.NetworkPreInitTask;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.webview.yoda.HalfPageParams;
import com.velbeno.gifshow.webview.yoda.KwaiYoda;
import com.velbeno.gifshow.webview.yoda.fragment.OverseaWebFragment;
import com.velbeno.utility.singleton.Singleton;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.plugin.PluginManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.download2.DownloadGlobals;
import app.scheduler.InitStage;
import app.testconfig.TestConfig;
import downloader.DownloadConfig;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.LocalBackend;

/**
 * The offline packages the backend lists at the container's start are downloaded from their server,
 * checked, unzipped and loaded into the container's match infos (memory and database); a package
 * whose checksum doesn't match is refused. A page that names its package (hyId) is then served from
 * the unzipped file with the manifest's type and status, and a url the package doesn't hold finds
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.offline") // own sandbox: the container and its start are static
public class OfflinePackageServeTest {

    private static <T> T offMain(Callable<T> task) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(task).get();
        } finally {
            executor.shutdown();
        }
    }

    /** A package of one page for hyId at gamehub.example/hyId/, with its manifest. */
    private static byte[] zipOf(String hyId) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("gamehub.example/" + hyId + "/index.html"));
            zip.write(("<html>" + hyId + "</html>").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("_manifest_.json"));
            zip.write(("{\"gamehub.example/" + hyId + "/index.html\":{\"Status\":200,"
                    + "\"Content-Type\":\"text/html; charset=utf-8\",\"headers\":{\"Cache-Control\":\"no-cache\"}}}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String listed(String hyId, String server, String checksum) {
        return "{\"hyId\":\"" + hyId + "\",\"version\":3,\"loadType\":1,\"packageType\":1,\"packageUrl\":\""
                + server + hyId + ".zip\",\"checksum\":\"" + checksum + "\"}";
    }

    private static String statusOf(OfflinePackageHandler handler, String hyId) {
        app.offline.db.OfflinePackageRequestInfo info = handler.getRequestInfo(hyId);
        return info != null ? info.status : null;
    }

    private static WebResourceRequest requestOf(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void listedPackagesAreFetchedCheckedAndServeTheirPages() throws Exception {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        appcontext.AppContextHolder.init(RuntimeEnvironment.getApplication());
        Map<String, byte[]> zips = Map.of("center", zipOf("center"), "shop", zipOf("shop"), "bad", zipOf("bad"));
        // the package server: hands out the zips
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = zips.get(exchange.getRequestURI().getPath().replaceAll("^/|\\.zip$", ""));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        LocalBackend backend = new LocalBackend();
        String at = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        backend.putConfig("packages", "{\"hybridPackages\":[" + listed("center", at, md5(zips.get("center"))) + ","
                + listed("shop", at, md5(zips.get("shop"))) + "," + listed("bad", at, md5(new byte[1])) + "]}");
        try {
            // as the application, the logging, network and download init tasks set them up
            Singleton.bind("app.device.HostInterface", TestHost.class.getName());
            LogManagerHolder.logManager.init(RuntimeEnvironment.getApplication(), new LogConfigurationImpl(),
                    RuntimeEnvironment.getApplication(), true, false);
            TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
            KSecurity.Initialize(RuntimeEnvironment.getApplication(), "app", "app-key", "KWAI_COINGAME", "did", null);
            NetworkPreInitTask.INSTANCE.onApplicationAttachBaseContext();
            DownloadGlobals.config = new DownloadConfig(null);
            DownloadManagerInitTask.INSTANCE.execute();
            // the launch's end releases this stage (the downloads wait on it); a test has no launch
            InitStage.LAUNCH_FINISH.scheduleNow();
            ShadowStatFs.registerStats(OfflinePackageHandler.getZipFile("center").getParentFile(), 100, 100, 100);
            // a device up for longer than the container's request interval
            ShadowSystemClock.advanceBy(Duration.ofMinutes(10));

            KwaiYoda.startInit();
            OfflinePackageHandler handler = null;
            for (int i = 0; i < 500 && !(handler != null && "DOWNLOADED".equals(statusOf(handler, "center"))
                    && "DOWNLOADED".equals(statusOf(handler, "shop")) && "NONE".equals(statusOf(handler, "bad"))); i++) {
                // the stage hands out one download at a time, the next after a delay
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
                handler = Yoda.get().getOfflinePackageHandler();
            }
            assertTrue(backend.received().stream().anyMatch(r -> r.path.equals("/rest/yoda/offline/packages")));
            assertEquals("DOWNLOADED", statusOf(handler, "center"));
            assertEquals("DOWNLOADED", statusOf(handler, "shop"));
            assertNotNull(handler.getMatchInfo("shop"));
            assertTrue(new File(OfflinePackageHandler.getPackageDir("shop"), "gamehub.example/shop/index.html").isFile());
            // the third's checksum doesn't match: refused, to be fetched again
            assertNull(handler.getMatchInfo("bad"));
            assertEquals("NONE", statusOf(handler, "bad"));

            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            HalfPageParams params = new HalfPageParams();
            params.url = "https://gamehub.example/center/?hyId=center";
            OverseaWebFragment page = (OverseaWebFragment) PluginManager.get(WebViewPlugin.class).createWebFragment(params);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            ShadowLooper.idleMainLooper();
            WebViewClient client = org.robolectric.Shadows.shadowOf(page.webView).getWebViewClient();
            WebResourceResponse response = client.shouldInterceptRequest(page.webView, requestOf(params.url));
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
            assertNull(client.shouldInterceptRequest(page.webView, requestOf("https://gamehub.example/shop/index.html")));

            // the stored match info is read back by a new handler
            handler.matchInfoMap.clear();
            offMain(new MatchInfoLoader(handler));
            assertEquals(3, handler.getMatchInfo("center").version);
            assertNull(handler.getMatchInfo("bad"));
        } finally {
            backend.stop();
            server.stop(0);
        }
    }
}
