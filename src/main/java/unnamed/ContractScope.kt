/*
 * Declares no members; only adds contract DSL annotations to ContractEffectBuilder.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
public interface ContractScope : ContractEffectBuilder
