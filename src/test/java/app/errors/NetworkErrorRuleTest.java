package app.errors;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velbeno.retrofit.model.RetrofitException;

import org.apache.http.conn.ConnectTimeoutException;
import org.junit.Test;

import java.io.IOException;
import java.net.SocketTimeoutException;

/** Which failures the error handler reports as "no network" rather than as the error itself. */
public class NetworkErrorRuleTest {
    /** Named like the platform's errno exception, which the rule recognises by its simple name. */
    static class ErrnoException extends Exception {
        ErrnoException(String message) {
            super(message);
        }
    }

    @Test
    public void connectionFailuresCountAsNetworkErrorsOtherFailuresDoNot() {
        assertTrue(Logger.isNetworkError(new SocketTimeoutException("read")));
        assertTrue(Logger.isNetworkError(new ConnectTimeoutException("connect")));
        assertTrue(Logger.isNetworkError(new ErrnoException("connect failed: ECONNREFUSED (Connection refused)")));
        assertTrue(Logger.isNetworkError(new RetrofitException(new IOException("Failed to connect to gamehub.example"), null)));

        assertFalse(Logger.isNetworkError(new IOException("disk")));
        assertFalse(Logger.isNetworkError(new ErrnoException("open failed: ENOENT")));
        assertFalse(Logger.isNetworkError(new RetrofitException(new IOException("HTTP 500"), null)));
    }
}
