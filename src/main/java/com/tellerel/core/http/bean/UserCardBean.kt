package com.tellerel.core.http.bean

/** The real name and ID card number bound to the account. */
data class UserCardBean(val name: String, val idcard: String)
