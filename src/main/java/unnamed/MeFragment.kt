/*
 * Builds the account page from a shared data-binding layout, hides the rows this page does not
 * use, and fills everything else from a user-center request. loadUserCenter runs after the view is
 * created, on every resume and on every hidden-state change. Each answer rebinds the header, the
 * four info cells and all click listeners, then rebuilds the function grid through setupMenu. The
 * grid's NavAdapter sends a tap either to a web page or, by the item's type code, to a screen. Its
 * logout entry clears the session and calls back into loadUserCenter. navList and memberUrl are
 * fragment state that each answer rewrites and the adapter reads.
 */
package unnamed

import com.bumptech.glide.Glide
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import unnamed.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.activities.SafetyActivity
import com.tellerel.core.http.bean.Nav
import com.calnerix.appb.R
import com.calnerix.appb.activitys.AboutActivity
import com.calnerix.appb.activitys.BillActivity
import com.calnerix.appb.activitys.MemberCenterActivity
import com.calnerix.appb.activitys.MyCouponActivity
import com.calnerix.appb.activitys.PointsMallActivity
import com.calnerix.appb.activitys.RecoverSmallActivity
import com.calnerix.appb.activitys.SettingsActivity
import com.calnerix.appb.activitys.UserDataActivity
import com.calnerix.appb.activitys.VouchersActivity

class MeFragment : BaseFragment() {
    /*
     * Binding 视图绑定
     * */
    private lateinit var binding: FragMeV32NewBinding

    /**
     * 功能集合
     * */
    private var navList = ArrayList<Nav>()

    /**
     * 会员url
     * 功能列表里面的省钱卡使用
     * */
    private var memberUrl = ""

    /**
     * 用户中心请求
     *
     */
    private fun loadUserCenter() {

        // Each call starts a new request. The lambda reads user, config, mygame and nav without
        // qualification, so they come from the callback's receiver. Everything below runs again
        // for each answer and replaces earlier listeners.
        GameRepository.instance.getUserCenter {
            // The page may have gone while the answer was on its way.
            if (this@MeFragment.view == null) return@getUserCenter

            // Kept for the coin-recharge click below, which builds the uid and signature parts of
            // its URL from it.
            val userSession = UserSession.instance
            /*
            * 代金圈数量
            * */
            AppConfig2.USER_DJQ_NUM = user.coupon

            /*
            * 设置用户信息
            * */
            binding.user = user
            binding.config = config
            binding.icon = mygame.icon

            /*
            * 会员地址
            * */
            memberUrl = config.huiyuan_url

            /*
            * 会员广告图
            * */
            if (config.huiyuan.isBlank()) {
                // The banner is hidden when the config's huiyuan value is blank, but its click
                // listener below is attached either way and uses huiyuan_url.
                binding.ivAd.visibility = View.GONE
            } else {
                binding.ivAd.visibility = View.VISIBLE
            }

            /*
            * 福利月卡
            * */
            binding.ivAd.setOnClickListener {
                // The click stops here whenever startLogin() returns false; the points cell, the
                // coin cell and most menu types use the same guard.
                if (!startLogin()) return@setOnClickListener
                startActivity<BrowserActivity>(
                    Constants.titleKey to "福利月卡",
                    Constants.urlKey to config.huiyuan_url
                )
            }

            /*
            * 设置 ->设置
            * */
            binding.ivSetting.setOnClickListener {
                startActivity<SettingsActivity>()
            }

            /*
            * 代金圈
            * */
            setInfoTexts(binding.info1, "代金券", user.coupon)
            // The coupon cell opens its screen with no login check, unlike the points and coin
            // cells.
            binding.info1.root.setOnClickListener {
                startActivity<MyCouponActivity>()
            }

            /*
            * 积分
            * */
            setInfoTexts(binding.info2, "积分", user.point)
            binding.info2.root.setOnClickListener {
                if (!startLogin()) return@setOnClickListener

                startActivity<PointsMallActivity>()
            }

            /*
           * 预约
           * */
            setInfoTexts(binding.info3, "预约", user.yuyue)

            /*
           * 平台币
           * */
            setInfoTexts(binding.info4, "平台币", user.coin)
            binding.info4.root.setOnClickListener {
                if (!startLogin()) return@setOnClickListener
                // The recharge URL is built when the user clicks, from the base URL, the session
                // uid, the device id and a signature of the uid, so it uses the session as it is
                // at that moment.
                startActivity<BrowserActivity>(
                    Constants.titleKey to "充值",
                    Constants.urlKey to "${BaseUrlHolder.baseUrl}/?ct=coin&uid=${userSession.uid()}&t=${fetchDeviceId()}&sign=${signParams(userSession.uid())}"
                )
            }

            /*
            * 功能列表
            * */
            setupMenu(binding, nav)

            /*
            * 绑定用户信息
            * */
            binding.ivUserInfo.setOnClickListener {
                startActivity<UserDataActivity>()
            }

            binding.ivAvatar.setOnClickListener {
                startActivity<UserDataActivity>()
            }

            binding.adminName.text = "账号：${user.user_admin}"
            binding.userPhone.text = "手机：${user.phone}"
            binding.userVerify.text = "实名认证：${user.idcard}"

            /*
            * 设置状态栏高度
            * */

            val statusBarHeight =  StatusBarUtils.instance.getStatusBarHeight(requireActivity())

            StatusBarUtils.setViewMargins(binding.vTopLine, 0, statusBarHeight, 0, 0)

        }

    }

