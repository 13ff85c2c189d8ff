package unnamed

/**
 * Declaration container that represents a package.
 */
interface KPackage : KDeclarationContainer
