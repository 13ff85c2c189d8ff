package unnamed

import com.gushenge.core.beans.Code

class FetchCodeToken : TypeToken<Code<String>>()
