/*
 * Builds the profile screen: it fetches user-center data, binds it into a data-bound layout and
 * wires account actions such as logout, account deletion and the password-login switch.
 * onCreateView sets the binding. onViewCreated then runs setupViews once to attach listeners and
 * status-bar padding, and calls initData. onResume and onHiddenChanged call initData again, so the
 * page is refetched and rebound each time. The nested adapters handle navigation: NavAdapter maps
 * a nav entry's url or type code to a browser page or an activity, while YuYueAdapter and
 * QuanziAdapter open a detail page by id.
 */
package com.quamera.qianyou.fragments.v3

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.StatusBarUtils
import com.gushenge.core.beans.UserCenter
import com.gushenge.core.common.ExtraKeys
import com.gushenge.core.common.UserStore
import com.gushenge.core.helper.NoticeManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.quamera.qianyou.R
import com.calnerix.appb.activitys.AboutActivity
import com.tellerel.core.activities.BaseFragmentActivity
import com.calnerix.appb.activitys.BillActivity
import com.tellerel.core.activities.BrowserActivity
import com.quamera.qianyou.activities.GiftActivity
import com.tellerel.core.activities.LoginZyxActivity as LoginActivity
import com.quamera.qianyou.activities.MyAssetsActivity
import com.quamera.qianyou.activities.MyDiscussActivity
import com.quamera.qianyou.activities.RankActivity
import com.calnerix.appb.activitys.RecoverSmallActivity
import com.tellerel.core.activities.SafetyActivity
import com.quamera.qianyou.activities.ServerActivity
import com.quamera.qianyou.activities.ShareActivity
import com.quamera.qianyou.activities.SmallAccountManagerActivity
import com.quamera.qianyou.activities.TiedMoneyActivity
import com.calnerix.appb.activitys.UserDataActivity
import com.calnerix.appb.activitys.VouchersActivity
import com.quamera.qianyou.activities.qianyou.ui.activity.PrivacyPolicyActivity
import com.quamera.qianyou.activities.v3.SignActivity
import unnamed.TagAdapter
import com.quamera.qianyou.data.local.prefs.AppPrefs
import unnamed.ApiClient
import unnamed.FragMeV32NewBinding
import unnamed.ItemInfoBinding
import com.quamera.qianyou.databinding.MeSectionsBinding
import com.quamera.qianyou.databinding.YuYueItemBinding
import com.quamera.qianyou.fragments.AppBaseFragment
import com.tellerel.core.http.bean.Lists
import com.tellerel.core.http.bean.Nav
import com.tellerel.core.http.bean.YuYues
import com.quamera.qianyou.utils.AppUtils
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import unnamed.startActivity

