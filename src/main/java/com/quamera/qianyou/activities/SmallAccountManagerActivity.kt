/*
 * Lists the user's bound small-account roles, lets the user bind one more from a picker, and lets
 * the user unbind one per row. Every bind or unbind ends by calling load, which replaces the whole
 * list from the server. This keeps the rows and the smalls list the same.
 */
package com.quamera.qianyou.activities

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.beans.SmallAccountGame
import com.quamera.qianyou.R
import com.quamera.qianyou.utils.AppUtils
import unnamed.AppApi
import unnamed.BaseNode
import unnamed.BaseQuickAdapter
import unnamed.ApiListener
import unnamed.UserRepositoryImpl
import unnamed.showListWindow

/**
 * 小号管理: the game roles bound as small accounts (AppApi.loadSmallAccountGames); 绑定小号 lists the user's
 * roles (UserRepositoryImpl.loadSmall) to bind one (bindById), and a row's 解绑 unbinds it.
 */
class SmallAccountManagerActivity : BaseActivity() {
    /**
     * The adapter's own backing list, so indexes from child clicks point into it.
     */
    private val smalls = ArrayList<SmallAccountGame>()
    private val adapter = object : BaseQuickAdapter<SmallAccountGame, BaseViewHolder>(R.layout.item_small_account_item1, smalls) {
        override fun convert(holder: BaseViewHolder, item: SmallAccountGame) {
            holder.setText(R.id.tvName, item.gname).setText(R.id.tvRole, item.role_name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "小号管理"
        setContentView(R.layout.activity_small_account)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SmallAccountManagerActivity.adapter
        }
        adapter.addChildClickViewIds(R.id.unbind)
        // The position indexes smalls, which works only because the adapter shows that same list.
        adapter.setOnItemChildClickListener { _, _, position -> AppApi.unbindSmallAccount(smalls[position].id) { load() } }
        findViewById<View>(R.id.bind).setOnClickListener {
            UserRepositoryImpl.loadSmall(object : ApiListener {
                override fun onSuccess(data: Any) {
                    @Suppress("UNCHECKED_CAST")
                    showListWindow(ArrayList(data as List<BaseNode>)) { _, _, gid -> AppApi.bindById(gid) { load() } }
                }

                // A failed load of the user's roles only shows the message; no picker opens.
                override fun onError(message: String) = AppUtils.showToast(message)
            })
        }
        load()
    }

    /**
     * Clears and refills in place, so the adapter's reference stays valid; a null answer leaves
     * the list empty.
     */
    private fun load() = AppApi.loadSmallAccountGames {
        smalls.clear()
        smalls.addAll(it.orEmpty())
        adapter.notifyDataSetChanged()
    }
}
