package app.image.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Looper;

import app.imageoptions.ImageOptions;
import app.syvetia.KimgRewriteRules;

import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.sun.net.httpserver.HttpServer;
import com.velbeno.gifshow.init.tasks.ImageInitTask;
import com.velbeno.gifshow.init.tasks.InitTasksStartupTest;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.image.network.OkHttpException;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;

/**
 * Load and show an image: after the start's image task set up Fresco, a drawee view's url is
 * fetched through the app's OkHttp fetcher and the decoded picture reaches the controller.
 */
@RunWith(RobolectricTestRunner.class)
// own sandbox (Fresco's set-up is static); this host has no native memory, so buffers are on the heap
@Config(instrumentedPackages = "com.facebook.imagepipeline.core", shadows = ImageLoadTest.HeapMemoryOnly.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the decoder draws into the pool's bitmaps
public class ImageLoadTest {

    @Implements(value = ImagePipelineConfig.class, isInAndroidSdk = false)
    public static class HeapMemoryOnly {
        @Implementation
        protected int getMemoryChunkType() {
            return MemoryChunkType.BUFFER_MEMORY;
        }
    }

    private final List<String> seen = new ArrayList<>(); // user agent and path of each request
    private HttpServer server;

    /** A local image server, and Fresco set up as the start's image task does it. */
    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestHeaders().getFirst("User-Agent") + " " + exchange.getRequestURI());
            if (exchange.getRequestURI().getPath().startsWith("/gone")) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
        Map<com.velbeno.gifshow.init.tasks.BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
        graph.put(ImageInitTask.INSTANCE, new DependencyTask[0]);
        InitTasksStartupTest.runGraph(graph);
        assertTrue(Fresco.hasBeenInitialized());
    }

    @After
    public void tearDown() {
        server.stop(0);
        KimgRewriteRules.reset();
    }

    @Test
    public void urlIsFetchedThroughTheAppsFetcherAndShown() throws Exception {
        List<ImageInfo> shown = new ArrayList<>();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create();
        Activity activity = screen.get();
        SimpleDraweeView view = new SimpleDraweeView(activity);
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/cat.png"))
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo info, Animatable animatable) {
                        shown.add(info);
                    }
                }).build());
        activity.setContentView(view);
        screen.start().resume().visible();
        for (int i = 0; i < 500 && shown.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, shown.size());
        assertEquals(7, shown.get(0).getWidth());
        assertEquals(5, shown.get(0).getHeight());
        assertTrue(seen.toString(), seen.get(0).startsWith("okhttp/")); // the app's fetcher, not Fresco's own
    }

    /** With kimg rules on, the fetcher asks the CDN for the kimg form of the url, with the caller's biz. */
    @Test
    public void kimgRulesRewriteTheFetchedUrl() throws Exception {
        KimgRewriteRules.pathPrefixes.set(new HashSet<>(Collections.singleton("*")));
        KimgRewriteRules.quality.set(80);
        ImageOptions.Builder options = ImageOptions.newBuilder();
        options.biz = "game";
        DataSource<?> fetch = Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(
                "http://127.0.0.1:" + server.getAddress().getPort() + "/a/cat.png"), options.build());
        for (int i = 0; i < 500 && !fetch.isFinished(); i++) {
            Thread.sleep(10);
        }
        assertEquals(seen.toString(), "/a/cat.png.krtimg_q80.heif?biz=game", seen.get(0).split(" ")[1]);
    }

    /** An answer that is not 2xx fails the fetch with its status, and its body is not taken as an image. */
    @Test
    public void missingImageFailsWithItsStatus() throws Exception {
        DataSource<?> fetch = Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(
                "http://127.0.0.1:" + server.getAddress().getPort() + "/gone.png"), null);
        for (int i = 0; i < 500 && !fetch.isFinished(); i++) {
            Thread.sleep(10);
        }
        assertTrue(String.valueOf(fetch.getFailureCause()), fetch.getFailureCause() instanceof OkHttpException);
        assertEquals(404, ((OkHttpException) fetch.getFailureCause()).code);
    }
}
