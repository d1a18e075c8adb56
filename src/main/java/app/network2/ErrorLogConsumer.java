package app.network2;

import io.reactivex.functions.Consumer;

import java.util.Random;

/**
 * Global RxJava error handler forwarding errors to the network config.
 */
public final class ErrorLogConsumer implements Consumer {
     /**
      * Installed as the RxJava global error handler by ApiClient's static block.
      */
     public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

     @Override
     public final void accept(Object error) {
          Random random = ApiClient.random;
          // Passes no context and false, so the error is handled without anything being shown.
          ResourceLoadInfo.networkConfig.handleError(null, (Throwable) error, false);
     }
}
