/*
 * An empty parser subclass that fixes the type argument to Code<String>.
 */
package unnamed

import com.gushenge.core.beans.Code

class PlainCodeStringType:SimpleParser<Code<String>>()
