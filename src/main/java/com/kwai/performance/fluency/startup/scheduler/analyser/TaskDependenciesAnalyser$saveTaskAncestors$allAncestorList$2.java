/*
 * Gson type token that keeps the List<? extends String> generic type when parsing ancestor lists.
 */
package com.kwai.performance.fluency.startup.scheduler.analyser;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TaskDependenciesAnalyser$saveTaskAncestors$allAncestorList$2 extends TypeToken<List<? extends String>> {
}
