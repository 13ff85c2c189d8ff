/*
 * Names a parser type for login responses decoded to Code<String>.
 */
package unnamed

import com.gushenge.core.beans.Code

class LoginCodeToken : SimpleParser<Code<String>>()
