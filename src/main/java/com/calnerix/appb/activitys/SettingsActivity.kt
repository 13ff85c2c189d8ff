/*
 * Builds a settings screen of four tappable rows, and each row opens BrowserActivity with a page
 * title and URL. onCreate assigns the lateinit binding first, then bindSettingItems configures
 * every row through the setup extension. That extension places the icon, sets the title and wires
 * a click on the whole row to the given action.
 */
package com.calnerix.appb.activitys

import androidx.core.content.ContextCompat
import unnamed.startLogin
import android.os.Bundle
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.activities.BrowserActivity
import com.calnerix.appb.R
import unnamed.AppConfig
import unnamed.Constants
import unnamed.SettingItemBinding
import unnamed.SettingsActivityBinding
import unnamed.startActivityWithExtras

class SettingsActivity : BaseActivity() {

    private lateinit var binding: SettingsActivityBinding

    /**
     * The body runs with binding as its receiver, so this must run only after onCreate assigns
     * binding; reading the lateinit field earlier throws.
     */
    private fun bindSettingItems() =
        binding.run {
            vPact.setup(R.drawable.ic_settings_privacy, "隐私政策") {
                startActivityWithExtras<BrowserActivity>(
                    Constants.titleKey to "隐私政策",
                    Constants.urlKey to AppConfig.PRIVACY
                )
            }
            // This row opens the user agreement page but uses the same icon as the privacy row.
            vUpdate.setup(R.drawable.ic_settings_privacy, "用户协议") {
                startActivityWithExtras<BrowserActivity>(
                    Constants.titleKey to "用户协议",
                    Constants.urlKey to AppConfig.AGREEMENT
                )
            }
            vxinxishoujitv.setup(R.drawable.ic_settings_about, "个人信息收集清单") {
                // Only this row checks login; the page opens only when startLogin returns
                // true.
                if (startLogin())
                    startActivityWithExtras<BrowserActivity>(
                        Constants.titleKey to "个人信息收集清单",
                        Constants.urlKey to "https://m.portal.example/shouji"
                    )
            }
            vdisanfangtv.setup(R.drawable.ic_settings_about, "第三方信息共享清单") {
                startActivityWithExtras<BrowserActivity>(
                    Constants.titleKey to "第三方信息共享清单",
                    Constants.urlKey to "https://m.portal.example/gongxiang"
                )
            }
        }

    /**
     * The icon goes in the left compound-drawable slot of titleText at its intrinsic size. The
     * listener sits on root, so a tap anywhere on the row runs the action, not just a tap on the
     * text.
     */
    private fun SettingItemBinding.setup(
        icon: Int, text: String, action: () -> Unit
    ) {
        titleText.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this@SettingsActivity, icon), null, null, null
        )
        setTitle(text)
        root.setOnClickListener { action() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set from the same binding whose rows are configured next, so the
        // listeners land on the views actually on screen.
        binding = SettingsActivityBinding.inflate(layoutInflater).apply { setContentView(root) }
        bindSettingItems()
    }
}
