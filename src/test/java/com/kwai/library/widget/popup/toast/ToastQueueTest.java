package com.kwai.library.widget.popup.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.device.DeviceInfo2;
import com.kwai.library.widget.popup.common.PopupManager;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.init.tasks.PopupInitTask;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Toasts from the popup manager that the start's popup task sets up: they queue and show in turn. */
@RunWith(RobolectricTestRunner.class)
public class ToastQueueTest {
  private final List<String> mShown = new ArrayList<>();

  @Before
  public void setUp() {
    // The popup manager takes its first init only; each test has a new application.
    PopupManager.application = null;
    DeviceInfo2.application = RuntimeEnvironment.getApplication();
    PopupInitTask.INSTANCE.execute();
    ToastQueue.instance.current = null;
    ToastQueue.instance.pending = null;
    KSToast.templateBuilder = new KSToast.Builder();
    KSToast.templateBuilder.viewAddListener = (view, params) -> mShown.add(String.valueOf(params.text));
  }

  @After
  public void tearDown() {
    // the queue is process-wide: the toasts of one test are gone before the next
    idle(3000);
    KSToast.templateBuilder = null;
  }

  private static void idle(long ms) {
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  @Test
  public void twoToastsShowOneAfterTheOther() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    KSToast first = Toaster.makeText("first");
    KSToast second = Toaster.makeText("second");
    idle(300);

    // the second one asks the first to go, and shows once it has faded out
    assertEquals(List.of("first", "second"), mShown);
    assertFalse(first.isShowing());
    assertNull(first.container.getParent());
    assertTrue(second.isShowing());
    ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
    assertEquals(decor, second.container.getParent());
    assertEquals("second", ((TextView) second.view.findViewById(R.id.toast_text)).getText().toString());

    // a short toast goes after 1.5 s, and nothing else is waiting
    idle(1800);
    assertFalse(second.isShowing());
    assertNull(second.container.getParent());
    assertNull(ToastQueue.instance.current);
    assertNull(ToastQueue.instance.pending);
  }

  @Test
  public void aToastMovesToTheNextActivityWithTheTimeItHasLeft() {
    Activity first = Robolectric.buildActivity(Activity.class).setup().get();
    KSToast toast = Toaster.makeText("moving");
    idle(300);
    assertEquals(first.getWindow().getDecorView(), toast.container.getParent());

    Activity second = Robolectric.buildActivity(Activity.class).setup().get();
    idle(100);
    KSToast moved = KSToast.current;
    assertEquals(List.of("moving", "moving"), mShown);
    assertNull(toast.container.getParent());
    assertEquals(second.getWindow().getDecorView(), moved.container.getParent());
    // 1500 ms less the time shown on the first activity
    assertTrue(String.valueOf(moved.getDuration()), moved.getDuration() > 1000 && moved.getDuration() < 1500);
  }

  @Test
  public void aToastWithoutTextIsNeverQueued() {
    Robolectric.buildActivity(Activity.class).setup();
    KSToast empty = Toaster.makeText("");
    idle(300);
    assertFalse(empty.isShowing());
    assertTrue(mShown.isEmpty());
  }
}
