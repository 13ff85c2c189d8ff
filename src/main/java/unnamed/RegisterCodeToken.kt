/*
 * Names a parser type for registration responses decoded to Code<String>.
 */
package unnamed

import com.gushenge.core.beans.Code

class RegisterCodeToken : SimpleParser<Code<String>>()
