package com.tellerel.core.http.bean

data class UserGameListBean(val code: Int, val message: String)
