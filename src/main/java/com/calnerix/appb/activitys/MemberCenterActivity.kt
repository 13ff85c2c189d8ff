/*
 * Shows the member center. It loads one bean from GameRepository.getSaveMoney and, inside the
 * callback, builds a horizontal list of jifenka packages and a four-column grid of icons. Choosing
 * a package copies its money and type into the activity fields. The submit button passes those
 * fields to PayHelper.pay, or shows a toast if no package was chosen. Tapping an icon opens an
 * EsFragment dialog for that position. No lists or submit listener exist until the callback has
 * run.
 */
package com.calnerix.appb.activitys

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import unnamed.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.http.bean.Icon
import com.tellerel.core.http.bean.Jifenka
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import com.calnerix.appb.R
import unnamed.ActivityMemberCenterBinding
import unnamed.EsFragment
import unnamed.GameRepository
import unnamed.PayHelper
import unnamed.showToast

class MemberCenterActivity : BaseActivity(){
    private lateinit var binding: ActivityMemberCenterBinding
    /**
     * Both stay empty until a package is tapped, and submit proceeds only when both are non-empty.
     */
    var money = ""
    var type =""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadVipData()
        binding.backButton.setOnClickListener { finish() }

    }

    private fun loadVipData() {
        // Captured because inside the repository callback this refers to the returned bean, not
        // the activity.
        val activity = this
        // 回调中的 this 为接口返回的 SaveMoneyBean
        GameRepository.getSaveMoney {
            val bean = this
            binding.bean = bean
            // 使用自定义的 XLinearLayoutManager
            val layoutManager = XLinearLayoutManager(activity)
            // 设置 RecyclerView 的布局管理器
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL

            binding.vipRv.layoutManager = layoutManager



            // 初始化 Adapter
            val adapter = VipAdapter(R.layout.item_save_task, bean.jifenka)
            binding.vipRv.adapter = adapter

            // The tapped row is marked selected and redrawn, and its money and type are copied
            // from the same index in bean.jifenka.
            adapter.setOnItemClickListener { _, view, position ->
                adapter.setSelectedPosition(position)
                adapter.notifyDataSetChanged()
                            activity.money = bean.jifenka[position].money
                            activity.type = bean.jifenka[position].type

            }

            binding.submitButton.setOnClickListener {
                // TextUtils.isEmpty also treats null as empty, so a package whose money or type is
                // null or blank cannot be paid.
                if (!TextUtils.isEmpty(activity.money)&&!TextUtils.isEmpty(activity.type)){
                    PayHelper.pay( activity,activity,activity.money,activity.type)
                }else{
                    showToast("请选择套餐")
                }

            }
            // The icon list is laid out four per row.
            binding.botRv.layoutManager = GridLayoutManager(activity,4)
            val iconAdapter = IconAdapter(R.layout.item_icon_task, bean.icon_list)
            binding.botRv.adapter = iconAdapter

            iconAdapter.setOnItemClickListener { _, view, position ->
                iconAdapter.setSelectedPosition(position)
                iconAdapter.notifyDataSetChanged()
                // The dialog receives the icon's index and is shown under the tag "aa".
                EsFragment.instance(position).show(supportFragmentManager,"aa")

            }


        }
    }
    class VipAdapter(layoutResId: Int, data:  ArrayList<Jifenka>) :
        BaseQuickAdapter<Jifenka, BaseViewHolder>(layoutResId, data) {
        /**
         * -1 matches no layout position, so no package is highlighted until one is tapped.
         */
        private var selectedPosition = -1
        override fun convert(holder: BaseViewHolder, item: Jifenka) {
            holder.setText(R.id.nameTv,item.name)
                .setText(R.id.moenyTv,item.money)
                .setText(R.id.tv1,item.text1)
                .setText(R.id.tv2,item.text2)

            // The background is set on every bind, so a recycled row never keeps another row's
            // highlight.
            if (holder.layoutPosition == selectedPosition) {
                holder.getView<LinearLayout>(R.id.linBj).setBackgroundResource(R.drawable.vip_xuanzhong)
            } else {
                holder.getView<LinearLayout>(R.id.linBj).setBackgroundResource(R.drawable.vip_weixuan)
            }
        }

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
            notifyDataSetChanged()
        }

    }
    class IconAdapter(layoutResId: Int,data: ArrayList<Icon>):BaseQuickAdapter<Icon,BaseViewHolder>(layoutResId,data){
        private var selectedPosition = -1
        /**
         * R.id.icon is registered as a child click view for the adapter's child click callbacks.
         */
        init {
            addChildClickViewIds(R.id.icon)
        }
        override fun convert(holder: BaseViewHolder, item: Icon) {
            holder.setText(R.id.text1,item.title)
            // Only the selected icon loads item.icon; every other icon loads item.icon_no.
            if (holder.layoutPosition == selectedPosition) {
                Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.icon))
            } else {
                Glide.with(context).load(item.icon_no).into(holder.getView<ImageView>(R.id.icon))
            }
        }

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

}
