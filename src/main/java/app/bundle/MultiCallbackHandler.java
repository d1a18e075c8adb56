/*
 * Picks one of several behaviours per instance through the kind field set at construction. The
 * class also serves as a bitmap-cache eviction listener, event-store query, log-file filter and
 * failure callback, and these ignore kind. createExtractors and createExtractorsFor choose between
 * two extractor types by kind, and d decodes a Bundle into an a_2 for kind 0 or a t_2 for any
 * other kind. Of the kind-independent callbacks, apply reads transport contexts from SQLite,
 * onRemoved reports recycled bitmaps into the tracker's static maps, and onFailure records a
 * failed install cancellation.
 */
package app.bundle;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import aegon.chrome.base.LogStringBuilder;

import app.audio.aac.Extractor;
import app.audio.aac.ExtractorFactory;
import app.audio.alternate.AlternateExtractor;
import app.audio.fallback.DefaultExtractor;
import app.image.BitmapImage;
import app.image.ref.ResourceReference;
import app.image.tracker.RecycledBitmapExceptionTracker;
import app.log.LogHelper;
import app.media.util.BundleLists;
import app.transport.context.TransportContext;
import app.transport.context.TransportContextImpl;
import app.transport.store.EventStoreQueries;
import app.transport.util.PriorityMapping;

