/*
 * Turns a module object into a map from function name to function by reflection over the given
 * type. Each marked method becomes a SyncBridgeMethod bound to the module, carrying its parameter
 * descriptions and the mark's return key, thread and success settings.
 */
package bridge;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bridge.BridgeMethod;
import app.bridge.BridgeParam;
import app.bridge.core.NativeBridgeMethod;
import app.bridge.core.SyncBridgeMethod;

/**
 * Makes a bridge module's web functions: one for each method of its interface marked
 * {@link BridgeMethod}, named by the mark, its parameters filled by type or by their
 * {@link BridgeParam} key.
 */
public class ModuleProvider {

    public Map<String, NativeBridgeMethod<?>> methodsOf(Class<?> type, Object module) {
        Map<String, NativeBridgeMethod<?>> methods = new HashMap<>();
        // getMethods sees public methods only, inherited ones included.
        for (Method method : type.getMethods()) {
            BridgeMethod mark = method.getAnnotation(BridgeMethod.class);
            if (mark == null) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            Annotation[][] marks = method.getParameterAnnotations();
            List<SyncBridgeMethod.ParamInfo> params = new ArrayList<>();
            for (int i = 0; i < types.length; i++) {
                BridgeParam param = null;
                for (Annotation annotation : marks[i]) {
                    if (annotation instanceof BridgeParam) {
                        param = (BridgeParam) annotation;
                    }
                }
                // A parameter without BridgeParam keeps its position and type but gets an empty
                // key and false, the flag that sets it apart from a keyed one.
                params.add(new SyncBridgeMethod.ParamInfo(i, param != null ? param.value() : "", types[i], param != null));
            }
            // Two methods marked with the same name overwrite each other, and the one put last
            // stays.
            methods.put(mark.value(), new SyncBridgeMethod<>(module, method, params, mark.returnKey(),
                    mark.forceMainThread(), mark.notifySuccess()));
        }
        return methods;
    }
}
