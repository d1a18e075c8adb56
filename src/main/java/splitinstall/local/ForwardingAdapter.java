/*
 * Wraps one delegate and serves several unrelated interfaces by casting it to the type each method
 * needs: Executor, List, ContextSource, GameConfigManager or LogSettings. Only methods matching
 * the delegate's actual type work; the others throw ClassCastException. The no-argument
 * constructor supplies a CopyOnWriteArrayList, which suits addListener and removeListener.
 */
package splitinstall.local;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.imagepipeline.producers.b1_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import core.InstanceProvider;

import events.ListenerRegistry;
import events.RequestHostInfo;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.LogSettings;

import messaging.GameConfigManager;

import splitinstall.ContextSource;
import app.splitinstall.SplitInstallPreferences;

public class ForwardingAdapter implements StateUpdater, InstanceProvider, Continuation, b1_2, ListenerRegistry {
  public final Object delegate;

  public ForwardingAdapter() {
    this(new CopyOnWriteArrayList<>());
  }

  public ForwardingAdapter(Object delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean i() {
    return false;
  }

  @Override
  public Object createHelper() {
    ContextSource provider=(ContextSource)(InstanceProvider)delegate;
    Context context=provider.getContext();
    return new SplitInstallPreferences(context);
  }

  @Override
  public void b() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void c(Runnable command) {
  }

  @Override
  public void e() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void d(Runnable command) {
    ((java.util.concurrent.Executor)delegate).execute(command);
  }

  @Override
  public Object then(Task arg) throws Exception {
    Objects.requireNonNull((GameConfigManager)delegate);
    Task<Bundle> task = (Task<Bundle>)arg;
    // A task that failed with an IOException has it rethrown here as is.
    Bundle resultBundle = task.getResult(IOException.class);
    if (resultBundle == null) {
      throw new IOException("SERVICE_NOT_AVAILABLE");
    }
    // registration_id wins over unregistered; the error key is read only when both are absent.
    String string = resultBundle.getString("registration_id");
    if (string != null) {
      return string;
    }
    string = resultBundle.getString("unregistered");
    if (string != null) {
      return string;
    }
    String error = resultBundle.getString("error");
    // "RST" maps to INSTANCE_ID_RESET and any other error text becomes the message. A Bundle with
    // none of the three keys gives SERVICE_NOT_AVAILABLE.
    if ("RST".equals(error)) {
      throw new IOException("INSTANCE_ID_RESET");
    } else if (error != null) {
      throw new IOException(error);
    } else {
      String valueOf = String.valueOf(resultBundle);
      new StringBuilder(valueOf.length() + 21);
      new Throwable();
      throw new IOException("SERVICE_NOT_AVAILABLE");
    }
  }

  @Override
  public void addListener(RequestHostInfo arg) {
    ((List)delegate).add(arg);
  }

  @Override
  public void removeListener(RequestHostInfo arg) {
    ((List)delegate).remove(arg);
  }

  public boolean isDebugLoggable() {
    // True only when the settings are active and Android logging is enabled at DEBUG for the
    // configured tag.
    if (!((LogSettings)delegate).isActive() || !Log.isLoggable(((LogSettings)delegate).getConfig().getTagName(), Log.DEBUG)) {
      return false;
    }
    return true;
  }
}
