/*
 * Implements six callback interfaces in one class; the five shared instances differ only in kind,
 * and only log reads kind, through a switch whose only branch is default. The codec method scores
 * a codec by name prefix, apply joins the blobs of a query result into one array, extract names
 * the device form factor from system features, and d rebuilds a value from three Bundle entries.
 * Each of these four works from its argument alone.
 */
package app.bundle;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;

import androidx.media3.common.q_2;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import app.media.util.BundleReader;
import app.platform.VersionComponent;
import app.transport.event.Encoding;
import app.transport.store.EventStoreQueries;

import com.example.debugcontrol.SoGameDebugControlDelegate;
import com.getkeepsafe.relinker.ReLinker;
import com.google.common.collect.ImmutableList;
import com.kwai.frog.game.combus.log.ZtGameLog;

import java.util.ArrayList;

public final class SwitchableHandler
        implements androidx.media3.common.d.a_2, MediaCodecUtil.f_2, EventStoreQueries.Function,
        VersionComponent.VersionExtractor, SoGameDebugControlDelegate, ReLinker.Logger {
    public static final SwitchableHandler CODEC_FILTER = new SwitchableHandler(1);
    public static final SwitchableHandler LOGGER = new SwitchableHandler(2);
    public static final SwitchableHandler CURSOR_BLOB_MERGER = new SwitchableHandler(3);
    public static final SwitchableHandler DEVICE_TYPE = new SwitchableHandler(4);
    public static final SwitchableHandler INSTALLER_TYPE = new SwitchableHandler(5);

    /**
     * Set once per instance; the shared instances use 1 through 5.
     */
    public final int kind;

    public SwitchableHandler(int i) {
      this.kind = i;
    }

    @Override
    public int a(Object obj) {
      // Scores 1 when the string in field a of the argument begins with "OMX.google", else 0.
      return ((androidx.media3.exoplayer.mediacodec.c_2) obj).a.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public void log(String s) {
      // Every instance drops the message; kind 4's lines go to tellefen.service.GameDebugControlLog.
      switch (this.kind) {
        default: break;
      }
    }

    @Override
    public Object apply(Object obj) {
          Cursor cursor = (Cursor) obj;
          Encoding encoding = EventStoreQueries.DEFAULT_ENCODING;
          ArrayList arrayList = new ArrayList();
          // First pass: keep each row's column-0 blob in row order and total their lengths, so the
          // result is allocated once at its exact size. Reading continues from the cursor's
          // current position, so rows already passed are not included.
          int i = 0;
          while (cursor.moveToNext()) {
              byte[] blob = cursor.getBlob(0);
              arrayList.add(blob);
              i += blob.length;
          }
          // Second pass copies each blob at the running offset i2; blobs of 3 and 5 bytes give an
          // 8-byte array with the second starting at offset 3. An empty cursor yields a
          // zero-length array.
          byte[] bArr = new byte[i];
          int i2 = 0;
          for (int i3 = 0; i3 < arrayList.size(); i3++) {
              byte[] bArr2 = (byte[]) arrayList.get(i3);
              System.arraycopy(bArr2, 0, bArr, i2, bArr2.length);
              i2 += bArr2.length;
          }
          return bArr;
    }

    @Override
    public String extract(Object obj) { 
      Context context = (Context) obj;
      int i = Build.VERSION.SDK_INT;
      // The first hit wins, in this order: television, watch, automotive only from API 23 (M),
      // embedded only from API 26 (O). A device reporting both television and watch yields "tv";
      // one matching none gets an empty string.
      return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (i < Build.VERSION_CODES.M || !context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) ? (i < Build.VERSION_CODES.O || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded" : "auto";
    }

    @Override
    public androidx.media3.common.d d(Bundle bundle) {
        // The size of this first list sets the length of the default index array below.
        ImmutableList immutableList = q_2.a(q_2.d.v, BundleReader.read(bundle, q_2.s(0)));
        int i = q_2.b_2.i;
        ImmutableList immutableList2 = q_2.a(InstallerSourceHelper.RELEASER, BundleReader.read(bundle, q_2.s(1)));
        int[] intArray = bundle.getIntArray(q_2.s(2));
        // With no array under key s(2), use the identity order: three entries in the first list
        // give {0, 1, 2}.
        if (intArray == null) {
            int size = immutableList.size();
            intArray = new int[size];
            for (int i2 = 0; i2 < size; i2++) {
                intArray[i2] = i2;
            }
        }
        return new q_2.c_2(immutableList, immutableList2, intArray);
    }
  }
