package com.tellerel.core.http.bean

/** Whether account deregistration is offered: status "1" shows it. */
data class ZhuxiaoStatus(val status: String)
