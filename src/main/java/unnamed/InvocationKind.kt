package unnamed

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

/**
 * Describes the number of times that a function may be called.
 * 描述函数可能被调用的次数
 */
@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
public enum class InvocationKind {
    /**
     * 该函数最多被调用一次
     */
    @ContractsDsl AT_MOST_ONCE,

    /**
     * 该函数至少被调用一次
     */
    @ContractsDsl AT_LEAST_ONCE,

    /**
     * 该函数正好被调用一次
     */
    @ContractsDsl EXACTLY_ONCE,

    /**
     * 该函数被调用的次数未知
     */
    @ContractsDsl UNKNOWN,
}
