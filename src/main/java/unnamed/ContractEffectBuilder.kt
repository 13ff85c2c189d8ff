package unnamed

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

/**
 * contract 构建器块中用于声明条件效果的接口。
 *
 * @since 1.3
 */
@ExperimentalContracts
@SinceKotlin("1.3")
@ContractsDsl
public interface ContractEffectBuilder : ContractScope2 {
    /**
     * 以 [booleanExpression] 为条件构建一个条件效果声明。
     */
    @ExperimentalContracts
    @ContractsDsl
    public fun conditionalEffect(booleanExpression: Boolean): ConditionalEffectDeclaration
}
