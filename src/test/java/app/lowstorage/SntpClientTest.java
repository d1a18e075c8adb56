package app.lowstorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velbeno.retrofit.interceptor.ConvertToIOExceptionInterceptor;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The client the SNTP client queries with is the one it configured. */
@RunWith(RobolectricTestRunner.class)
public class SntpClientTest {

    @Test
    public void keepsTheClientWithItsTimeoutsAndInterceptor() {
        com.velbeno.utility.AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        OkHttpClient client = new SntpClient().client;
        assertEquals(6000, client.connectTimeoutMillis());
        assertEquals(6000, client.readTimeoutMillis());
        assertTrue(client.interceptors().get(0) instanceof ConvertToIOExceptionInterceptor);
    }
}
