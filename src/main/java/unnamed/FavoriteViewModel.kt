/*
 * Holds one traded product's detail and its favorite state for a screen. Call setGoodsId before
 * loadDetail or getDetailLiveData; without an id, loadDetail only posts an error. loadDetail
 * fetches through TradeApiImpl and sets both the detail and the favorite flag from shoucang == 1.
 * toggleFavorite then removes or adds a collection of type 2, depending on that flag, and reports
 * the outcome in messageLiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gushenge.core.beans.DealProductDetail

class FavoriteViewModel : ViewModel(){

    private val detailLiveData = MutableLiveData<DealProductDetail>()
    val errorLiveData = MutableLiveData<String>()
    val messageLiveData = MutableLiveData<String>()
    private val goodsId = MutableLiveData<String>()

    private fun postError(error: String){
        // Assigns value directly, so this must run on the main thread.
        errorLiveData.value = error
    }
    val favoriteLiveData = MutableLiveData<Boolean>()

    fun toggleFavorite(){
        // A null flag counts as not favorited, so that case goes to the add branch.
        if (favoriteLiveData.value == true){
            // Uses the loaded detail's shoucang_id, or "" if none is loaded yet. Calling
            // getDetailLiveData here may also start a load.
            UserRepositoryImpl.removeCollection(getDetailLiveData().value?.shoucang_id?:"",2,object :
                ApiListener {
                override fun onComplete() {
                    favoriteLiveData.value = false
                    messageLiveData.value = "取消成功"
                }

                override fun onError(error: String) {
                    messageLiveData.value = error
                }
            })
        }else{
            UserRepositoryImpl.addFavorite(
                goodsId.value ?: "",
                2,
                object : ApiListener {
                    override fun onComplete() {
                        favoriteLiveData.value = true
                        messageLiveData.value = "收藏成功"
                        // Reloads the detail after adding, which sets favoriteLiveData again from
                        // the returned shoucang.
                        loadDetail()
                    }

                    override fun onError(error: String) {
                        messageLiveData.value = error
                    }
                })
        }

    }

    fun getDetailLiveData(): MutableLiveData<DealProductDetail> {
        // Loads lazily on the first access and returns the same LiveData, which is filled
        // asynchronously.
        if (detailLiveData.value == null){
            loadDetail()
        }
        return detailLiveData
    }

    fun loadDetail(){
        // With no id, this posts the error and the let below skips the request.
        goodsId.value ?: run {
            postError("数据获取失败")
        }
        goodsId.value?.let {
            TradeApiImpl.instance.observeDetail(it){
                // A result that is not a DealProductDetail is ignored.
                it.success = { bean ->
                    (bean as? DealProductDetail)?.let { detail ->
                        detailLiveData.value = detail
                        favoriteLiveData.value = detail.shoucang == 1
                    }
                }
                it.error = { error ->
                    postError(error)
                }
            }
        }

    }

    fun setGoodsId(id: String){
        goodsId.value = id
    }
}
