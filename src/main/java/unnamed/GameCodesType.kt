package unnamed

import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.Game

/**
 * Fixes the type argument to Codes<Game>; searchGames hands an instance to toParser.
 */
class GameCodesType : SimpleParser<Codes<Game>>()
