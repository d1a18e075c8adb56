/*
 * Cancels an in-flight OkHttp call when the image pipeline asks to cancel the request this object
 * was registered on. On the main looper the cancel is handed to an executor, and on any other
 * thread it runs at once.
 */
package app.image.okhttp;

import android.os.Looper;

import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.velbeno.utility.ResourceLoadComparator;

import java.util.concurrent.ExecutorService;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class CancellableCall extends BaseProducerContextCallbacks {

    public final Call call;
    public final OkHttpClient client;

    @Override
    public void onCancellationRequested() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // cancel away from the main thread
            Dispatcher dispatcher = this.client.dispatcher();
            // A static flag picks the executor: the one from ActivityStack when the flag is set,
            // otherwise the executor of the client's own dispatcher.
            ExecutorService executorService = ResourceLoadComparator.sharedExecutorEnabled ? threads.ActivityStack.getExecutor() : dispatcher.executorService();
            executorService.execute(this.call::cancel);
            return;
        }
        this.call.cancel();
    }

    public CancellableCall(OkHttpNetworkFetcher okHttpNetworkFetcher, Call call, OkHttpClient okHttpClient) {
        this.call = call;
        this.client = okHttpClient;
    }
}
