package com.gushenge.core.beans

/** The account's security items (real name, phone...) with their state, and the bound phone. */
data class Safety(val nav: ArrayList<MeNav>, val phone: String)
