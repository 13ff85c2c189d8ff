package unnamed

import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.GoldDetail

/**
 * Fixes the type argument to Codes<GoldDetail>; loadGoldDetails hands an instance to toParser.
 */
class GoldDetailCodesType : SimpleParser<Codes<GoldDetail>>()
