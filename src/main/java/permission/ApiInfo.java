/*
 * Identifies one bridge API by its namespace and method name, with value equality so two instances
 * naming the same API compare equal and hash alike.
 */
package permission;

import java.util.Objects;

/**
 * One bridge API a page may call: its namespace and method name.
 */
public final class ApiInfo {
    public final String namespace;
    public final String methodName;

    public ApiInfo(String namespace, String methodName) {
        this.namespace = namespace;
        this.methodName = methodName;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ApiInfo)) {
            return false;
        }
        ApiInfo info = (ApiInfo) other;
        // Objects.equals allows null fields: two infos with null namespaces and equal method names
        // are equal.
        return Objects.equals(namespace, info.namespace) && Objects.equals(methodName, info.methodName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, methodName);
    }

    @Override
    public String toString() {
        return namespace + "." + methodName;
    }
}
