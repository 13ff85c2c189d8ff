package com.gushenge.core.beans

/** One security item and its state, such as 实名认证 / 已认证. */
data class MeNav(val name: String, val status: String)
