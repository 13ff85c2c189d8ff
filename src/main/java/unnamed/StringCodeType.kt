package unnamed

import com.gushenge.core.beans.Code

/**
 * Fixes the type argument to Code<String>; submitValue hands an instance to toParser.
 */
class StringCodeType : SimpleParser<Code<String>>()
