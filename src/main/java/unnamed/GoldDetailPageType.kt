/*
 * Binds SimpleParser's type argument to Codes<GoldDetail>, like GoldDetailCodesType.
 */
package unnamed

import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.GoldDetail

class GoldDetailPageType : SimpleParser<Codes<GoldDetail>>()
