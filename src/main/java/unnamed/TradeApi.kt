package unnamed

/**
 * Every call reports its result through the listener's onSuccess or onError, never through a
 * return value.
 */
interface TradeApi {


    fun loadList(type:Int,p:Int,listener: IdCardAuthListener)

    fun loadPage(p:Int,listener: IdCardAuthListener)

    fun loadFollowList(type:Int,p:Int,listener: IdCardAuthListener)

    fun loadCustomerService(type:Int,p:Int,listener: IdCardAuthListener)

    //发布信息
    fun publishPost(title:String,introduction:String,content:String,gname:String,sname:String,gid:String,twoPassword:String,images:String, xuid:String,money:String,system:Int,listener: IdCardAuthListener)

    //删除发布
    fun deletePost(id:String,listener: IdCardAuthListener)

    fun payOrder(oid:String,listener: IdCardAuthListener)

    fun loadGifts(type:Int,p:Int,listener: IdCardAuthListener)

    /**
     * smoney and emoney are passed as strings, so any range check is left to the caller.
     */
    fun searchGames(sort:Int,system:Int,smoney:String,emoney:String,keyword:String,p:Int,listener: IdCardAuthListener)

    /**
     * This is the only call that takes a function receiving a TradeDetailListener instead of an
     * IdCardAuthListener.
     */
    fun observeDetail(id: String, listener: (TradeDetailListener) -> Unit)

    fun getTasks(listener: IdCardAuthListener)

    fun searchByKeyword(p:Int,keyword:String,listener: IdCardAuthListener)

    fun createOrder(type:Int,goods_id:String,money:String,listener: IdCardAuthListener)

    // 单天数据
    fun queryOrdersByDate(date:String,listener: IdCardAuthListener)

    fun signIn(listener: IdCardAuthListener)

    fun getMySign(listener: IdCardAuthListener)
}
