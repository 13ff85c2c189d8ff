package unnamed

import com.gushenge.core.beans.Code
import com.gushenge.core.beans.SmsResult

/**
 * Fixes the type argument to Code<SmsResult>; sendSmsCode hands an instance to toParser.
 */
class SmsResultCodeType : SimpleParser<Code<SmsResult>>()
