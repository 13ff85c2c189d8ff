/*
 * Names a parser type for responses decoded to Codes<SmallAccountGame>.
 */
package unnamed

import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.SmallAccountGame

class SmallGameListToken : SimpleParser<Codes<SmallAccountGame>>()
