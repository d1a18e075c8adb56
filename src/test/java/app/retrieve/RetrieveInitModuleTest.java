package app.retrieve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.coldstart.HostConfigs;
import app.device.DeviceInfo2;
import app.response.ClientDomainConfig;
import app.retrieve2.RetrieveFetcherImpl;
import app.scheduler.InitStage;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.google.gson.JsonObject;
import com.velbeno.gifshow.core.CacheManager;
import com.velbeno.utility.AppContextHolder;
import initmodule.ModuleInitManager;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.LocalBackend;
import switchconfig.SwitchPriority;
import switchstore.SwitchConfigRepository;

/**
 * A debug retrieve request (the "debug_retrieve_config" switch) reaches the module, started with the
 * lifecycle modules; at TTI its trigger hands the request to the retrieve task, which packs the
 * asked log files and uploads them to the APM host (the backend stand-in), once per key.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrieveInitModuleTest {

  private static void write(File file, String text) throws Exception {
    file.getParentFile().mkdirs();
    try (FileWriter out = new FileWriter(file)) {
      out.write(text);
    }
  }

  @Test
  public void retrieveRequestUploadsTheAskedLogs() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    AppContextHolder.appContext = app; // as the start sets it
    DeviceInfo2.application = RuntimeEnvironment.getApplication();
    CacheManager.cachedFreeSpace = 10L << 30; // a device with room: the TTI disk check stays idle
    SwitchConfigRepository.Holder.INSTANCE.init(app, null, false);
    LocalBackend backend = new LocalBackend();
    ClientDomainConfig hosts = new ClientDomainConfig();
    hosts.apmHost = backend.baseUrl();
    HostConfigs.clientDomainConfig = hosts;
    write(new File(app.getFilesDir(), "logs/a.log"), "alpha");
    write(new File(app.getFilesDir(), "logs/main/b.log"), "beta");
    write(new File(app.getFilesDir(), "other.txt"), "not asked");
    JsonObject request = new JsonObject();
    request.addProperty("key", "k1");
    request.addProperty("config", "{\"taskId\":\"t1\",\"files\":[\"logs\"]}");
    JsonObject switches = new JsonObject();
    switches.add("debug_retrieve_config", request);
    SwitchManager.instance.bindConfig(switches, SwitchPriority.LOW);
    DeviceInfo2.debugEnabled = true;
    try {
      new ModuleInitManager().init(); // the attach stage starts the lifecycle modules
      InitStage.TTI_FINISHED.scheduleNow();
      shadowOf(Looper.getMainLooper()).idle();

      LocalBackend.Received upload = null;
      for (int i = 0; i < 300 && upload == null; i++) { // the trigger looks 5 s later
        Thread.sleep(50);
        for (LocalBackend.Received r : backend.received()) {
          upload = r.path.equals(RetrieveFetcherImpl.UPLOAD_PATH) ? r : upload;
        }
      }
      assertNotNull(upload);
      assertEquals("t1", upload.form.get("taskId"));
      String body = new String(upload.bytes, StandardCharsets.ISO_8859_1);
      Map<String, String> entries = new TreeMap<>();
      try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(upload.bytes, body.indexOf("PK\u0003\u0004"), upload.bytes.length))) {
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
          entries.put(e.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
        }
      }
      assertEquals("{logs/a.log=alpha, logs/main/b.log=beta}", entries.toString());
      for (int i = 0; i < 100 && app.getSharedPreferences("DefaultPreferenceHelper", 0).getLong("debug_retrieve_configk1", 0) == 0; i++) {
        Thread.sleep(20);
      }
      assertTrue(app.getSharedPreferences("DefaultPreferenceHelper", 0).getLong("debug_retrieve_configk1", 0) > 0);
    } finally {
      DeviceInfo2.debugEnabled = false;
      backend.stop();
    }
  }
}
