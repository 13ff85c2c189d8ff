package com.gushenge.core.beans

/** The user's profile. */
data class UserInfo(val pet_name: String, val gender: String, val user_name: String, val birthday: String, val email: String)
