package unnamed

import com.gushenge.core.beans.Code

class StringCodeToken : TypeToken<Code<String>>()
