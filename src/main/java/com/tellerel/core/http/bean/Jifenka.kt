package com.tellerel.core.http.bean

/** A points-card package of the member centre. */
data class Jifenka(val name: String, val money: String, val text1: String, val text2: String, val type: String)
