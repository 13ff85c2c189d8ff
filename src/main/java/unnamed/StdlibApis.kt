/*
 * Empty public functions that carry only SinceKotlin and WasExperimental annotations.
 */
package unnamed

@SinceKotlin("1.1")
public fun firstStableApi() {}

@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
public fun experimentalStdlibApi() {}

@SinceKotlin("1.1")
public fun secondStableApi() {}
