/*
 * Shows a game's reviews: an average grade, bars for each score level, and a paged list of reviews
 * with likes and nested replies. loadData always fetches page 1 with sort 1 and builds a new
 * CommentAdapter from the result. It runs when the activity is created, on every resume and on
 * pull-to-refresh. Loading more relies on page and maxPage as left by the latest response, and
 * appends to whichever adapter loadData built last.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.http.bean.AppraiseBeanItem
import com.calnerix.appb.R
import com.calnerix.appb.activitys.AppraiseActivity
import com.calnerix.appb.activitys.AppraiseContentActivity
import com.sackcentury.shinebuttonlib.ShineButton

class AppraiseFragment : BaseFragment() {
    private lateinit var binding: FragmentAppraiseBinding
    /**
     * page and maxPage are copied from p and max_p in each response; loading more stops once
     * maxPage is below page.
     */
    var page = 1
    var maxPage = 1
    /**
     * The sort passed to getAppraise when loading more.
     */
    var sort = 1
    var appraiseItems: ArrayList<AppraiseBeanItem>? = null
    /**
     * A new adapter is built each time loadData gets a non-empty page, so any pages appended
     * earlier are dropped.
     */
    lateinit var commentAdapter: CommentAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentAppraiseBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Pull-to-refresh reloads page 1 and resets page and maxPage from that response.
        binding.refreshLayout.setOnRefreshListener { loadData() }
        binding.appraiseButton.setOnClickListener {
            // AppraiseActivity opens only when startLogin() returns true.
            if(startLogin()){
                startActivity<AppraiseActivity>()
            }
        }
        // onResume also calls loadData, so the first display fetches page 1 twice.
        loadData()
        setupRefresh()
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    @SuppressLint("SetTextI18n")
    fun loadData(){
        // Always asks for page 1 with sort 1 and ignores the sort field; grade, p, max_p, data and
        // grade_list are members of the response.
        GameRepository.getAppraise(1,1){
            // A null grade is shown as "0".
            if(grade==null){
                binding.gradeNum.text="0"
            }else{
                binding.gradeNum.text=grade
            }
            // Loading more asks for exactly this p next, without adding one to it.
            page=p
            maxPage=max_p
            // On an empty list the recycler keeps whatever adapter it had, and only the
            // first-review prompt is shown.
            if(data.isEmpty()){
                binding.firstPinglun.visibility=View.VISIBLE
                binding.firstPinglun.setOnClickListener {
                    if(startLogin()){
                        startActivity<AppraiseActivity>()
                    }
                }
            }else{
                binding.firstPinglun.visibility=View.GONE
                commentAdapter = CommentAdapter(R.layout.item_game_appreise,data)
                binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                binding.recyclerView.adapter = commentAdapter
                // Opens the review's detail page, passing its id as "sid" and its pinglun as
                // "appNum".
                commentAdapter.setOnItemClickListener { _, _, position ->
                    startActivity<AppraiseContentActivity>("sid" to data[position].id,"appNum" to data[position].pinglun)
                }
            }
            // Each score level fills one bar: "10" fills myProgress and "2" fills myProgress4. Any
            // other pingfen value is ignored.
            grade_list.forEach {
                when (it.pingfen) {
                    "2" -> binding.myProgress4.setProgress(it.fenshu)
                    "4" -> binding.myProgress3.setProgress(it.fenshu)
                    "6" -> binding.myProgress2.setProgress(it.fenshu)
                    "8" -> binding.myProgress1.setProgress(it.fenshu)
                    "10" -> binding.myProgress.setProgress(it.fenshu)
                }
            }
            binding.pingfenRule.setOnClickListener {
                startActivity<BrowserActivity>(Constants.urlKey to "http://www.appraise-site.example/?ct=appnew&ac=pingfen_rule",Constants.titleKey to "评分规则")
            }
        }
        // Runs right after getAppraise is called, not inside its callback.
        binding.refreshLayout.finishRefresh()
    }

    fun setupRefresh(){
        // Loading more can start automatically at the end of the list or by pulling up.
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener {
            // For example, with page = 3 and maxPage = 2 it only shows the "no more" toast and
            // ends the load.
            if(maxPage<page){
                showToast("没有更多了")
                binding.refreshLayout.finishLoadMore()
            }else{
                // Uses the sort field, which is never changed from 1 in this class.
                GameRepository.getAppraise(page,sort){
                    page = p
                    maxPage = max_p
                    // Appends to the adapter made by the last loadData; after an empty first
                    // page there is none.
                    if (::commentAdapter.isInitialized) commentAdapter.addData(data)
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    /**
     * Binds one review per row: author, time, text, avatar, like count, star rating, game level
     * and up to a list of replies.
     */
    @SuppressLint("SetTextI18n")
    class CommentAdapter constructor(
        layout: Int,
        beans: ArrayList<AppraiseBeanItem>
    ) : BaseQuickAdapter<AppraiseBeanItem, BaseViewHolder>(layout, beans) {

        override fun convert(holder: BaseViewHolder, item: AppraiseBeanItem) {
            holder.setText(com.tellerel.core.R.id.tvName,item.user_name)
                .setText(R.id.com_time,item.time)
                .setText(R.id.summary,item.content)
            Glide.with(context).load(item.face).into(holder.getView<ImageView>(R.id.ivIcon))
            holder.setText(R.id.pinglun_num,item.pinglun)
            holder.setText(R.id.zan_num,item.zan.toString())
            // An empty level hides the game-level label.
            if(item.level.isEmpty()){
                holder.setVisible(R.id.game_grade,false)
            }else{
                holder.setVisible(R.id.game_grade,true)
                holder.setText(R.id.game_grade,"游戏等级${item.level}级")
            }
            // pingfen is halved to fit the stars, so "7" gives 3.5 stars.
            if(item.pingfen!="0"){
                holder.getView<RatingBar>(R.id.rat_bar).rating=(item.pingfen.toFloat()/2)
            }else{
                holder.getView<RatingBar>(R.id.rat_bar).rating=0F
            }
            // The reply header shows the item's pinglun count, while the nested list shows only
            // the replies that came with the item.
            if(item.huifu_list.size>0){
                holder.setVisible(R.id.huifu_num,true).setVisible(R.id.huifu_lin,true).setText(R.id.huifu_num,"共${item.pinglun}条回复>")
                val layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                holder.getView<RecyclerView>(R.id.huifu_recycler).layoutManager = layoutManager
                holder.getView<RecyclerView>(R.id.huifu_recycler).adapter = ReplyAdapter(R.layout.item_game_appreise_huifu, item.huifu_list)
            }else{
                holder.setGone(R.id.huifu_lin,true)
            }

            if(item.zan_status=="1"){
                holder.getView<ShineButton>(R.id.zan_user_on).isChecked = true
                ColorUtils.setTextColor(holder.getView<TextView>(R.id.zan_num), R.color.blue)
            }
            // The displayed count is worked out from the server's zan and zan_status, not from
            // previous clicks. With zan = 5 and status "1", checking gives 5 and unchecking gives
            // 4. With any other status, checking gives 6 and unchecking gives 5.
            holder.getView<ShineButton>(R.id.zan_user_on).setOnCheckStateChangeListener(object : ShineButton.OnCheckedChangeListener {
                override fun onCheckedChanged(v: View, checked: Boolean) {
                    if(checked){
                        if(item.zan_status=="1"){
                            holder.setText(R.id.zan_num,item.zan.toString())
                        }else{
                            holder.setText(R.id.zan_num,(item.zan+1).toString())
                        }
                        ColorUtils.setTextColor(holder.getView<TextView>(R.id.zan_num), R.color.blue)
                    }else{
                        if(item.zan_status=="1"){
                            holder.setText(R.id.zan_num,(item.zan-1).toString())
                        }else{
                            holder.setText(R.id.zan_num,item.zan.toString())
                        }
                        ColorUtils.setTextColor(holder.getView<TextView>(R.id.zan_num), R.color.colorGray)
                    }
                }
            })
            // Sends loadAppraise for the item only after startLogin() succeeds; its callback is
            // empty, so the count on screen changes only through the check listener.
            holder.getView<ShineButton>(R.id.zan_user_on).setOnClickListener {
                if (context.startLogin()) {
                    GameRepository.loadAppraise(item.id){

                    }
                }
            }

        }
    }

}
