package com.gushenge.core.beans

/** A game category. */
typealias Sort = com.tellerel.core.http.bean.GameLeftBeanItem
