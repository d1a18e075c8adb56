package app.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import com.kwai.yoda.Yoda;
import com.velbeno.utility.AppContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.hybrid.CachedResponse;
import app.hybrid.WebRequest;
import app.offline.db.OfflinePackageRequestInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A downloaded offline package is unzipped and loaded into the container's match infos (memory
 * and database); a page request for its host is then served from the unzipped file with the
 * manifest's type and status, and a url the package doesn't hold finds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePackageServeTest {

    /**
     * Runs the task on a fresh single-thread executor and blocks on its result, so the handler
     * work runs off the Robolectric main thread; get() rethrows a task failure wrapped in
     * ExecutionException, which fails the test, and the finally shutdown leaves no idle thread
     * behind.
     */
    private static <T> T offMain(Callable<T> task) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(task).get();
        } finally {
            executor.shutdown();
        }
    }

    /**
     * Adds one entry with the text encoded as UTF-8; the entry name is the path inside the
     * package, and the test uses the same string as the manifest key.
     */
    private static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    @Test
    public void unzippedPackageServesItsPages() throws Exception {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        Yoda.get().init(new com.kwai.yoda.YodaInitConfig(new com.kwai.yoda.YodaInitConfig.Builder()));
        OfflinePackageHandler handler = Yoda.get().getOfflinePackageHandler();
        // Version 3 is checked again after the reload at the end of the test.
        OfflinePackageRequestInfo info = new OfflinePackageRequestInfo("center");
        info.version = 3;
        info.packageType = 1;
        // The zip is written at the path getZipFile returns for the id, which is where
        // unzipPackage reads it.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(OfflinePackageHandler.getZipFile("center")))) {
            put(zip, "gamehub.example/center/index.html", "<html>center</html>");
            // The loader later splits this Content-Type into mime type text/html and encoding
            // utf-8, as the assertions below expect.
            put(zip, "_manifest_.json", "{\"gamehub.example/center/index.html\":{\"Status\":200,"
                    + "\"Content-Type\":\"text/html; charset=utf-8\",\"headers\":{\"Cache-Control\":\"no-cache\"}}}");
        }

        // blockingFirst waits for each step's first emission, so the load starts only after the
        // unzip has finished.
        offMain(() -> handler.unzipPackage(info).blockingFirst());
        offMain(() -> handler.loadMatchInfo(info, true).blockingFirst());

        // The supplier gives the package ids the loader searches; here only center.
        OfflineResourceLoader loader = new OfflineResourceLoader(() -> Collections.singletonList("center"));
        WebRequest request = new WebRequest(Uri.parse("https://gamehub.example/center/"));
        CachedResponse response = loader.findResponse(request, null);
        assertNotNull(response);
        assertEquals("text/html", response.getMimeType());
        assertEquals("utf-8", response.getEncoding());
        assertEquals(200, response.getStatusCode());
        assertEquals("text/html; charset=utf-8", response.getResponseHeaders().get("Content-Type"));
        // getData opens the unzipped file, and try-with-resources closes it once the body has been
        // compared.
        try (InputStream in = response.getData()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            assertEquals("<html>center</html>", out.toString("UTF-8"));
        }
        // Same host but a path the manifest doesn't list, so the loader returns null instead of a
        // response.
        WebRequest other = new WebRequest(Uri.parse("https://gamehub.example/shop/index.html"));
        assertNull(loader.findResponse(other, null));

        // the stored match info is read back by a new handler
        handler.matchInfoMap.clear();
        // MatchInfoLoader is run as a Callable on a worker thread and refills matchInfoMap from
        // storage, which the version read back below shows.
        offMain(new MatchInfoLoader(handler));
        assertEquals(3, handler.getMatchInfo("center").version);
        assertEquals(2, handler.getMatchInfo("center").installMode);
    }
}
