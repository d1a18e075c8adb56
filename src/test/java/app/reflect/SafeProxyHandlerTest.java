package app.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.DeadObjectException;
import android.os.RemoteException;

import java.lang.reflect.Proxy;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A hooked system call that dies with the system server answers a fixed value; other failures go on. */
@RunWith(RobolectricTestRunner.class)
public class SafeProxyHandlerTest {

  /** The part of the activity manager the handler guards here. */
  public interface Tasks {
    List<Object> getTasks(int max) throws RemoteException;
  }

  private static Tasks proxy(final Exception failure) {
    Tasks target = max -> {
      if (failure instanceof RemoteException) {
        throw (RemoteException) failure;
      }
      throw (RuntimeException) failure;
    };
    return (Tasks) Proxy.newProxyInstance(Tasks.class.getClassLoader(), new Class<?>[] {Tasks.class},
        new SafeProxyHandler(target));
  }

  @Test
  public void deadSystemServerIsSwallowedOtherFailuresAreNot() throws Exception {
    assertEquals(0, proxy(new DeadObjectException()).getTasks(3).size());
    try {
      proxy(new IllegalStateException("bug")).getTasks(3);
      fail();
    } catch (UndeclaredThrowableException e) {
      assertTrue(e.getCause().getCause() instanceof IllegalStateException);
    }
  }
}
