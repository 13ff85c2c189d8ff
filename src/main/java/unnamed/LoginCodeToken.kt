package unnamed

import com.gushenge.core.beans.Code

class LoginCodeToken : TypeToken<Code<String>>()
