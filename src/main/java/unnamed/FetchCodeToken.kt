/*
 * Names a parser type for responses whose body decodes to Code<String>.
 */
package unnamed

import com.gushenge.core.beans.Code

class FetchCodeToken : SimpleParser<Code<String>>()
