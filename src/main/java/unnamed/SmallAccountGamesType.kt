package unnamed

import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.SmallAccountGame

/**
 * Fixes the type argument to Codes<SmallAccountGame>; loadSmallAccountGames passes it to toParser.
 */
class SmallAccountGamesType : SimpleParser<Codes<SmallAccountGame>>()
