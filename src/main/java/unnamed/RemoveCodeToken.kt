/*
 * Names a parser type for remove responses decoded to Code<String>.
 */
package unnamed

import com.gushenge.core.beans.Code

class RemoveCodeToken : SimpleParser<Code<String>>()
