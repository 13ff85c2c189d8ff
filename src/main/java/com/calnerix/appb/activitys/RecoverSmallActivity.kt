/*
 * Lists the user's small accounts from getRecoverSmallList. Pull-to-refresh and the first onCreate
 * call both run loadList, and each answer replaces the list's adapter. A row tap opens
 * RecoverSmallViewActivity with that account's ids. recoverNotes opens RecoverNotesActivity.
 */
package com.calnerix.appb.activitys

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.calnerix.appb.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.http.bean.RecoverSmallListItem
import unnamed.ActivityRecoverSmallViewBinding
import unnamed.BaseQuickAdapter
import unnamed.GameRepository
import unnamed.StatusBarUtils
import unnamed.startActivityWithExtras

/** The user's small accounts that can be recycled (getRecoverSmallList); a tap opens the recycling of one. */
class RecoverSmallActivity : AppCompatActivity() {
    /**
     * Set in onCreate before any view is used. loadList's callbacks read it later.
     */
    private lateinit var binding: ActivityRecoverSmallViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecoverSmallViewBinding.inflate(layoutInflater)
        StatusBarUtils.setStatusBarMode(this, true)
        setContentView(binding.root)
        binding.recoverNotes.setOnClickListener { startActivityWithExtras(this, RecoverNotesActivity::class.java) }
        binding.rootList.setOnRefreshListener { loadList() }
        loadList()
    }

    private fun loadList() {
        GameRepository.instance.getRecoverSmallList("1") {
            // A code other than 1, or null data, gives an empty list, so noData shows instead of
            // rows.
            val items = ArrayList<RecoverSmallListItem>(if (code == 1) data.orEmpty() else emptyList())
            binding.noData.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            // A new adapter is built on every load and set on the RecyclerView. The old adapter
            // and its rows are dropped, so refreshing never appends.
            binding.recoverRecycler.adapter = object :
                BaseQuickAdapter<RecoverSmallListItem, BaseViewHolder>(R.layout.recover_small_recyclerview, items) {
                override fun convert(holder: BaseViewHolder, item: RecoverSmallListItem) {
                    holder.setText(R.id.small_name, item.game).setText(R.id.small_game_name, item.pay2)
                }
            }.apply {
                // The click reads the same items list that this adapter shows, so position matches
                // the tapped row.
                setOnItemClickListener { _, _, position ->
                    val item = items[position]
                    startActivityWithExtras(this@RecoverSmallActivity, RecoverSmallViewActivity::class.java,
                        "eUid" to item.uid, "eAppid" to item.appid, "eName" to item.game, "eId" to item.id)
                }
            }
            // The refresh spinner stops only once the answer arrives.
            binding.rootList.isRefreshing = false
        }
    }
}
