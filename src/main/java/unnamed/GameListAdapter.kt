/*
 * Binds each Game to a data-bound row. Each row gets a horizontal tag list, a click that stores
 * gid on UserSession and opens GameDetailActivity, and an optional discount label.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gushenge.core.beans.Game
import com.calnerix.appb.R
import com.calnerix.appb.activitys.GameDetailActivity

class GameListAdapter(layoutResId: Int, beans: ArrayList<Game>) :
    BaseQuickAdapter<Game, BaseDataBindingHolder<ItemGameBinding>>(layoutResId,beans), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemGameBinding>, item: Game) {
        holder.dataBinding?.let {bind ->
            bind.game = item
            // A new layout manager and adapter are set on every bind because rows are recycled.
            bind.bq.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            bind.bq.adapter = TagAdapter(R.layout.bq_item,item.biaoqian)
            holder.itemView.setOnClickListener {
                UserSession.setGameId(item.gid)
                startActivityWithExtras(context,GameDetailActivity::class.java)
            }
            // Shows a label such as "8折" but hides "10折" or an empty string. The else branch
            // resets rows that were recycled while visible.
            if (item.zhekou!="10折"&&item.zhekou.isNotEmpty()){
                bind.btDiscount.apply {
                    visibility = View.VISIBLE
                    text = item.zhekou
                }
            }else{
                bind.btDiscount.visibility = View.GONE
            }
        }
    }
}
