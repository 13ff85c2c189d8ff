/*
 * Represents a package as a declaration container backed by a Java class, for use without full
 * Kotlin reflection. Equality, hashing and toString derive from jClass alone, and reading members
 * always throws.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.jvm.KotlinReflectionNotSupportedError as ReflectionNotSupportedError
import kotlin.jvm.internal.ClassBasedDeclarationContainer as ClassDeclarationContainer
import kotlin.reflect.KCallable

// Package backed by a Java class; members cannot be listed without Kotlin reflection.
@SinceKotlin("1.1")
internal class ClassBasedPackage(override val jClass: Class<*>, private val moduleName: String) : ClassDeclarationContainer {
    override val members: Collection<KCallable<*>>
        get() = throw ReflectionNotSupportedError()

    /**
     * moduleName is not compared, so one class under two module names counts as equal.
     */
    override fun equals(other: Any?): Boolean =
        other is ClassBasedPackage && jClass == other.jClass

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String =
        "${jClass} (Kotlin reflection is not available)"
}
