/*
 * Groups several checks on shared utilities. RetryPolicy is driven through RxJava's retryWhen with
 * an observable that fails a set number of times. ReflectUtils is pointed at a superclass's
 * private field and at a static method, and Kotlin Result values are built and inspected through
 * their static helpers. The permission builder is run for a held and an unheld permission, and
 * OkHttpClientFactory builds pairs of clients with the pool-sharing flag off and on.
 */
package app.util7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import aegon.chrome.net.NetworkException;
import android.Manifest;
import android.app.Application;
import androidx.fragment.app.FragmentActivity;
import com.velbeno.gifshow.util.InteractivePermissionUtil;
import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.ResultKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import reflect.ReflectUtils;
import result.KotlinResult;

/** Retry budgets, reflection lookups, Kotlin results and the permission request. */
@RunWith(RobolectricTestRunner.class)
public class RetryAndReflectionTest {

    /**
     * Builds an observable that throws the given error on its first `times` subscriptions and
     * emits "ok" after that. The counter lives outside the callable, so each resubscription made
     * by retryWhen keeps counting.
     */
    private static Observable<String> failing(int times, Throwable error) {
        AtomicInteger calls = new AtomicInteger();
        return Observable.fromCallable(() -> {
            if (calls.incrementAndGet() <= times) {
                throw (Exception) error;
            }
            return "ok";
        });
    }

    @Test
    public void retriesRunUntilTheBudgetIsSpent() {
        // With a budget of 2, two failures are absorbed and the third try succeeds. Three failures
        // exhaust the budget, and the last error, "third", is passed on.
        assertEquals("ok", failing(2, new IOException()).retryWhen(new RetryPolicy(2, 1)).blockingFirst());
        Throwable last = failing(3, new IOException("third")).retryWhen(new RetryPolicy(2, 1))
                .materialize().blockingLast().getError();
        assertEquals("third", last.getMessage());
    }

    @Test
    public void aConnectionResetOnAWeakNetworkCostsTwoRetries() {
        RetryPolicy policy = new RetryPolicy(2, 1);
        // This network error fails only twice, which a plain IOException needs more of to exhaust
        // a budget of 2, yet the error still reaches the subscriber; afterwards the policy's
        // delayMs is 30.
        Throwable error = failing(2, new NetworkException("reset", 0, -118)).retryWhen(policy)
                .materialize().blockingLast().getError();
        assertTrue(error instanceof NetworkException);
        assertEquals(30, policy.delayMs);
    }

    /**
     * The private field lives on the superclass, so a lookup on a Child instance has to search up
     * the class chain.
     */
    static class Base {
        private final String secret = "base";

        static String twice(String s) {
            return s + s;
        }
    }

    static class Child extends Base {
    }

    @Test
    public void reflectionWalksUpTheClassChain() throws Exception {
        assertEquals("base", ReflectUtils.getFieldValue(new Child(), "secret"));
        // A field found nowhere in the chain gives null instead of an exception.
        assertNull(ReflectUtils.getField(new Child(), "missing"));
        // A static method is found by class name and called with the given argument.
        assertEquals("abab", ReflectUtils.invokeMethod(Base.class.getName(), "twice", "ab"));
    }

    @Test
    public void kotlinFailuresKeepTheirException() {
        IllegalStateException boom = new IllegalStateException("boom");
        // A failure built from createFailure reports isFailure and hands back the same exception
        // object, while a plain value has no exception.
        Object failure = KotlinResult.constructor_impl(ResultKt.createFailure(boom));
        assertTrue(KotlinResult.isFailure_impl(failure));
        assertSame(boom, KotlinResult.exceptionOrNull_impl(failure));
        assertNull(KotlinResult.exceptionOrNull_impl(KotlinResult.constructor_impl("value")));
    }

    @Test
    public void aHeldPermissionIsGrantedAtOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // CAMERA is granted up front, so that request completes with true at once.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InteractivePermissionUtil.Builder builder = InteractivePermissionUtil.newBuilder();
        builder.activity = activity;
        builder.permission = Manifest.permission.CAMERA;
        assertTrue(builder.request().blockingFirst());
        // RECORD_AUDIO is not held, so request adds a RequestFragment under FRAGMENT_TAG before
        // anything subscribes, and the observable waits for that fragment's result.
        builder.permission = Manifest.permission.RECORD_AUDIO;
        InteractivePermissionUtil.RequestFragment fragment;
        Observable<Boolean> pending = builder.request();
        fragment = (InteractivePermissionUtil.RequestFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(InteractivePermissionUtil.FRAGMENT_TAG);
        Boolean[] answer = new Boolean[1];
        pending.subscribe(granted -> answer[0] = granted);
        // Feeding the fragment a denied result (-1) makes the pending observable emit false.
        fragment.onRequestPermissionsResult(0, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{-1});
        assertEquals(Boolean.FALSE, answer[0]);
    }

    @Test
    public void clientsShareOnePoolOnlyWhenSwitchedOn() {
        // With the flag off, each built client gets its own pool; with it on, both clients share
        // one pool. The flag is static, so it is reset in finally to leave other tests unaffected.
        assertNotSame(OkHttpClientFactory.buildClient(new OkHttpClient.Builder()).connectionPool(),
                OkHttpClientFactory.buildClient(new OkHttpClient.Builder()).connectionPool());
        com.velbeno.utility.FeatureFlags.shareConnectionPool = true;
        try {
            assertSame(OkHttpClientFactory.buildClient(new OkHttpClient.Builder()).connectionPool(),
                    OkHttpClientFactory.buildClient(new OkHttpClient.Builder()).connectionPool());
        } finally {
            com.velbeno.utility.FeatureFlags.shareConnectionPool = false;
        }
    }
}
