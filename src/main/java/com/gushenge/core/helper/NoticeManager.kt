package com.gushenge.core.helper

import unnamed.AppApi

/** Whether the notice board has notices, for the dot on the user centre. */
object NoticeManager {

    fun observeHasNotice(listener: (Boolean) -> Unit) {
        AppApi.loadNotices(1) { _, _, notices -> listener(!notices.isNullOrEmpty()) }
    }
}
