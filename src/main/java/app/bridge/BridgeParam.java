package app.bridge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Bridge parameter metadata, retained at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface BridgeParam {

    /**
     * Bridge parameter name.
     */
    String value() default "";
}
