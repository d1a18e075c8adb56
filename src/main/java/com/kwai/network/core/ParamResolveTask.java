/*
 * Resolves each value in params.values in place against the context's template data, dispatches
 * the params, then puts back a copy of the values taken before resolution.
 */
package com.kwai.network.core;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ParamResolveTask extends TemplateTask<TemplateParams> {
  @Override
  public boolean resolveTemplates() {
    // The copy is taken before the loop overwrites entries through setValue.
    Map originalValues = this.params.values == null ? null : new HashMap<String, String>(this.params.values);
    Map<String, String> valuesMap = this.params.values;
    // With no values map, nothing is dispatched and false is returned.
    if (valuesMap == null) {
      return false;
    }
    for (Map.Entry<String, String> entry : valuesMap.entrySet()) {
      String replaceContent = ExecutorFactory.resolveTemplate(this.context.templateData, entry.getValue());
      // A null or empty resolution keeps the entry's original value.
      if (!TextUtils.isEmpty(replaceContent)) {
        entry.setValue(replaceContent);
      }
    }
    this.context.dispatcher.dispatch(this.params);
    // put the unresolved values back after dispatching
    if (originalValues != null && originalValues.size() > 0) {
      this.params.values = originalValues;
    }
    return true;
  }

  public ParamResolveTask(TaskContext context, TemplateParams params) {
    super(context, params);
  }
}
