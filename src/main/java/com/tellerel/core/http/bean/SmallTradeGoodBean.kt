package com.tellerel.core.http.bean

/** A trade good: its title, price, picture and id. */
data class SmallTradeGoodBean(val list_Title: String, val new_Price: String, val list_Img: String, val id: String)

/** A page of trade goods, as the server wraps it. */
data class SmallTradeGoods(val code: Int, val message: String, val result: Result) {
    data class Result(val data: ArrayList<SmallTradeGoodBean>)
}
