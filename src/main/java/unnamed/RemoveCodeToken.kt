package unnamed

import com.gushenge.core.beans.Code

class RemoveCodeToken : TypeToken<Code<String>>()
