package app.support;

import function.LazySupplier;
import lang.KotlinUnit;

public interface RequestExecutor {

  ExecutionTiming execute(String name, LazySupplier<KotlinUnit> block);
}
