package app.bridge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Bridge method annotation, retained at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface BridgeMethod {

    /**
     * Key under which the result is returned.
     */
    String returnKey() default "";

    /**
     * Bridge method name.
     */
    String value();


    /**
     * Returns true to run on the main thread.
     */
    boolean forceMainThread() default false;

    /**
     * Returns true to report success after execution.
     */
    boolean notifySuccess() default false;
}
