package com.tellerel.core.http.bean

/** A member right's icon, in its chosen and plain forms. */
data class Icon(val title: String, val icon: String, val icon_no: String)
