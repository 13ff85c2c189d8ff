package unnamed

import com.gushenge.core.beans.Code

class RegisterCodeToken : TypeToken<Code<String>>()
