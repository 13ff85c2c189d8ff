/*
 * Shows one review with its replies: reads the review id and reply count from the intent, loads
 * the review and its first page of replies, fills the header views, wires the like buttons and
 * reply dialogs, and lets load-more append further pages. onCreate must call loadIntentData before
 * loadAppraise, because the request needs sid. The fields page and maxPage are shared between
 * loadAppraise and the load-more listener. Each finished reply dialog calls loadAppraise again,
 * which rebuilds the header bindings and the reply adapter from page 1.
 */
package com.calnerix.appb.activitys

import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.activities.LoginZyxActivity
import com.tellerel.core.http.bean.HuifuAll
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import com.calnerix.appb.R
import com.sackcentury.shinebuttonlib.ShineButton
import unnamed.ActivityAppraisecontentBinding
import unnamed.BaseQuickAdapter
import unnamed.ColorUtils
import unnamed.GameRepository
import unnamed.ImageUtils
import unnamed.ReplyDialog
import unnamed.StatusBarUtils
import unnamed.isLoggedIn
import unnamed.showToast
import unnamed.startActivityWithExtras

class AppraiseContentActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAppraisecontentBinding
    private var sid = ""
    private var appNum = ""
    /**
     * Both are overwritten by the p and max_p of every response, and load-more compares them to
     * decide whether to request again.
     */
    var page = 1
    var maxPage = 1
    /**
     * Created anew on every loadAppraise call, so the load-more listener always appends to the
     * most recent adapter.
     */
    lateinit var huifuAdapter: HuifuAdapter
    private fun loadIntentData() {
        // The caller must put both "sid" and "appNum" as string extras; a missing one throws here.
        sid = intent.getStringExtra("sid")!!
        appNum = intent.getStringExtra("appNum")!!
        binding.tvReplyCount.text = "${appNum}条回复"
        // Pull-to-refresh is off; only load-more from initRefresh is active.
        binding.refreshLayout.setEnableRefresh(false)


    }

    fun loadAppraise() {
        // Always requests page 1; the callback runs with the response as its receiver, which is
        // why the activity is reached through this@AppraiseContentActivity.
        GameRepository.getAppraiseAll(sid, 1) {
            val bean = this
            page = bean.p
            maxPage = bean.max_p
            binding.appraiseUser.text = "回复@${bean.data.user_name}"

            ImageUtils.loadImage(binding.ivIcon, bean.data.face)
            binding.tvName.text = bean.data.user_name
            // The score is halved for the rating bar, so a pingfen of 7 shows 3.5 stars.
            binding.ratBar.rating = (bean.data.pingfen.toFloat() / 2)
            binding.summary.text = bean.data.content
            binding.comTime.text = bean.data.time
            binding.pinglunNum.text = bean.data.pinglun
            binding.zanNum.text = bean.data.zan.toString()
            binding.zanNumBot.text = bean.data.zan.toString()
            binding.pinglunNumBot.text = bean.data.pinglun
            // The liked state from the server checks both buttons and turns both counts blue.
            if (bean.data.zan_status == 1) {
                binding.shineBtnTop.isChecked = true
                binding.shineBtnBot.isChecked = true
                ColorUtils.setTextColor(binding.zanNum, com.tellerel.core.R.color.blue)
                ColorUtils.setTextColor(binding.zanNumBot, com.tellerel.core.R.color.blue)
            }
            // Only the top button reacts to taps; the bottom one just mirrors the initial state.
            binding.shineBtnBot.isClickable = false
            // The shown count is derived from the server count and like state: with zan 10 and
            // zan_status 0, checking shows 11 and unchecking 10; with zan_status 1, checking shows
            // 10 and unchecking 9. Only zanNum changes, not zanNumBot.
            binding.shineBtnTop.setOnCheckStateChangeListener { _, checked ->
                if (checked) {
                    if (bean.data.zan_status == 1) {
                        binding.zanNum.text = bean.data.zan.toString()
                    } else {
                        binding.zanNum.text = (bean.data.zan + 1).toString()
                    }

                    ColorUtils.setTextColor(binding.zanNum, com.tellerel.core.R.color.blue)
                } else {
                    if (bean.data.zan_status == 1) {
                        binding.zanNum.text = (bean.data.zan - 1).toString()
                    } else {
                        binding.zanNum.text = bean.data.zan.toString()
                    }
                    ColorUtils.setTextColor(binding.zanNum, com.tellerel.core.R.color.colorGray)
                }

            }
            binding.shineBtnTop.setOnClickListener {
                if (!isLoggedIn()) {
                    startActivityWithExtras(
                        this@AppraiseContentActivity,
                        LoginZyxActivity::class.java
                    )
                } else {
                    // The callback is empty, so the shown count comes only from the check-state
                    // listener above.
                    GameRepository.submitAppraiseReply(bean.data.id, "") {

                    }
                }
            }
            // The header name and the reply button open the same dialog aimed at the review
            // itself, with an empty reply id.
            binding.appraiseUser.setOnClickListener {
                binding.appraiseUser.text = "回复@${bean.data.user_name}"
                ReplyDialog.show(this@AppraiseContentActivity, bean.data.user_name, bean.data.id, ""
                ) {
                    loadAppraise()
                }
            }
            binding.reply.setOnClickListener {
                binding.appraiseUser.text = "回复@${bean.data.user_name}"
                ReplyDialog.show(this@AppraiseContentActivity, bean.data.user_name, bean.data.id, ""
                ) {
                    loadAppraise()
                }
            }

            // The layout manager and adapter are replaced on each load, so after a reply is posted
            // the list shows only the replies from the new first-page response.
            val layoutManager = XLinearLayoutManager(this@AppraiseContentActivity).apply {
                orientation = RecyclerView.VERTICAL
            }
            binding.appraiseRecycler.layoutManager = layoutManager
            huifuAdapter =  HuifuAdapter(R.layout.item_game_appreise_huifu_all, bean.data.huifu_list)
            binding.appraiseRecycler.adapter = huifuAdapter
            // Replying to a row passes the review id together with that reply's id and names its
            // author.
            huifuAdapter.setOnItemClickListener { adapter, view, position ->
                binding.appraiseUser.text = "回复@${bean.data.huifu_list[position].user_name}"
                ReplyDialog.show(
                    this@AppraiseContentActivity, bean.data.huifu_list[position].user_name, bean.data.id, bean.data.huifu_list[position].id
                ) {
                    loadAppraise()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppraisecontentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setLightStatusBar(this)
        loadIntentData()
        loadAppraise()
        initRefresh()

    }

    fun initRefresh() {
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setEnableLoadMore(true)
        // loads the next page of replies until the last page has been passed
        binding.refreshLayout.setOnLoadMoreListener {
            // Once page exceeds maxPage, for example page 4 with maxPage 3, no request is made and
            // the toast is shown.
            if (maxPage<page){
                "没有更多了".showToast()
                binding.refreshLayout.finishLoadMore()
            }else{
                // Requests whatever page the last response reported; page and maxPage are then
                // taken from this response and its replies are appended.
                GameRepository.getAppraiseAll(sid, page) {
                    val bean = this
                    page = bean.p
                    maxPage = bean.max_p

                    huifuAdapter.addData(bean.data.huifu_list)

                    // finishLoadMore is called in both branches so the loading footer always
                    // stops.
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    /**
     * Binds one reply row: avatar, name, time, like count, text and a like button with the same
     * count arithmetic as the header.
     */
    class HuifuAdapter(layoutResId: Int, beans: ArrayList<HuifuAll>) :
        BaseQuickAdapter<HuifuAll, BaseViewHolder>(layoutResId, beans) {
        override fun convert(holder: BaseViewHolder, item: HuifuAll) {
            ImageUtils.loadImage(holder.getView<ImageView>(R.id.ivIcon), item.face)
            holder.setText(R.id.tvName, item.user_name)
                .setText(R.id.com_time, item.time)
                .setText(R.id.zan_num, item.zan.toString())
            // Type 1 rows answer another user, so the text is built as HTML with a colored
            // @huifu_name prefix; other types show the plain content.
            if (item.type == 1) {
                holder.setText(R.id.summary,
                    Html.fromHtml("回复<font color=\"#53bac1\">@${item.huifu_name}:</font>${item.content}")
                )
            } else {
                holder.setText(R.id.summary, item.content)
            }

            // A recycled view may come from a liked row, so the unliked state is set too.
            if (item.zan_status == 1) {
                holder.getView<ShineButton>(R.id.zan_user_ons).isChecked = true
                ColorUtils.setTextColor(holder.getView(R.id.zan_num), R.color.blue)
            } else {
                holder.getView<ShineButton>(R.id.zan_user_ons).isChecked = false
                ColorUtils.setTextColor(holder.getView(R.id.zan_num), R.color.font_33)
            }
            holder.getView<ShineButton>(R.id.zan_user_ons).setOnCheckStateChangeListener { view, checked ->
                if (checked) {
                    if (item.zan_status == 1) {
                        holder.setText(R.id.zan_num, item.zan.toString())
                    } else {
                        holder.setText(R.id.zan_num, (item.zan + 1).toString())
                    }
                    ColorUtils.setTextColor(holder.getView(R.id.zan_num), R.color.blue)
                }else{
                    if (item.zan_status == 1) {
                        holder.setText(R.id.zan_num, (item.zan - 1).toString())
                    } else {
                        holder.setText(R.id.zan_num, item.zan.toString())
                    }
                    ColorUtils.setTextColor(holder.getView(R.id.zan_num), R.color.colorGray)
                }

            }

            // Unlike the header button, which sends "", row likes send "1" with the reply id;
            // without login the login screen opens instead.
            holder.getView<ShineButton>(R.id.zan_user_ons).setOnClickListener {
                if (!isLoggedIn()){
                    startActivityWithExtras(context, LoginZyxActivity::class.java)
                }else{
                    GameRepository.submitAppraiseReply(item.id,"1"){

                    }
                }
            }


        }
    }
}