class MeNewFragment : AppBaseFragment() {
    /**
     * Assigned only in onCreateView. Every other method reads it afterwards, so using it before
     * the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragMeV32NewBinding
        /**
         * Puts every nav entry, unfiltered, into a four-column grid whose own scrolling is
         * switched off in both directions, so the grid is laid out at full height inside the page.
         */
        private fun bindFunctionGrid(binding: MeSectionsBinding, nav: ArrayList<Nav>) {
            binding.rvMeFun.apply {
                layoutManager = object : GridLayoutManager(requireContext(), 4) {
                    override fun canScrollVertically(): Boolean = false
                    override fun canScrollHorizontally(): Boolean =
                        false
                }
                adapter = NavAdapter(R.layout.item_frag_me_function, nav)
            }
        }
        /**
         * Same four-column, non-scrolling grid as bindFunctionGrid, but it first drops entries of
         * types 313, 302, 309 and 304 before building the adapter.
         */
        private fun bindFunctionGridFiltered(binding: FragMeV32NewBinding, nav: ArrayList<Nav>) {
            binding.rvMeFun.apply {

                layoutManager = object : GridLayoutManager(requireContext(), 4) {
                    override fun canScrollVertically(): Boolean = false
                    override fun canScrollHorizontally(): Boolean =
                        false
                }

                // 过滤掉不在此处显示的功能入口
                val filteredNav = nav.filter { item ->
                    item.type != 313
                            && item.type != 302
                            && item.type != 309
                            && item.type != 304
                }.toList()

                // filter keeps the original order. For entry types [301, 302, 313, 321], the grid
                // gets only 301 and 321. initData calls this on every refresh, so each call
                // replaces the previous adapter with a new one.
                adapter = NavAdapter(R.layout.item_frag_me_function, filteredNav)
            }
        }
        /**
         * Turns each Lists entry into one ViewPager2 page and one tab titled with that entry's
         * name. The selected tab shows a custom TextView inflated from me_text, and other tabs use
         * the default tab view.
         */
        private fun setupGamePager(lists: ArrayList<Lists>) {
            val adapter = MyGamePagerAdapter(R.layout.recyclerview, lists)
            val viewPager = requireView().findViewById<ViewPager2>(R.id.viewPager)
            viewPager.adapter = adapter
            viewPager.currentItem = 0
            val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)
            val tabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy =
                object : TabLayoutMediator.TabConfigurationStrategy {
                    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                        tab.setText(lists[position].name)
                    }
                }
            // attach must come before getTabAt(0), because the mediator creates the tabs. Before
            // this call the layout has no tab 0 and every ?. call below would do nothing.
            TabLayoutMediator(tabLayout, viewPager, tabConfigurationStrategy).attach()
            tabLayout.getTabAt(0)?.setCustomView(null)
            // The selection listener is only added after attach, by which time tab 0 is already
            // selected, so the first tab gets its custom view here by hand.
            var meText: TextView = View.inflate(requireContext(), R.layout.me_text, null) as TextView
            meText.setText(tabLayout.getTabAt(0)?.text)
            tabLayout.getTabAt(0)?.setCustomView(meText)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.setCustomView(null)
                    var meText: TextView =
                        View.inflate(requireActivity(), R.layout.me_text, null) as TextView
                    meText.setText(tab.text)
                    tab.setCustomView(meText)
                }

                // Dropping the custom view returns the tab to default rendering, so only the
                // currently selected tab carries the me_text style.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.setCustomView(null)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
        /**
         * An empty list hides the whole llQuanzi section, but the adapter is still set. Nothing
         * here makes the section visible again.
         */
        private fun setupQuanziGrid(binding: MeSectionsBinding, list: ArrayList<UserCenter.QuanziList>) {
            if (list.isEmpty()) binding.llQuanzi.visibility = View.GONE
            binding.rvMeQuanzi.apply {
                layoutManager = object : GridLayoutManager(requireContext(), 4) {
                    override fun canScrollVertically(): Boolean = false
                    override fun canScrollHorizontally(): Boolean =
                        false
                }
                adapter = QuanziAdapter(R.layout.item_frag_me_quanzi, list)
            }
        }
        /**
         * Runs once per created view, from onViewCreated. The visitor check below is therefore
         * evaluated only at that point, not on each initData refresh.
         */
        private fun setupViews() {
            // Both counters start at "0" through the item bindings' title and info variables.
            setupInfoItem(binding.info1, "发帖" , "0")
            setupInfoItem(binding.info2, "回复" , "0")
            if (AppPrefs.isVisitor()){
                requireView().findViewById<LinearLayout>(R.id.me_caogao).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.me_tiezi).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.me_wenda).visibility = View.GONE
            }else{
                requireView().findViewById<LinearLayout>(R.id.djq_info).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.midb).visibility = View.VISIBLE
            }
            // This listener is attached even when the entry was hidden for visitors. The click
            // still passes through AppUtils.checkLogin before opening BaseFragmentActivity with
            // type 6.
            var wenda = requireView().findViewById<LinearLayout>(R.id.me_wenda)
            wenda?.setOnClickListener(){
                if (AppUtils.checkLogin(this)) {
                    requireActivity().startActivity<BaseFragmentActivity>(
                        ExtraKeys.typeKey() to 6,
                    )
                }
            }
            //隐私政策
            var yinsi = requireView().findViewById<LinearLayout>(R.id.me_yinsi)
            yinsi?.setOnClickListener(){
                requireActivity().startActivity<PrivacyPolicyActivity>()
            }

            //开关密码登录
            val switchModelPassword = requireView().findViewById<Switch>(R.id.id_activity_login_model_password)
            // The stored state is applied before the listener is attached, so this initial
            // assignment does not call CheckedChangeListener and write the same value straight
            // back.
            switchModelPassword.isChecked = AppPrefs.isPasswordLoginOn()
            switchModelPassword.setOnCheckedChangeListener(CheckedChangeListener)

            //退出登录
            var loginout = requireView().findViewById<LinearLayout>(R.id.log_out)
            // Replaces the stored token and re-runs initData, so the page is rebuilt from a fresh
            // user-center response without leaving the fragment.
            loginout.setOnClickListener(){
                UserStore.setToken("")
                AppUtils.toast("退出登录成功")
                initData()
            }
            var logoutacc = requireView().findViewById<LinearLayout>(R.id.logOffRl)
            // Deletion needs two confirmations. A user who is not logged in is sent to the login
            // screen instead, and no dialog is shown.
            logoutacc.setOnClickListener(){
//                确认注销账号
                if(!AppUtils.isLoggedIn()){
                    requireActivity().startActivity<LoginActivity>()
                    return@setOnClickListener
                }
                AlertDialog.Builder(requireContext())
                    .setTitle("账号注销")
                    .setMessage("账号注销操作是不可恢复的操作。同时，账号注销后，您将无法再登录相应账号使用相关服务，除按照相关法律规定应该保留的相关信息、权益或其他数据外，在您注销账号项下存储、使用等的全部信息、数据等将会被永久删除，请您谨慎进行账号注销操作。此外，账号注销并不代表您在该账号注销前的所有账号行为和相关责任得到豁免或减损。")
                    .setNegativeButton("取消",CancelClickListener).setPositiveButton("确定",{dialog, which ->
                        dialog.dismiss()
                        // Only this second dialog's positive button sends the delete request. Its
                        // callback shows a toast, replaces the token and opens the login screen.
                        AlertDialog.Builder(requireContext())
                            .setTitle("账号注销")
                            .setMessage("请再次确认是否注销账号")
                            .setNegativeButton("取消",ConfirmClickListener).setPositiveButton("确定",{dialog, which ->
                                ApiClient.deleteAccount() {
                                    AppUtils.toast("注销成功")
                                    UserStore.setToken("")
                                    requireActivity().startActivity<LoginActivity>()
                                }
                                // The dialog closes as soon as the request is sent, without
                                // waiting for the deleteAccount callback.
                                dialog.dismiss()
                            })
                            .create()
                            .show()
                    })
                    .create()
                    .show()

            }
            // The status-bar height becomes the top padding of both vTopLine and the toolbar, so
            // their content starts below the system bar.
            val paddingTop = StatusBarUtils.getStatusBarHeight(requireActivity())
            StatusBarUtils.setPadding(binding.vTopLine, 0, paddingTop, 0, 0)
            StatusBarUtils.setPadding(binding.toolbar, 0, paddingTop, 0, 0)
        }
        /**
         * Sends an asynchronous user-center request. Inside the callback, this@getUserCenter is
         * the response object, and every UI update happens there, after the existence check.
         */
        private fun initData() {
            ApiClient.getUserCenter() {
                // The page may have gone while the answer was on its way.
                if (this@MeNewFragment.view == null) return@getUserCenter
                // user, config and gameIcon are layout variables, so their bound views update from
                // these assignments. The header click opens the profile page only when checkLogin
                // passes.
                binding.apply {
                    user = this@getUserCenter.user
                    config = this@getUserCenter.config
                    gameIcon = this@getUserCenter.mygame.icon
                    userHeader.setOnClickListener { if (AppUtils.checkLogin(this@MeNewFragment)) requireActivity().startActivity<UserDataActivity>() }
                }
                // The grid is rebuilt from the response's nav list on every refresh, with the
                // filtered types left out.
                bindFunctionGridFiltered(binding, this@getUserCenter.nav)
                // 使用用户信息填充UI
                requireView().findViewById<TextView>(R.id.admin_name).setText("账号：" + user.user_admin)
                requireView().findViewById<TextView>(R.id.user_phone).setText("手机：" + user.phone)
                requireView().findViewById<TextView>(R.id.user_verify).setText("实名认证：" + user.idcard)

                //获取通知公告状态
                NoticeManager.observeHasNotice { hasNotice ->
                    binding.ivHasNotice.visibility = if(hasNotice) View.VISIBLE else View.GONE
                }
            }
        }
        /**
         * setTitle and setInfo are the item binding's variable setters, so the layout shows the
         * two strings once the binding applies them.
         */
        private fun setupInfoItem(item: ItemInfoBinding, title:String, info:String) {
            item.apply {
                setTitle(title)
                setInfo(info)
            }
        }
        /**
         * An inner class, so convert can use the fragment's requireContext. Each page is a
         * SmartRefreshLayout with refresh and load-more both off, wrapping a vertical list of that
         * entry's items.
         */
        private inner class MyGamePagerAdapter(layoutId: Int, lists: ArrayList<Lists>) :
            BaseQuickAdapter<Lists, BaseViewHolder>(layoutId, lists) {

            override fun convert(holder: BaseViewHolder, item: Lists) {
                val smartRefreshLayout: SmartRefreshLayout = holder.getView(R.id.root)
                smartRefreshLayout.setEnableLoadMore(false)
                smartRefreshLayout.setEnableRefresh(false)
                val recyclerview: RecyclerView = holder.getView(R.id.recyclerView)
                recyclerview.apply {
                    // Horizontal scrolling is refused, so each page's list moves only vertically.
                    layoutManager = object : XLinearLayoutManager(requireContext()) {
                        override fun canScrollHorizontally(): Boolean = false
                    }
                    adapter = YuYueAdapter(R.layout.item_game_soild_new, item.list)
                }
            }
        }
        /**
         * Each row's binding is attached in onItemViewHolderCreated, so convert can fetch it
         * through getBinding. If no binding is found, the ?.let leaves the row unfilled.
         */
        class YuYueAdapter(layoutId: Int, beans: ArrayList<YuYues>) :
            BaseQuickAdapter<YuYues, BaseViewHolder>(layoutId, beans) {
            override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
                DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
            }

            override fun convert(holder: BaseViewHolder, item: YuYues) {
                holder.getBinding<YuYueItemBinding>()?.let { itemBinding ->
                    itemBinding.item = item
                    itemBinding.bq.apply {
                        // Each row holds its own horizontal tag list, and every convert sets a new
                        // TagAdapter built from that item's biaoqian list.
                        layoutManager = XLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        adapter = TagAdapter(R.layout.bq_item, item.biaoqian)
                    }
                    // Tapping a row opens the detail page for the row's gid.
                    holder.itemView.setOnClickListener() {
                        AppUtils.openDetail(context, item.gid)
                    }
                }
            }
        }
        class NavAdapter(
            val layoutId: Int,
            beans: List<Nav>
        ) : BaseQuickAdapter<Nav, BaseViewHolder>(layoutId, beans) {
            // 统一的点击事件处理逻辑
            private fun handleItemClick(context: Context, item: Nav) {
                 // These four names take priority over url and type: tapping them does nothing,
                 // whatever else the entry holds.
                 if (item.name == "我的帐单" ||item.name == "申请返利" || item.name == "充值转游" || item.name == "客服中心") {
                    // 这几项点击后不跳转
                }
                else {
                    // A non-empty url always wins over type. For example, a type 314 entry with a
                    // url opens BrowserActivity, while the same entry with an empty url opens
                    // VouchersActivity.
                    if (item.url.isNotEmpty()) {
                        context.startActivity<BrowserActivity>(
                            ExtraKeys.nameKey() to item.name,
                            ExtraKeys.urlKey() to item.url
                        )
                    } else {
                        // Types 301 and 311 both open GiftActivity, and 315 and 316 both open
                        // MyAssetsActivity. Any type not listed, such as 304 or 320, does nothing.
                        when (item.type) {
                            301 -> context.startActivity<GiftActivity>()
                            302 -> context.startActivity<BillActivity>()
                            303 -> context.startActivity<SmallAccountManagerActivity>()
                            305 -> context.startActivity<TiedMoneyActivity>()
                            306 -> context.startActivity<UserDataActivity>()
                            308 -> context.startActivity<SafetyActivity>()
                            310 -> context.startActivity<RankActivity>()
                            311 -> context.startActivity<GiftActivity>()
                            312 -> context.startActivity<ServerActivity>()
                            313 -> context.startActivity<ShareActivity>()
                            314 -> context.startActivity<VouchersActivity>()
                            315 -> context.startActivity<MyAssetsActivity>()
                            316 -> context.startActivity<MyAssetsActivity>()
                            317 -> context.startActivity<MyDiscussActivity>()
                            318 -> context.startActivity<AboutActivity>()
                            319 -> context.startActivity<RecoverSmallActivity>()
                            321 -> context.startActivity<SignActivity>()
                        }
                    }
                }
            }

            override fun convert(helper: BaseViewHolder, item: Nav) {
                helper.setText(R.id.tvTitle, item.name)
                Glide.with(context).load(item.icon)
                    .into(helper.getView<ImageView>(R.id.ivIcon))

                helper.itemView.setOnClickListener {
                    // Only login == 1 requires a login check before the click is handled. Any
                    // other value goes straight to handleItemClick.
                    if (item.login == 1) {
                        if (AppUtils.checkLoginInContext(context)) {
                            handleItemClick(context, item)
                        }
                    } else {
                        handleItemClick(context, item)
                    }
                }
            }
        }
        private inner class QuanziAdapter(layoutId: Int, beans: ArrayList<UserCenter.QuanziList>) :
            BaseQuickAdapter<UserCenter.QuanziList, BaseViewHolder>(layoutId, beans) {
            /**
             * Each circle tile shows its name and icon, and a tap opens the detail page for the
             * circle's id.
             */
            override fun convert(helper: BaseViewHolder, item: UserCenter.QuanziList) {
                helper.setText(R.id.tvTitle, item.name)
                Glide.with(context).load(item.icon).into(helper.getView<ImageView>(R.id.ivIcon))
                helper.itemView.setOnClickListener {
                    AppUtils.openDetail(context, item.id)
                }
            }
        }
        /**
         * Holds no state, so one shared instance serves the switch. Every toggle is written
         * straight to AppPrefs.
         */
        private object CheckedChangeListener: CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
                AppPrefs.setPasswordLoginOn(isChecked)
            }
        }
        /**
         * Negative button of the first deletion dialog. It only closes that dialog, so the second
         * dialog never appears.
         */
        private object CancelClickListener: DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
            }
        }
        /**
         * Negative button of the second deletion dialog. It closes it without sending the delete
         * request.
         */
        private object ConfirmClickListener: DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
            }
        }
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // Inflates with attachToParent false and returns the binding root, which becomes the
            // fragment's view.
            binding = DataBindingUtil.inflate(inflater, R.layout.frag_me_v3_2_new, container, false)
            return binding.root
        }
        /**
         * Called for both hiding and showing, so initData fetches data in either case.
         */
        override fun onHiddenChanged(hidden: Boolean) {
            initData()
        }
        /**
         * On first display, onViewCreated and then onResume both call initData, so two requests
         * are sent.
         */
        override fun onResume() {
            super.onResume()
            initData()
        }
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // setupViews runs first, while requireView is already available, and attaches the
            // listeners that do not depend on fetched data.
            setupViews()
            initData()
        }

}
