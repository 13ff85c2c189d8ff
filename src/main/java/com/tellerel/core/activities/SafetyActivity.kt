/*
 * Fetches the account's security state once and lists its nav rows in a RecyclerView. The
 * activity's own ApiListener is handed to the adapter, so an unbind started from a row reports
 * through the same callbacks. A Safety result builds a new adapter, and anything else appears as a
 * toast. Taps are routed by the row's name text, and the row's status text decides the branch.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.beans.MeNav
import com.gushenge.core.beans.Safety
import com.calnerix.appb.activitys.BindPhoneActivity
import com.calnerix.appb.activitys.ModifPasswordActivity
import com.tellerel.core.R
import unnamed.Constants
import unnamed.ApiListener
import unnamed.UserRepositoryImpl
import unnamed.showToast
import unnamed.startActivity
import unnamed.unbindPhone

/**
 * 安全中心: each security item of the account and its state. A tap opens what the account screen
 * opens for the same row: the real-name check, the password change, and the phone's binding (its
 * unbinding when one is bound).
 */
class SafetyActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_safety)
        findViewById<TextView>(R.id.tvTitle).text = "安全中心"
        findViewById<TextView>(R.id.ivBack).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(this)
        UserRepositoryImpl.checkSecurity(object : ApiListener {
            override fun onSuccess(data: Any) {
                // A success whose data is not a Safety is shown as a toast instead of a list.
                if (data is Safety) list.adapter = SafetyAdapter(data, this) else showToast(data)
            }

            override fun onError(message: String) {
                showToast(message)
            }
        })
    }

    /**
     * Declared inner so that its taps can start activities from this SafetyActivity.
     */
    inner class SafetyAdapter(private val safety: Safety, private val listener: ApiListener) :
        BaseQuickAdapter<MeNav, BaseViewHolder>(R.layout.item_safety, safety.nav) {
        override fun convert(holder: BaseViewHolder, item: MeNav) {
            holder.setText(R.id.tvName, item.name).setText(R.id.tvStatus, item.status)
            holder.itemView.setOnClickListener {
                // Names are matched exactly, so a row whose name matches none of the three does
                // nothing when tapped.
                when (item.name) {
                    "实名认证" -> if (item.status != "已认证") {
                        startActivity(android.content.Intent(this@SafetyActivity, VerifiedActivity::class.java))
                    }
                    "修改密码" -> startActivity<ModifPasswordActivity>()
                    "绑定手机号" -> if (item.status == "已绑定") {
                        unbindPhone(this@SafetyActivity, listener, safety.phone)
                    } else {
                        startActivity<BindPhoneActivity>(Constants.typeKey to Constants.bindPhoneType)
                    }
                }
            }
        }
    }
}
