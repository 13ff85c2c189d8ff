/*
 * A KType that can also supply a Java reflection Type, possibly null.
 */
package unnamed

import java.lang.reflect.Type

import kotlin.SinceKotlin
import kotlin.reflect.KType

@SinceKotlin("1.4")
interface JavaKType : KType {
    val javaType: Type?
}
