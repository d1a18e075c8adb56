package com.kwai.network.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The init modes besides NORMAL in which a task still runs; a task without it runs only in NORMAL.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskPriority {
    InitConfig.InitMode[] value();
}
