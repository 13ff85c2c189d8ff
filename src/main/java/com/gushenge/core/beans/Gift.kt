package com.gushenge.core.beans

/** A gift of the gift list, with the signed-in user's code of it (empty until taken) and whether it was redeemed (1). */
data class Gift(val id: String, val cardname: String, val content: String, val end_time: String, val code: String, val redeemed: Int)
