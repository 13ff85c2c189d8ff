package com.tellerel.core.activities

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.beans.MeNav
import com.gushenge.core.beans.Safety
import com.tellerel.core.R
import unnamed.IdCardAuthListener
import unnamed.UserRepositoryImpl
import unnamed.showToast

/** 安全中心: each security item of the account and its state; real-name items open VerifiedActivity. */
class SafetyActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_safety)
        findViewById<TextView>(R.id.tvTitle).text = "安全中心"
        findViewById<TextView>(R.id.ivBack).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(this)
        UserRepositoryImpl.checkSecurity(object : IdCardAuthListener {
            override fun onSuccess(data: Any) {
                list.adapter = SafetyAdapter((data as Safety).nav)
            }

            override fun onError(message: String) {
                showToast(message)
            }
        })
    }

    inner class SafetyAdapter(items: ArrayList<MeNav>) : BaseQuickAdapter<MeNav, BaseViewHolder>(R.layout.item_safety, items) {
        override fun convert(holder: BaseViewHolder, item: MeNav) {
            holder.setText(R.id.tvName, item.name).setText(R.id.tvStatus, item.status)
            holder.itemView.setOnClickListener {
                if (item.name == "实名认证" && item.status != "已认证") {
                    startActivity(android.content.Intent(this@SafetyActivity, VerifiedActivity::class.java))
                }
            }
        }
    }
}
