package com.tellerel.core.http.bean

/** The member centre: the points-card packages on sale and the rights they bring. */
data class SaveMoneyBean(val jifenka: ArrayList<Jifenka>, val icon_list: ArrayList<Icon>)
