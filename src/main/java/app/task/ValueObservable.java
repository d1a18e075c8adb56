/*
 * Emits the value given at construction as a single item and then completes. subscribe casts this
 * to RxUtils.ConsumingObservable to reach its consumer, so any other subclass throws
 * ClassCastException when subscribed.
 */
package app.task;

import com.velbeno.gifshow.dialog.ObservableBox;
import com.velbeno.retrofit.model.KwaiException;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

import rxutil.RxUtils;

public abstract class ValueObservable<T> implements ObservableOnSubscribe<T> {
    public final T value;

    public ValueObservable(T value) {
        this.value = value;
    }

    // 先交给子类持有的 consumer 处理，再发送数据，完成
    @Override
    public void subscribe(ObservableEmitter<T> emitter)
            throws ObservableBox.CancelException, KwaiException, IOException, InterruptedException, ExecutionException, JSONException {
        // If the consumer throws, onNext and onComplete are skipped and the exception leaves
        // subscribe; Observable.create then passes it to the observer's onError.
        T value = this.value;
        ((RxUtils.ConsumingObservable) this).consumer.accept(value);
        emitter.onNext(this.value);
        emitter.onComplete();
    }
}
