package v70;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Retries of an API method: how many times, and the wait step in milliseconds (the n-th retry
 * waits n steps).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RetryConfig {
    int reties() default 1;

    int multi() default 1000;
}
