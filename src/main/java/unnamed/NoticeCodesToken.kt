/*
 * Names a parser type for paged responses decoded to Codes<Notice>.
 */
package unnamed

import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.Notice

class NoticeCodesToken : SimpleParser<Codes<Notice>>()
