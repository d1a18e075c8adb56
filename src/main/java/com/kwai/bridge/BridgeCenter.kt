/*
 * Holds one shared module registry, a dispatcher built over that registry, and the flags and locks
 * for lazy initialisation. sendRequest and registerModule both call ensureInit first, which runs
 * the configured init runnable at most once under initLock. sendRequest also runs the register
 * runnable once under registerLock, then dispatches. registerModule adds the module to the
 * registry's namespace lists and class map. Both dereference config with !!, so config must be set
 * before either is called.
 */
package com.kwai.bridge

import com.facebook.appevents.n
import bridge.RequestDispatcher
import app.bridge.core.BridgeFunctionRegistry
import app.bridge.core.BridgeModule
import app.bridge.core.BridgeBinding as BridgeModuleEntry
import game.config.BridgeCenterConfig
import bridge.BridgeCallNode
import app.bridge3.BridgeRequestContext as RequestHostInfo
import bridge.BridgeDispatcher
import bridge.ModuleProvider

/**
 * 桥接模块的注册与请求分发中心，支持延迟初始化
 */
object BridgeCenter {

    @JvmField
    val moduleRegistry = BridgeFunctionRegistry()
    @JvmField
    val dispatcher = RequestDispatcher(ModuleProvider(), moduleRegistry)
    @JvmField
    val eventLogger = n()
    /**
     * functionFinder and apiIndex are the dispatcher object itself under other names, not separate
     * instances.
     */
    @JvmField
    val functionFinder = dispatcher
    @JvmField
    val apiIndex = dispatcher
    @JvmField
    val syncDispatcher = BridgeDispatcher(true)
    @JvmField
    val asyncDispatcher = BridgeDispatcher(false)

    /**
     * Becomes true only after mRunnable returns without throwing.
     */
    @Volatile
    @JvmField
    var initialized: Boolean = false
    /**
     * Set in runInitRunnable's finally block, so it is true after any finished attempt, successful
     * or not.
     */
    @Volatile
    @JvmField
    var initFinished: Boolean = false
    @Volatile
    @JvmField
    var initializing: Boolean = false
    @Volatile
    @JvmField
    var registerFinished: Boolean = false

    @JvmField
    var config: BridgeCenterConfig? = null
    @Volatile
    @JvmField
    var configInitialized: Boolean = false
    @JvmField
    var lazyInitConfig: LazyInitConfig? = null

    @JvmField
    val initLock = Object()
    @JvmField
    val registerLock = Object()

    interface InitListener {
        fun onInitStart()
        fun onInitFinish(isSuccess: Boolean, throwable: Throwable?)
        fun onRegisterStart()
        fun onRegisterFinish(isSuccess: Boolean, throwable: Throwable?)
    }

    /**
     * @property mPreInitInSubThread default true,在子线程执行
     */
    open class LazyInitConfig(
        val mRunnable: Runnable,
        val mRegisterRunnable: Runnable,
        val mInitListener: InitListener? = null,
        val mPreInitInSubThread: Boolean = true
    )

    @JvmStatic
    fun ensureInit(): Boolean {
        if (initialized) return true
        /**
         * A finished but failed attempt is never retried; every later call logs and returns false.
         */
        if (initFinished) {
            config?.errorLogger?.logError("BridgeCenter", "ensureInit: with delayInit failed", null)
            return false
        }
        /**
         * The same check is repeated inside runInitRunnable under the lock, so only the first
         * thread that gets in runs mRunnable.
         */
        synchronized(initLock) {
            return runInitRunnable()
        }
    }

    @JvmStatic
    fun runRegisterRunnable() {
        // registerFinished is set in the finally block, so the register runnable runs at most once
        // even when it throws.
        if (registerFinished) return
        config?.errorLogger?.logError("BridgeCenter", "runRegisterRunnable", null)
        if (registerFinished) {
            config?.errorLogger?.logError("BridgeCenter", "runRegisterRunnable has finished", null)
            return
        }
        synchronized(registerLock) {
            try {
                config?.errorLogger?.logError("BridgeCenter", "runRegisterRunnable in sync", null)
                if (lazyInitConfig == null) {
                    // With no config supplied, DefaultLazyInitConfig is created by reflection and
                    // cast, so it must have a no-argument constructor.
                    lazyInitConfig = DefaultLazyInitConfig::class.java.newInstance() as LazyInitConfig
                }
                if (!registerFinished) {
                    lazyInitConfig!!.mInitListener?.onRegisterStart()
                    lazyInitConfig!!.mRegisterRunnable.run()
                    lazyInitConfig!!.mInitListener?.onRegisterFinish(true, null)
                } else {
                    config?.errorLogger?.logError("BridgeCenter", "runRegisterRunnableSync has finished", null)
                }
            } catch (throwable: Throwable) {
                // The failure is reported to the listener only and is not rethrown to the caller.
                lazyInitConfig!!.mInitListener?.onRegisterFinish(false, throwable)
            } finally {
                registerFinished = true
            }
        }
    }

