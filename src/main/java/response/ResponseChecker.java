package response;

import com.velbeno.retrofit.model.KwaiException;

import io.reactivex.functions.Consumer;

import network.ApiResponse;

/**
 * An answer whose result is not 1 (success) fails with a KwaiException carrying its result and
 * message.
 */
public class ResponseChecker implements Consumer<Object> {

    @Override
    public void accept(Object answer) throws Exception {
        if (answer instanceof ApiResponse && ((ApiResponse<?>) answer).result != 1) {
            throw new KwaiException((ApiResponse<?>) answer);
        }
    }
}
