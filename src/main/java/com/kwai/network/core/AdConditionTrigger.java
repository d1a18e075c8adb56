/*
 * Trigger that tests ordered groups of logic conditions against page and component variable state.
 * execute walks the groups in order; the first group whose result is true runs its actions,
 * reports through onTriggered and ends the scan with true. reset just stops the trigger.
 */
package com.kwai.network.core;

import java.util.Map;

public class AdConditionTrigger extends BaseTrigger<RepeatedMessage> {
    public final RepeatedMessage condition;

    public AdConditionTrigger(PageContext injector, Map<Integer, TriggerListener> injectorMap, RepeatedMessage condition) {
        super(injector, injectorMap, condition);
        this.condition = condition;
    }

    @Override
    public void reset() {
        stop();
    }

    @Override
    public boolean execute() {
        AdLogger.debug("ADBrowserLogger", "触发器将要执行了execute 触发器类型：ADConditionTrigger 触发器key: " + getKey());
        LogicGroup[] gorupList = condition.items;
        if (gorupList == null) {
            return false;
        }

        // Each operator evaluation gets the matching observer's inactiveValues map.
        VariableObserver variableObserver = pageContext.variableObserver;
        ComponentVariableObserver componentVariableObserver = pageContext.componentVariableObserver;
        Map<String, String> varibleInactiveValueCache = variableObserver.inactiveValues;
        Map<Integer, ComponentVariable> componentVaribleInactiveValueCache = componentVariableObserver.inactiveValues;
        for (LogicGroup logicOr : gorupList) {
            Boolean result = null;
            if (logicOr.actions != null && logicOr.operators != null) {
                int method = logicOr.method;
                LogicOperator[] logicList = logicOr.operators;

                // Method 1 starts the running value at false, any other method at true. Each
                // operator evaluation takes the running value and returns the next one, so the
                // observer decides how values combine.
                boolean and = (method != 1);
                for (LogicOperator operator : logicList) {
                    VariableCondition var = operator.variable;
                    ComponentVariable cvar = operator.componentVariable;
                    // An operator must carry exactly one of variable or componentVariable; with
                    // neither or both it is logged and skipped, and the running value is
                    // unchanged.
                    if (var == null && cvar == null) {
                        AdLogger.error("ADBrowserLogger", "LogicOperator 条件和变量都为空");
                    } else if (var == null || cvar == null) {
                        if (var != null) {
                            and =
                                    variableObserver.evaluate(varibleInactiveValueCache, method, and, operator);
                        }
                        if (cvar != null) {
                            and = componentVariableObserver.evaluate(componentVaribleInactiveValueCache, method,
                                    and, operator);
                        }
                    } else {
                        AdLogger.error("ADBrowserLogger", "LogicOperator 条件和变量都不为空，两者只能有一个不为空");
                    }
                }

                // Method 3 inverts the folded value, so a group that folds to true does not fire.
                if (method == 3) {
                    and = !and;
                }
                result = and;
            } else {
                // A group without actions or operators leaves result null and never fires.
                AdLogger.error("ADBrowserLogger", "LogicOperator 逻辑单元组或执行Action为空");
            }
            if (result != null && result) {
                runActions(logicOr.actions);
                onTriggered();
                return true;
            }
        }
        return false;
    }
}
