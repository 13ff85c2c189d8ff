/*
 * Shows the user's vouchers and lets each one be claimed. loadVouchers shows a loading indicator,
 * then the getVouchers callback installs the list and its adapter. Each row shows the amount, the
 * spending threshold, the name, the validity range and a claim button that is grayed out and
 * unclickable when num is "0". Tapping the button calls getOrderCodes, and the response code
 * decides whether the button is disabled or kept active, with the server message shown as a toast.
 */
package com.calnerix.appb.activitys

import unnamed.BaseQuickAdapter
import unnamed.loading
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.http.bean.VoucherBeanItem
import com.calnerix.appb.R
import unnamed.ActivityVouchersBinding
import unnamed.GameRepository
import unnamed.showToast

class VouchersActivity : BaseActivity() {
    private lateinit var binding: ActivityVouchersBinding

    private fun loadVouchers() {
        loading()
        GameRepository.getVouchers(this) {
            binding.vouchRecycler.run {
                layoutManager = LinearLayoutManager(this@VouchersActivity)
                // this@getVouchers is the fetched list, handed directly to the adapter as its
                // data.
                adapter = VoucherAdapter(R.layout.vouchers_recyclerview, this@getVouchers)
            }
        }

    }

    class VoucherAdapter(layoutResId: Int, beans: ArrayList<VoucherBeanItem>) :
        BaseQuickAdapter<VoucherBeanItem, BaseViewHolder>(layoutResId, beans) {


        override fun convert(holder: BaseViewHolder, item: VoucherBeanItem) {
            // The threshold and dates are plain string concatenation, so money "100" renders as
            // 满100可用 and the range as start_time, a hyphen, then end_time.
            holder.setText(R.id.money, item.jian)
                .setText(R.id.money_use, "满" + item.money + "可用").setText(
                R.id.vouch_name, item.gname
            ).setText(R.id.vouch_time, item.start_time + "-" + item.end_time)


            // Only the exact string "0" disables the button. Any other value, including an empty
            // one, takes the last branch, which restores the active background because a recycled
            // holder may have been disabled earlier.
            if (item.num.equals("0")) {
                holder.getView<TextView>(R.id.get_vouch)
                    .setBackgroundResource(R.drawable.bg_ovechers_jianbian_gray)
                holder.getView<TextView>(R.id.get_vouch).isClickable = false
            } else if (item.num == "0") {
                holder.getView<TextView>(R.id.get_vouch)
                    .setBackgroundResource(R.drawable.bg_ovechers_jianbian_gray)
                holder.getView<TextView>(R.id.get_vouch).isClickable = false
            } else {
                holder.getView<TextView>(R.id.get_vouch)
                    .setBackgroundResource(R.drawable.bg_ovechers_jianbian)
                holder.getView<TextView>(R.id.get_vouch).isClickable = true
            }
            // The listener is replaced on every bind, so a tap always acts on the voucher bound at
            // that moment.
            holder.getView<TextView>(R.id.get_vouch).setOnClickListener {

                // item.id is captured at bind time and is sent even if the holder is rebound
                // before the response arrives.
                GameRepository.getOrderCodes(item.id) {
                    // Code 2 grays out and disables the button; code 1 keeps it active. Both show
                    // the server message, and any other code changes nothing. A holder that shows
                    // another voucher by now keeps its button as it is.
                    val shown = data.getOrNull(holder.layoutPosition) === item
                    if (code == 2) {
                        if (shown) {
                            holder.getView<TextView>(R.id.get_vouch)
                                .setBackgroundResource(R.drawable.bg_ovechers_jianbian_gray)
                            holder.getView<TextView>(R.id.get_vouch).isClickable = false
                        }
                        message.showToast()
                    } else if (code == 1) {
                        message.showToast()
                        if (shown) {
                            holder.getView<TextView>(R.id.get_vouch)
                                .setBackgroundResource(R.drawable.bg_ovechers_jianbian)
                            holder.getView<TextView>(R.id.get_vouch).isClickable = true
                        }
                    }
                }

            }


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned and set as content before loadVouchers, because its callback
        // reads binding.vouchRecycler.
        binding = ActivityVouchersBinding.inflate(layoutInflater).apply { setContentView(root) }
        loadVouchers()
    }
}
