/*
 * Produces still-image thumbnails for local video files inside the Fresco image pipeline.
 * produceResults wraps createThumbnail in a StatefulProducerRunnable, runs it on this producer's
 * own thread pool and cancels it when the request is cancelled. createThumbnail grabs a frame with
 * MediaMetadataRetriever, shrinks it according to the request's preferred size, and posts a copy
 * to be written to a cache JPEG. The static savedThumbnailPaths set, shared by all instances and
 * threads, keeps each cache path from being queued for saving more than once.
 */
package app.thumbnail;

import aegon.chrome.base.o_2;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import threads.ActivityStack;
import com.facebook.common.internal.ImmutableMap;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import fileutil.FileUtils2;
import app.util7.DrawableConverter;

import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.LocalVideoThumbnailProducer;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.StatefulProducerRunnable;
import com.facebook.imagepipeline.producers.ProducerListener2;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.Postprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.dalrario.oversea.framework.datastore.file.FileManager;
import com.velbeno.utility.singleton.Singleton;

import java.io.File;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class VideoThumbnailProducer extends LocalVideoThumbnailProducer {

  public static final Set<String> savedThumbnailPaths = o_2.newConcurrentSet();
  /**
   * Pool size is processors minus one clamped to 1..4, e.g. 8 cores give 4 threads and 1 or 2
   * cores give 1.
   */
  public final Executor executor =
      Executors.newFixedThreadPool(
          Math.min(4, Math.max(1, Runtime.getRuntime().availableProcessors() - 1)),
          ThumbnailThreadFactory.INSTANCE);



  public static Bitmap createThumbnail(ImageRequest request) {
    File file1;
    int width = 1024;
    // w and width hold the preferred width and height, each capped at 1024 and defaulting to 1024
    // when unset.
    int w = request.getPreferredWidth() > 0 ? Math.min(request.getPreferredWidth(), 1024) : 1024;
    if (request.getPreferredHeight() > 0) {
      width = Math.min(request.getPreferredHeight(), 1024);
    }
    // For a source outside the cache, the target is named from file name, width, height and path
    // hash, e.g. "clip.mp4-200-300" followed by the hash and ".jpg". A cache source keeps its own
    // path, which later disables saving.
    if (!FileUtils2.isCacheFile(file1 = request.getSourceFile())) {
      file1 = new File(Singleton.get(FileManager.class).getCacheDir(), file1.getName() + "-" + w + "-" + width + file1.getAbsolutePath().hashCode() + ".jpg");
    }
    if (!savedThumbnailPaths.contains(file1.getAbsolutePath())) {
      if (file1.exists()) {
        file1.getAbsolutePath();
        int flags = DrawableConverter.DEFAULT_FLAGS;
      }
    }
    String absolutePath = request.getSourceFile().getAbsolutePath();
    // Requests up to 96px get a 96x96 thumbnail, larger ones are scaled down to at most 512px.
    int thumbnailType = 3;
    if (request.getPreferredWidth() > 96 || request.getPreferredHeight() > 96) {
      thumbnailType = 1;
    }
    int flags2 = DrawableConverter.DEFAULT_FLAGS;
    Bitmap bitmap = null;
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(absolutePath);
      // A negative time lets the retriever return whatever frame it considers representative.
      bitmap = retriever.getFrameAtTime(-1);
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (RuntimeException e) {
      e.printStackTrace();
    } finally {
      // Release runs in finally so native retriever resources are freed even when reading fails; a
      // failure leaves bitmap null and the method returns null.
      try {
        retriever.release();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (bitmap == null) {
      bitmap = null;
    } else {
      Bitmap thumbnail;
      if (thumbnailType == 1) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float maxSide = Math.max(bitmapWidth, bitmapHeight);
        // Only frames whose longer side exceeds 512 are scaled, keeping aspect, e.g. 1920x1080
        // times 512/1920 gives 512x288; the full frame is then recycled.
        if (maxSide > 512.0f) {
          float ratio = 512.0f / maxSide;
          thumbnail = Bitmap.createScaledBitmap(bitmap, Math.round(((float) bitmapWidth) * ratio), Math.round(((float) bitmapHeight) * ratio), true);
          bitmap.recycle();
          bitmap = thumbnail;
        }
      } else if (thumbnailType == 3) {
        // Flag 2 is ThumbnailUtils.OPTIONS_RECYCLE_INPUT, which may already recycle the source,
        // hence the isRecycled check; the result is a centre-cropped 96x96 bitmap.
        thumbnail = ThumbnailUtils.extractThumbnail(bitmap, 96, 96, 2);
        if (!bitmap.isRecycled()) {
          bitmap.recycle();
        }
        bitmap = thumbnail;
      }
    }
    if (bitmap == null) {
      return null;
    }
    // A copy is written to the cache file in the background.
    if (!savedThumbnailPaths.contains(file1.getAbsolutePath()) && !file1.equals(request.getSourceFile())) {
      Bitmap newThumbnail = bitmap.copy(bitmap.getConfig(), true);
      if (newThumbnail != null) {
        savedThumbnailPaths.add(file1.getAbsolutePath());
        ActivityStack.post(new ThumbnailSaveTask(newThumbnail, file1));
      }
    }
    return bitmap;
  }

  public VideoThumbnailProducer(Executor executor, ContentResolver contentResolver) {
    super(executor, contentResolver);
  }


  @Override
  public void produceResults(final Consumer<CloseableReference<CloseableImage>> consumer, ProducerContext producerContext) {
    ProducerListener2 producerListener = producerContext.getProducerListener();
    String requestId = producerContext.getId();
    final ImageRequest request = producerContext.getImageRequest();
    final StatefulProducerRunnable<CloseableReference<CloseableImage>> producer = new StatefulProducerRunnable<CloseableReference<CloseableImage>>(consumer, producerListener, producerContext, requestId) {


      @Override
      protected void disposeResult(CloseableReference<CloseableImage> reference) {
        Class<CloseableReference> referenceClass = CloseableReference.class;
        if (reference != null) {
          reference.close();
        }
      }


      @Override
      protected Map<String, String> getExtraMapOnSuccess(CloseableReference<CloseableImage> reference) {
        // Reports "true" or "false" for whether a thumbnail reference was produced.
        return ImmutableMap.of("createdThumbnail", String.valueOf(reference != null));
      }


      @Override
      protected CloseableReference<CloseableImage> getResult() {
        // A null request or a failed frame grab yields a null result instead of an exception.
        Bitmap thumbnail = null;
        if (request != null) {
          Postprocessor postprocessor = request.getPostprocessor();
          VideoThumbnailProducer.VideoThumbnailContext videoThumbnailContext = null;
          if (postprocessor instanceof VideoThumbnailProducer.VideoThumbnailContext) {
            videoThumbnailContext = (VideoThumbnailProducer.VideoThumbnailContext) postprocessor;
            Objects.requireNonNull(videoThumbnailContext);
            System.currentTimeMillis();
          }
          request.getSourceFile().getAbsolutePath();
          thumbnail = createThumbnail(request);
          if (videoThumbnailContext != null) {
            System.currentTimeMillis();
          }
        }
        CloseableReference<CloseableImage> result = null;
        if (thumbnail != null) {
          // Wrapped as full quality with rotation 0, with SimpleBitmapReleaser owning the bitmap
          // from here on.
          result = CloseableReference.of((CloseableImage) CloseableStaticBitmap.of(thumbnail, SimpleBitmapReleaser.getInstance(), ImmutableQualityInfo.FULL_QUALITY, 0));
        }
        return result;
      }
    };
    // Cancelling the pipeline request cancels the runnable, so work that has not started yet is
    // not performed.
    producerContext.addCallbacks(new BaseProducerContextCallbacks() {

      @Override
      public void onCancellationRequested() {
        producer.cancel();
      }
    });
    // Runs on this class's own pool, not on the executor handed to the superclass constructor.
    this.executor.execute(producer);
  }


  /**
   * Empty postprocessor type that getResult recognises with an instanceof check on the request's
   * postprocessor.
   */
  public static class VideoThumbnailContext extends BasePostprocessor {
  }

}
