package bridge;

import app.bridge.core.NativeBridgeMethod;

import java.util.List;
import java.util.Map;

/**
 * The bridge functions by namespace and name.
 */
public interface MethodSource {
    Map<String, List<String>> listMethods();

    NativeBridgeMethod<?> getMethod(String nameSpace, String methodName);
}
