/*
 * Lists the current user's game accounts, one row each with icon, game name, time, account name
 * and password. Each row has buttons to copy the account name and the password. onCreate first
 * sets up an empty GameAccountAdapter in initView. It then calls fetchGameList, which asks
 * GameRepository for the list and either fills the adapter or swaps the list for an empty-state
 * view. The adapter has to exist before the callback runs, since the callback reaches it through
 * the adapter field.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.R
import com.tellerel.core.http.bean.UserGameListBean
import unnamed.ActivityMyDealYkBinding
import unnamed.BaseQuickAdapter
import unnamed.GameRepository
import com.bumptech.glide.Glide
import unnamed.StatusBarUtils
import unnamed.copyToClipboard
import unnamed.showToast

class MyDealYkActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMyDealYkBinding
    /**
     * Nullable, so setList in the fetch callback is skipped if initView has not created the
     * adapter.
     */
    private var adapter: GameAccountAdapter? = null

    /**
     * An inner class, so convert can pass the activity to Glide and reach it from its click
     * listeners.
     */
    inner class GameAccountAdapter(layoutResId: Int, data: MutableList<UserGameListBean.DataBean>) :
        BaseQuickAdapter<UserGameListBean.DataBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: UserGameListBean.DataBean) {
            // Binding Glide to the activity ties the image request to the activity's lifecycle.
            Glide.with(this@MyDealYkActivity).load(item.icon).into(holder.getView<ImageView>(R.id.mIconImg))
            holder.setText(R.id.mGameName, item.game)
            holder.setText(R.id.mTime, "时间：${item.time}")
            holder.setText(R.id.mZhangHao, "账号: ${item.uname}")
            holder.setText(R.id.mPswTv, "密码: ${item.pwd}")
            // Both listeners are set again on every bind, so a recycled row copies the values of
            // the item it now shows, not an older one.
            holder.getView<TextView>(R.id.mCopy1).setOnClickListener {
                copyToClipboard(item.uname)
                showToast("账号已复制")
            }
            holder.getView<TextView>(R.id.mCopy2).setOnClickListener {
                copyToClipboard(item.pwd)
                showToast("密码已复制")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.initStatusBar(this,true)
        binding = ActivityMyDealYkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        fetchGameList()
    }

    private fun initView() {
        binding.backBtn.setOnClickListener { finish() }
        // Starts with an empty list; rows appear only after fetchGameList passes a non-empty
        // result to setList.
        adapter = GameAccountAdapter(R.layout.item_zhanghao, ArrayList())
        binding.mRecycler.layoutManager = LinearLayoutManager(this)
        binding.mRecycler.adapter = adapter
    }

    private fun fetchGameList() {
        GameRepository.getUserGameList {
            // An empty result hides the list and shows the placeholder, and the adapter is not
            // updated. Only a non-empty result reaches setList.
            if (data.isEmpty()) {
                binding.mListNull.visibility = View.VISIBLE
                binding.mRecycler.visibility = View.GONE
            } else {
                binding.mListNull.visibility = View.GONE
                binding.mRecycler.visibility = View.VISIBLE
                adapter?.setList(data)
            }
        }
    }
}