import com.facebook.imagepipeline.cache.CountingLruMap;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.kuaishou.weapon.RequestCallback;
import com.kwai.logger.upload.internal.LogFileFilter;
import com.kwai.logger.upload.internal.LogFiles;
import com.velbeno.gifshow.log.AppUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MultiCallbackHandler
        implements androidx.media3.common.d.a_2, ExtractorFactory, CountingLruMap.OnCachedValueRemovedListener, EventStoreQueries.Function, LogFileFilter, OnFailureListener, RequestCallback {
    public static final MultiCallbackHandler EXTRACTOR_ZERO = new MultiCallbackHandler(0);
    public static final MultiCallbackHandler EXTRACTOR_ONE = new MultiCallbackHandler(1);
    public static final MultiCallbackHandler EXTRACTOR_TWO = new MultiCallbackHandler(2);
    public static final MultiCallbackHandler EXTRACTOR_THREE = new MultiCallbackHandler(3);
    public static final MultiCallbackHandler EXTRACTOR_FOUR = new MultiCallbackHandler(4);
    public static final MultiCallbackHandler EXTRACTOR_FIVE = new MultiCallbackHandler(5);
    public static final MultiCallbackHandler EXTRACTOR_SIX = new MultiCallbackHandler(6);
    public static final MultiCallbackHandler EXTRACTOR_EIGHT = new MultiCallbackHandler(8);

    /**
     * Selects the branch in createExtractors and d; the constants use 0 to 6 and 8, and any value
     * not handled explicitly falls to the default branch.
     */
    public final int kind;

    public MultiCallbackHandler(int i) {
      this.kind = i;
    }

    @Override
    public void onFailure(Exception paramException){
        // Only the exception message is kept; the exception type and stack trace are not passed
        // on.
        AppUtils2.recordSplitApkState(LogStringBuilder.of("cancelCurrentInstall may be failed, reason::")
                .append(paramException.getMessage()).toString(), false);
    }

    public Extractor[] createExtractors() {
      // Only kind 2 gets AlternateExtractor; every other kind gets DefaultExtractor, each call
      // building a fresh one-element array.
      switch (this.kind) {
        default:
            return new Extractor[] {new DefaultExtractor(0)};
        case 2:
            return new Extractor[] {new AlternateExtractor(0)};
      }
    }

    @Override
    public Object apply(Object obj) {
      SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
      // The join keeps only contexts referenced by at least one event, and distinct over t._id
      // makes each such context appear once however many events point at it.
      Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
      try {
          ArrayList arrayList = new ArrayList();
          while (rawQuery.moveToNext()) {
              TransportContext.Builder builder = TransportContext.builder();
              builder.setBackendName(rawQuery.getString(1));
              builder.setPriority(PriorityMapping.fromValue(rawQuery.getInt(2)));
              String string = rawQuery.getString(3);
              // A NULL extras column stays null; otherwise the text is Base64-decoded with default
              // flags, and malformed text throws IllegalArgumentException out of apply.
              byte[] extras = string == null ? null : Base64.decode(string, 0);
              // Setting extras directly depends on TransportContext.builder() returning a
              // TransportContextImpl.Builder; any other builder type throws ClassCastException
              // here.
              TransportContextImpl.Builder implBuilder = (TransportContextImpl.Builder) builder;
              implBuilder.extras = extras;
              arrayList.add(implBuilder.build());
          }
          return arrayList;
      } finally {
          // Closing in finally releases the cursor even when decoding or building a row throws.
          rawQuery.close();
      }
    }

    @Override
    public androidx.media3.common.d d(Bundle bundle) {
      int i = 0;
      switch (this.kind) {
        default: {
            // Kinds other than 0 read a list stored under key "0" (0 in base 36); a missing list
            // becomes an empty ImmutableList, giving a t_2 with an empty map.
            List list = BundleLists.fromBundleList(androidx.media3.common.t_2.a_2.d, bundle.getParcelableArrayList(Integer.toString(0, 36)), ImmutableList.of());
            ImmutableMap.Builder builder = new ImmutableMap.Builder();
            while (i < list.size()) {
                androidx.media3.common.t_2.a_2 override = (androidx.media3.common.t_2.a_2) list.get(i);
                // Keys come from each entry's b member; ImmutableMap.Builder.build throws
                // IllegalArgumentException if two entries share a key.
                builder.put(override.b, override);
                i++;
            }
            return new androidx.media3.common.t_2(builder.build());
        }
        case 0: {
          ArrayList parcelableArrayList = bundle.getParcelableArrayList(androidx.media3.common.a_2.b(1));
          androidx.media3.common.a_2.a_3[] groups;
          // A missing list yields zero groups rather than null, so the a_2 always receives an
          // array.
          if (parcelableArrayList == null) {
              groups = new androidx.media3.common.a_2.a_3[0];
          } else {
              groups = new androidx.media3.common.a_2.a_3[parcelableArrayList.size()];
              for (; i < parcelableArrayList.size(); i++) {
                  // Each element must be a Bundle; it is decoded through
                  // CreatorHandler.GROUP_CREATOR into the group at the same index.
                  groups[i] = (androidx.media3.common.a_2.a_3) CreatorHandler.GROUP_CREATOR.d((Bundle) parcelableArrayList.get(i));
              }
          }
          // Absent longs default to 0 and the same large negative value used by
          // InstallerSourceHelper.d, and an absent int to 0.
          return new androidx.media3.common.a_2(null, groups, bundle.getLong(androidx.media3.common.a_2.b(2), 0L), bundle.getLong(androidx.media3.common.a_2.b(3), -9223372036854775807L), bundle.getInt(androidx.media3.common.a_2.b(4)));
        }
      }

    }

    @Override
    public void onRemoved(Object obj) {
      com.facebook.imagepipeline.cache.e_2.a_2 entry = (com.facebook.imagepipeline.cache.e_2.a_2) obj;
      if (entry == null) {
          return;
      }
      ResourceReference reference = entry.b;
      // Only entries whose reference holds a BitmapImage are checked; a null entry returned above,
      // and other image types are left alone.
      if (reference != null && (reference.get() instanceof BitmapImage)) {
          Bitmap bitmap = ((BitmapImage) entry.b.get()).getBitmap();
          if (bitmap != null && bitmap.isRecycled()) {
              RecycledBitmapExceptionTracker tracker = RecycledBitmapExceptionTracker.INSTANCE;
              // Locking the tracker singleton makes the read of subscriptions and the update of
              // recycledSubscriptions one step for any other code that locks it.
              synchronized (tracker) {
                  LinkedHashMap map = RecycledBitmapExceptionTracker.subscriptions;
                  StringBuilder sb = new StringBuilder();
                  sb.append("find recycled bitmap, subscribed by ");
                  HashSet hashSet = (HashSet) map.get(tracker.keyOf(bitmap));
                  // A bitmap with no recorded subscribers appends "null" here, and the addAll
                  // below is skipped.
                  sb.append(hashSet);
                  LogHelper.log("RecycledBitmapExceptionTracker", sb.toString());
                  HashSet hashSet2 = (HashSet) map.get(tracker.keyOf(bitmap));
                  if (hashSet2 != null) {
                      RecycledBitmapExceptionTracker.recycledSubscriptions.addAll(hashSet2);
                  }
              }
          }
      }
    }

    @Override
    public boolean accept(File file) {
      return LogFiles.matches(file);
    }

    @Override
    public Extractor[] createExtractorsFor(Uri uri, Map map) {
        // The Uri and map are ignored; both branches return the createExtractors result chosen by
        // kind.
        switch (this.kind) {
            default:
                return createExtractors();
            case 2:
                return createExtractors();
        }
    }

    @Override
    public void onRequestFail() {
    }
}
