package com.gushenge.core.beans

/** One security item, its kind (0: real name) and its state, such as 实名认证 / 已认证. */
data class MeNav(val name: String, val status: String, val type: Int)
