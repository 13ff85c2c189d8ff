// Stand-in for JVerify's (a one-tap phone sign-in service) login page settings: the builder keeps
// what it is given; no sign-in page is shown from it here.
package cn.jiguang.verifysdk.api

class JVerifyUIConfig private constructor(val settings: Map<String, Any>) {

    class Builder {
        private val settings = LinkedHashMap<String, Any>()

        private fun set(key: String, value: Any) = apply { settings[key] = value }

        fun setStatusBarColorWithNav(value: Boolean) = set("statusBarColorWithNav", value)
        fun setNavColor(value: Int) = set("navColor", value)
        fun setNavText(value: String) = set("navText", value)
        fun setStatusBarDarkMode(value: Boolean) = set("statusBarDarkMode", value)
        fun setNavTextColor(value: Int) = set("navTextColor", value)
        fun setNavReturnImgPath(value: String) = set("navReturnImgPath", value)
        fun setNavReturnBtnWidth(value: Int) = set("navReturnBtnWidth", value)
        fun setNavReturnBtnHeight(value: Int) = set("navReturnBtnHeight", value)
        fun setLogBtnImgPath(value: String) = set("logBtnImgPath", value)
        fun setPrivacyState(value: Boolean) = set("privacyState", value)
        fun setAppPrivacyColor(base: Int, clause: Int) = set("appPrivacyColor", base to clause)
        fun setNumberColor(value: Int) = set("numberColor", value)
        fun build() = JVerifyUIConfig(settings)
    }
}
