/*
 * Gson type token that keeps the Map<String, ? extends String> generic type when reading or
 * writing JSON.
 */
package com.kwai.performance.fluency.startup.scheduler.analyser;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class TaskDependenciesAnalyser$saveAnalysisResult$resultMap$1 extends TypeToken<Map<String, ? extends String>> {
}
