/*
 * Finds, through reflection, the name of the Java module that holds a continuation's class. The
 * three method lookups are resolved on the first call and cached in cachedInfo. Any failure during
 * that lookup caches UNAVAILABLE, and after that every call returns null without retrying.
 */
package unnamed

import java.lang.reflect.Method

import kotlin.jvm.JvmField

// 通过反射读取类所在模块的名称（Java 9+），查找到的方法会被缓存
internal object ModuleNameResolver {

    class ModuleInfo(
        @JvmField val getModule: Method?,
        @JvmField val getDescriptor: Method?,
        @JvmField val moduleName: Method?,
    )

    private val UNAVAILABLE = ModuleInfo(null, null, null)

    @JvmField
    var cachedInfo: ModuleInfo? = null

    private fun resolveModuleInfo(continuation: ContinuationBase): ModuleInfo {
        return try {
            val getModule: Method = Class::class.java.getDeclaredMethod("getModule")
            // A null class loader throws NullPointerException here, which the catch turns into
            // UNAVAILABLE.
            val moduleClass: Class<*> = continuation::class.java.classLoader.loadClass("java.lang.Module")
            val getDescriptor: Method = moduleClass.getDeclaredMethod("getDescriptor")
            val moduleDescriptorClass: Class<*> = continuation::class.java.classLoader
                .loadClass("java.lang.module.ModuleDescriptor")
            val moduleName: Method = moduleDescriptorClass.getDeclaredMethod("name")
            ModuleInfo(getModule, getDescriptor, moduleName).also { cachedInfo = it }
        } catch (_: Exception) {
            UNAVAILABLE.also { cachedInfo = it }
        }
    }

    fun getModuleName(continuation: ContinuationBase): String? {
        val info = cachedInfo ?: resolveModuleInfo(continuation)
        if (info === UNAVAILABLE) return null
        val module: Any = info.getModule?.invoke(continuation::class.java) ?: return null
        // Unnamed modules have no descriptor, so classes outside a named module yield null here.
        val descriptor: Any = info.getDescriptor?.invoke(module) ?: return null
        return info.moduleName?.invoke(descriptor) as? String
    }
}
