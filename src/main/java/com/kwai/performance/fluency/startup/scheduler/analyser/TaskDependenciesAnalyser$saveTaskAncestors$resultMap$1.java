/*
 * Gson type token that keeps the nested Map<String, List<String>> generic type when reading or
 * writing JSON.
 */
package com.kwai.performance.fluency.startup.scheduler.analyser;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class TaskDependenciesAnalyser$saveTaskAncestors$resultMap$1 extends TypeToken<Map<String, ? extends List<? extends String>>> {
}
