package unnamed

import kotlin.reflect.KDeclarationContainer

/**
 * Declaration container that represents a package.
 */
interface KPackage : KDeclarationContainer
