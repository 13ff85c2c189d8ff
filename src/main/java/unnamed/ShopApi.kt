/*
 * Wraps the shop, trade, sign-in, coupon, order, points and share endpoints as fire-and-forget
 * calls. Each method launches a coroutine in a new RxLifeScope, builds a GET request from the
 * stored uid and member_id (most also add a timestamp and a sign computed from uid), parses the
 * JSON into Code or Codes, and passes the result to a callback. onErrorReturn turns a transport or
 * parsing error into a failure value, so await does not throw. Callers get no return value; apart
 * from checkMallStatus, a failure only shows a toast.
 */
package unnamed

import com.gushenge.core.beans.Code
import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.DealList
import com.gushenge.core.beans.MyCoupon
import com.gushenge.core.beans.MyOrder
import com.gushenge.core.beans.PointSmallProduct
import com.gushenge.core.beans.ProductDetail
import com.gushenge.core.beans.Share
import com.gushenge.core.beans.SignV3
import com.rxlife.coroutine.RxLifeScope

import java.util.ArrayList

object ShopApi {

    /**
     * Returns the object itself, so ShopApi.instance and ShopApi refer to the same singleton.
     */
    val instance: ShopApi
        get() = this

    fun removeFavorite(id: String, type: Int, listener: () -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(Base.baseUrl + "/?ct=app&ac=shoucang_del")

            val param = request.add("uid", SpConsts.uid)
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.httpSign(SpConsts.uid))
                .add("id", id)
                .add("type", type)
                .add("member_id", SpConsts.memberId)
            // On an error the fallback has code 2 and the exception text as its message, so the
            // user sees that text in a toast and listener is not called.
            val data = param.toClass<Code<String>>().onErrorReturn { Code(2, "", it.toString()) }.await()
            if (data.code == 1) listener.invoke() else ApiClient.showToast(data.message)

        }
    }
    fun searchDeals(sort: Int, system: Int, p: Int, keyword: String, listener: DealList.() -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(Base.baseUrl + "/?ct=app&ac=trade")

            val param = request.add("uid", SpConsts.uid)
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.httpSign(SpConsts.uid))
                .add("sort", sort)
                .add("keyword", keyword)
                .add("p", p)
                .add("system", system)
                .add("member_id", SpConsts.memberId)
            val data = param.toClass<Code<DealList>>().onErrorReturn { Code(2, DealList(), it.toString()) }.await()
            // listener runs with the DealList as its receiver only when code is 1 and data is
            // non-null; a success reply with null data calls nothing and shows nothing.
            if (data.code == 1) data.data?.apply(listener) else ApiClient.showToast(data.message)

        }
    }
    fun fetchSignInfo(listener: SignV3.() -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(Base.baseUrl + "?ct=app&ac=my_sign")

            val param = request.add("uid", SpConsts.uid)
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.httpSign(SpConsts.uid))
            // The SignV3 fallback is never handed to listener because its code is 2; it only fills
            // the Code type so the message can be toasted.
            val data = param.toClass<Code<SignV3>>().onErrorReturn { Code(2, SignV3(), it.toString()) }.await()
            if(data.code == 1) data.data?.apply(listener) else ApiClient.showToast(data.message)

        }
    }

    fun loadMyCoupons(type: Int, p: Int, listener: (p:Int, maxp:Int, list:ArrayList<MyCoupon>) -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(ApiEndpoints.coupons)

            val param = request.add("uid", SpConsts.uid)
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.httpSign(SpConsts.uid))
                .add("p", p)
                .add("type", type)
                .add("member_id", SpConsts.memberId)
            // Codes failures use code 0 with an empty list; for example, a timeout yields code 0,
            // which is not 1, so the exception text is toasted.
            val data = param.toClass<Codes<MyCoupon>>().onErrorReturn { Codes(0, ArrayList(), it.toString()) }.await()
            // The callback gets the server's page number and max_p together with the list, so the
            // caller can compare them when paging.
            if(data.code == 1) listener(data.p, data.max_p, data.data) else ApiClient.showToast(data.message)

        }
    }

    fun loadMyOrders(p: Int, listener: (p:Int, maxp:Int, list:ArrayList<MyOrder>) -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(ApiEndpoints.orders)

            val param = request.add("uid", SpConsts.uid)
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.httpSign(SpConsts.uid))
                .add("p", p)
                .add("member_id", SpConsts.memberId)
            val data = param.toClass<Codes<MyOrder>>().onErrorReturn { Codes(0, ArrayList(), it.toString()) }.await()
            // Same paging contract as loadMyOrders' coupon counterpart: listener receives p, max_p
            // and the list only on code 1.
            if(data.code == 1) listener(data.p, data.max_p, data.data) else ApiClient.showToast(data.message)

        }
    }

    fun loadPointProducts(p: Int, listener: (userPoint:String, p:Int, maxp:Int, list:ArrayList<PointSmallProduct>) -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(ApiEndpoints.pointProducts)

            val param = request.add("uid", SpConsts.uid)
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.httpSign(SpConsts.uid))
                .add("p", p)
                .add("member_id", SpConsts.memberId)
            val data = param.toClass<Codes<PointSmallProduct>>().onErrorReturn { Codes(0, ArrayList(), it.toString()) }.await()
            // On success the response's message field is passed as userPoint, so here message
            // carries the user's point value rather than an error text.
            if(data.code == 1) listener(data.message, data.p, data.max_p, data.data) else ApiClient.showToast(data.message)

        }
    }

    fun loadProductDetail(id: String, listener: ProductDetail.() -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(ApiEndpoints.productDetail)

            val param = request.add("uid", SpConsts.uid)
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.httpSign(SpConsts.uid))
                .add("id", id)
                .add("member_id", SpConsts.memberId)
            // ProductDetail is delivered as the receiver of listener only on code 1 with non-null
            // data.
            val data = param.toClass<Code<ProductDetail>>().onErrorReturn { Code(2, ProductDetail(), it.toString()) }.await()
            if(data.code == 1) data.data?.apply(listener) else ApiClient.showToast(data.message)

        }
    }

    fun checkMallStatus(id: String, listener: (Int) -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(Base.baseUrl + "/?ct=app&ac=mall_query")

            // This request sends no t or sign, only uid, id and member_id.
            val param = request.add("uid", SpConsts.uid)
                .add("id", id)
                .add("member_id", SpConsts.memberId)
            val data = param.toClass<Code<String>>().onErrorReturn { Code(2, "", it.toString()) }.await()
            // The code is passed on whatever its value, so listener also receives 2 from the error
            // fallback and must tell success from failure itself; no toast is shown here.
            listener(data.code)

        }
    }

    fun loadShareInfo(listener: Share.() -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(ApiEndpoints.share)

            val param = request.add("uid", SpConsts.uid)
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.httpSign(SpConsts.uid))
            val data = param.toClass<Code<Share>>().onErrorReturn { Code(2, Share(), it.toString()) }.await()
            // Share reaches listener only on code 1 with non-null data; otherwise the message is
            // toasted.
            if(data.code == 1) data.data?.apply(listener) else ApiClient.showToast(data.message)

        }
    }

}