    /**
     * Fills one reusable info cell's title and value through its binding setters; the four header
     * cells share it.
     */
    private fun setInfoTexts(cell: ItemInfoBinding, title: String, info: String) {
        cell.setTitle(title)
        cell.setInfo(info)
    }

    /*
    * 功能列表
    * */
    private fun setupMenu(binding: FragMeV32NewBinding, nav: ArrayList<Nav>) {
        // navList lives across requests, so without this clear every answer would stack another
        // copy of the entries.
        navList.clear()
        // The three fixed entries come first. Each has login flag 1 and an empty url, so a tap is
        // routed by type code 201, 202 or 203 and is not opened as a web page.
        navList.add(
            Nav(
                "http://www.portal.example/static/app/jiaoyi.png",
                1,
                "会员中心",
                201, ""
            )
        )
        navList.add(
            Nav(
                "http://www.portal.example/static/app/personal_assets.png",
                1,
                "省钱卡",
                202, ""
            )
        )
        navList.add(
            Nav(
                "http://www.portal.example/static/huodong/flzx/jrrw_icon.png",
                1,
                "积分商城",
                203, ""
            )
        )

        // A server item is kept only if its name is exactly one of these strings.
        val limitList = listOf(
            "小号回收",
            "安全中心",
            "我的帐单",
            "免费领券",
            "客服中心",
            "个人设置",
            "关于我们"
        )

        // Matches keep the server's order, and duplicate names are all kept. For example, if nav
        // holds ten items and four names match, the grid gets 3 + 4 + 1 = 8 cells, which the
        // three-column layout shows as three rows.
        navList.addAll(nav.filter { limitList.contains(it.name) })

        // Logout goes last with login flag 0, so its tap skips the login check in convert. Its
        // type 204 is handled specially by both convert and handleNavClick.
        val logout = Nav(
            "",
            0,
            "退出登录",
            204, ""
        )

        navList.add(logout)

        // A new layout manager and adapter replace the old ones on every answer; the adapter's
        // logout callback reloads this page through loadUserCenter.
        binding.rvMeFun.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvMeFun.adapter =
            NavAdapter(R.layout.item_frag_me_function, navList) {
                loadUserCenter()
            }
    }

