/*
 * Stores bridge methods in a concurrent map keyed by namespace, then method name, and serves
 * listing and lookup from it. The configured app id acts as an alias namespace: listing adds each
 * permitted method name of other namespaces to its list, and a lookup under it that misses falls
 * back to searching all namespaces. A null name check permits everything. Both paths read
 * BridgeCenter.config with !!, so config must be set first.
 */
package bridge

import app.bridge.core.NativeBridgeMethod
import com.kwai.bridge.BridgeCenter
import java.util.concurrent.ConcurrentHashMap

/**
 * 对方法的注册是否有权限验证
 */
class MethodRegistry : MethodSource {
    @JvmField
    val namespaceMethods = ConcurrentHashMap<String, ConcurrentHashMap<String, NativeBridgeMethod<*>>>()
    override fun listMethods(): Map<String, List<String>> {
        val foundMethods = HashMap<String, MutableList<String>>()
        val appId = BridgeCenter.config!!.appId
        if (!appId.isNullOrEmpty()) {
            // Creating the app id list up front lets the loop below add aliased names even when no
            // namespace is registered under the app id.
            foundMethods[appId] = mutableListOf()
        }

        for (nameSpace in namespaceMethods.keys) {
            val methods = foundMethods.getOrPut(nameSpace) { mutableListOf() }
            namespaceMethods[nameSpace]?.keys?.let {
                methods.addAll(it)
                it.forEach { methodName ->
                    if (nameSpace != appId && (BridgeCenter.config!!.nameCheck == null
                        || BridgeCenter.config!!.nameCheck?.check(nameSpace, methodName) == true)
                    ) {
                        (foundMethods[appId] as MutableList<String>?)?.add(methodName)
                    }
                }
            }
        }
        return foundMethods
    }

    override fun getMethod(nameSpace: String, methodName: String): NativeBridgeMethod<*>? {
        val methodNameMapper: ConcurrentHashMap<String, NativeBridgeMethod<*>>? = namespaceMethods[nameSpace]
        var method: NativeBridgeMethod<*>? = methodNameMapper?.get(methodName)
        if (method == null && nameSpace == BridgeCenter.config!!.appId) {
            if ((BridgeCenter.config!!.nameCheck == null || BridgeCenter.config!!.nameCheck?.check(
                    nameSpace,
                    methodName
                ) == true)
            ) {
                // ConcurrentHashMap key order is unspecified, so when several namespaces share a
                // name, which one is returned is not fixed.
                for (nameSpace in namespaceMethods.keys) {
                    val nextInvoker: NativeBridgeMethod<*>? = namespaceMethods[nameSpace]?.get(methodName)
                    if (nextInvoker != null) {
                        method = nextInvoker
                        break
                    }
                }
            }
        }
        return method
    }
}
