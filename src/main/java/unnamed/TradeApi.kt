/*
 * Declares the calls of a trade service. Every method except observeDetail returns Unit and takes
 * an ApiListener, so its outcome reaches the caller only through that listener and never as a
 * return value. Most list-style calls also take a page number p.
 */
package unnamed

interface TradeApi {


    fun loadList(type:Int,p:Int,listener: ApiListener)

    fun loadPage(p:Int,listener: ApiListener)

    fun loadFollowList(type:Int,p:Int,listener: ApiListener)

    fun loadCustomerService(type:Int,p:Int,listener: ApiListener)

    //发布信息
    fun publishPost(title:String,introduction:String,content:String,gname:String,sname:String,gid:String,twoPassword:String,images:String, xuid:String,money:String,system:Int,listener: ApiListener)

    //删除发布
    fun deletePost(id:String,listener: ApiListener)

    fun payOrder(oid:String,listener: ApiListener)

    fun loadGifts(type:Int,p:Int,listener: ApiListener)

    /**
     * The price bounds smoney and emoney are passed as strings, unlike the integer sort, system
     * and page arguments.
     */
    fun searchGames(sort:Int,system:Int,smoney:String,emoney:String,keyword:String,p:Int,listener: ApiListener)

    /**
     * This is the only call that takes a function receiving a TradeDetailListener instead of an
     * ApiListener.
     */
    fun observeDetail(id: String, listener: (TradeDetailListener) -> Unit)

    fun getTasks(listener: ApiListener)

    fun searchByKeyword(p:Int,keyword:String,listener: ApiListener)

    fun createOrder(type:Int,goods_id:String,money:String,listener: ApiListener)

    // 单天数据
    fun queryOrdersByDate(date:String,listener: ApiListener)

    fun signIn(listener: ApiListener)

    fun getMySign(listener: ApiListener)
}