    fun runInitRunnable(): Boolean {
        config?.errorLogger?.logError("BridgeCenter", "runInitRunnable", null)
        if (lazyInitConfig == null) {
            lazyInitConfig = DefaultLazyInitConfig::class.java.newInstance() as LazyInitConfig
        }
        // synchronized is re-entrant, so if mRunnable itself calls ensureInit on the same thread
        // it lands here. It then gets the current value, false, instead of recursing.
        if (initializing) { //正在初始化（当前线程重入），直接返回当前结果
            val result = initialized
            return result
        }
        try {
            if (initialized) {
                return true
            }
            initializing = true
            lazyInitConfig!!.mInitListener?.onInitStart()
            lazyInitConfig!!.mRunnable.run()
            initialized = true
            lazyInitConfig!!.mInitListener?.onInitFinish(true, null)
        } catch (throwable: Throwable) {
            lazyInitConfig?.mInitListener?.onInitFinish(false, throwable)
        } finally {
            initializing = false
            initFinished = true
        }
        // Returns true on success and false if mRunnable threw.
        return initialized
    }

    fun sendRequest(callNode: BridgeCallNode): Map<String, List<String>> {
        ensureInit()
        runRegisterRunnable()

        // Pairs the request's node with config's callNode; the three remaining fields are passed
        // as empty strings.
        val info: RequestHostInfo = RequestHostInfo(callNode, config!!.callNode, "", "", "")

        return dispatcher.dispatch(info)
    }

    /**
     * 注册BridgeModule
     * @throws IllegalStateException 如果配置了 checkDuplicates 参数，并且发现重复注册，且配置了 throwOnDuplicate 参数（或配置为空），则抛出异常
     */
    @JvmStatic
    fun <T : BridgeModule> registerModule(clz: Class<T>, impl: T) {
        ensureInit()

        val entry = BridgeModuleEntry(clz, impl)
        val registry = this.moduleRegistry
        val config = config!!
        // Duplicate detection is done only in debug mode.
        if (config.debug) {
            val old = registry.getBridge(clz)
            if (old != null) {
                val throwable = IllegalStateException("duplication BridgeModule : old $old new $impl")
                // init config info
                val info: RequestHostInfo = RequestHostInfo(null, this.config!!.callNode, "", "", "")

                if (info.error == null) {
                    info.error = throwable
                }
                // When throwEx is false, the error goes to errorListener with code -1 and
                // registration continues. The duplicate is then added as well.
                if (this.config == null || this.config!!.throwEx) {
                    throw throwable
                } else {
                    this.config!!.errorListener?.onError(info, -1, throwable)
                }
            }
        }
        // The list for a namespace is created on first use and appended to afterwards, so repeated
        // registrations pile up there. The classBridges entry for clz is simply replaced.
        var groupList = registry.bridgesByNamespace[impl.nameSpace] as MutableList<BridgeModuleEntry<BridgeModule>>?
        if (groupList == null) {
            groupList = ArrayList<BridgeModuleEntry<BridgeModule>>()
            registry.bridgesByNamespace[impl.nameSpace] = groupList as List<BridgeModuleEntry<*>>
        }
        groupList.add(entry as BridgeModuleEntry<BridgeModule>)
        (registry.classBridges.value as HashMap<Class<*>, BridgeModuleEntry<*>>)[clz] = entry
        // With optimizeIdleCall off, the module is also registered directly with the dispatcher
        // under its namespace.
        if (!this.config!!.optimizeIdleCall) {
            dispatcher.register(impl.nameSpace, clz, impl)
        }
    }

}
