package com.tellerel.core.http.bean

data class ServiceTimeBean(val code: Int, val message: String)