    /**
     * 功能适配器
     * */
    inner class NavAdapter(
        val layoutResId: Int,
        beans: List<Nav>,
        val onLogout: () -> Unit
    ) :
        BaseQuickAdapter<Nav, BaseViewHolder>(layoutResId, beans) {

        /**
         * A non-empty url always wins and opens the in-app browser, titled with the item's name.
         * Otherwise the type code picks a screen, most of them behind a startLogin() check, and an
         * unmatched code does nothing.
         */
        private fun handleNavClick(item: Nav) {
            if (item.url.isNotEmpty()) {
                val title = item.name
                val url = item.url

                context.startActivity<BrowserActivity>(
                    Constants.titleKey to title,
                    Constants.urlKey to url
                )
            } else {
                when (item.type) {
                    302 -> {
                        if (!startLogin()) return
                        startActivity<BillActivity>()
                    }
                    306 -> {
                        if (!startLogin()) return
                        startActivity<UserDataActivity>()
                    }
                    308 -> {
                        if (!startLogin()) return
                        startActivity<SafetyActivity>()
                    }
                    314 -> {
                        if (!startLogin()) return
                        startActivity<VouchersActivity>()
                    }
                    318 -> {
                        startActivity<AboutActivity>()
                    }
                    319 -> {
                        if (!startLogin()) return
                        startActivity<RecoverSmallActivity>()
                    }
                    201 -> {
                        if (!startLogin()) return
                        startActivity<MemberCenterActivity>()
                    }
                    // memberUrl holds the value stored by the most recent user-center answer and
                    // keeps its initial value until an answer has arrived.
                    202 -> {
                        if (!startLogin()) return

                        startActivity<BrowserActivity>(
                            Constants.titleKey to "福利月卡",
                            Constants.urlKey to memberUrl
                        )
                    }
                    203 -> {
                        if (!startLogin()) return
                        startActivity<PointsMallActivity>()
                    }
                    204 -> {
                        // The session is cleared before the reload, so the refreshed screen is
                        // built for a logged-out user.
                        UserSession.instance.clearUserSession("")
                        onLogout()
                    }
                }
            }
        }

        /**
         * Binds one grid cell: the title comes from the item's name, the icon is loaded through
         * Glide, and the click listener leads into handleNavClick.
         */
        override fun convert(helper: BaseViewHolder, item: Nav) {
            helper.setText(R.id.tvTitle, item.name)
            // The logout entry has an empty icon url, so a bundled drawable is loaded in its
            // place.
            if (item.type == 204) {
                Glide.with(context).load(R.drawable.ic_logout)
                    .into(helper.getView<ImageView>(R.id.ivIcon))
            } else {
                Glide.with(context).load(item.icon)
                    .into(helper.getView<ImageView>(R.id.ivIcon))
            }
            helper.itemView.setOnClickListener {
                // Items flagged login == 1 must pass context.startLogin() before routing, and
                // handleNavClick may check again for the chosen type.
                if (item.login == 1) {
                    if (!context.startLogin()) return@setOnClickListener
                    handleNavClick(item)
                } else {
                    handleNavClick(item)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching to container, because the fragment framework
        // attaches the returned root itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.frag_me_v3_2_new, container, false)
        // The channel build's Me page (MeNewFragment) wires these rows of the shared layout; this page doesn't.
        for (id in listOf(R.id.toolbar, R.id.me_caogao, R.id.me_tiezi, R.id.me_wenda, R.id.djq_info, R.id.midb,
                R.id.me_yinsi, R.id.log_out, R.id.logOffRl, R.id.id_activity_login_model_password)) {
            binding.root.findViewById<View>(id).visibility = View.GONE
        }
        return binding.root
    }

    /**
     * Fires on both hide and show, so a reload is requested even while the page is being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        loadUserCenter()
    }

    /**
     * onViewCreated runs before the first onResume, so the first display of the page requests the
     * user center twice.
     */
    override fun onResume() {
        super.onResume()
        loadUserCenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadUserCenter()
    }
}
