package com.tellerel.core.http.bean

data class AppraiseBean(val code: Int, val message: String, val data: ArrayList<AppraiseBeanItem>)
