package unnamed

/** An Intent extra of a type that an Intent can't carry. */
class IntentExtraException(message: String) : RuntimeException(message)
