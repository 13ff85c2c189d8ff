/*
 * Shows a list of MeFunction entries as icon-and-title rows, each running its entry's action when
 * tapped. Rows are inflated from item_me_function, and each holder looks up its icon and title
 * views once, so binding only sets values.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellerel.core.R

/**
 * “我的”页功能入口一个简单的 RecyclerView 适配器，
 * 用于初始化并绑定 RecyclerView 中的功能列表。
 *
 * @param items 这个列表将提供要显示的 Me Function 项目
 */
class MeFunctionAdapter(private val items: List<MeFunction>) : RecyclerView.Adapter<MeFunctionAdapter.MeFunctionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeFunctionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_me_function, parent, false)
        return MeFunctionViewHolder(view)
    }

    override fun onBindViewHolder(holder: MeFunctionViewHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.iconRes)
        holder.name.text = item.title

        // The listener is replaced on every bind, so a recycled row runs the action of the item it
        // now shows.
        holder.itemView.setOnClickListener {
            item.action.invoke() // 执行每个项目的动作
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * RecyclerView 项目布局的 ViewHolder。
     * @param itemView 将显示的特定视图项
     */
    class MeFunctionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.ivIcon)
        val name: TextView = itemView.findViewById(R.id.tvName)
    }
}
