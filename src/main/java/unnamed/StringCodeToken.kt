/*
 * Names a parser type for toggle responses decoded to Code<String>.
 */
package unnamed

import com.gushenge.core.beans.Code

class StringCodeToken : SimpleParser<Code<String>>()
