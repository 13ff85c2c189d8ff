package com.gushenge.core.beans

class UserCenter {
    /** A circle of the user centre. */
    data class QuanziList(val name: String, val icon: String, val id: String)
}
