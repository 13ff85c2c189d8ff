/*
 * Startup screen that decides which main screen to open. On creation it first requests a token,
 * and only in that callback starts the city lookup. A non-null city is stored and then followed by
 * a channel check. The reply to that check picks the next screen, and this activity finishes.
 */
package com.quamera.qianyou.activities.qianyou.ui.activity

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.ImageView
import com.gushenge.atools.ui.AutoHeightImage
import com.gushenge.core.listeners.ResultListener
import unnamed.AppRequests
import com.quamera.qianyou.R
import com.quamera.qianyou.activities.BaseActivity
import com.quamera.qianyou.activities.qianyou_chongzhi.activity.MainQianYouActivity
import unnamed.UserSession
import unnamed.ApiClient
import kotlinx.coroutines.Job
import unnamed.startActivity

class LaunchActivity : BaseActivity(), ResultListener {
    lateinit var images: ImageView
    lateinit var logo: AutoHeightImage
    lateinit var launch: Job
    var timer: CountDownTimer? = null


    /**
     * Reads a string from the application's manifest meta-data. If the package lookup throws
     * NameNotFoundException, the stack trace is printed and the empty default is returned.
     */
    fun getApplicationMetaValue(name:String): String {
        var value = ""
        try {
            var applicationInfo: ApplicationInfo = packageManager.
                getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            value = applicationInfo.metaData.getString(name).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return value
    }


    /**
     * The channel check starts only after a city has been stored, so the two requests run one
     * after the other, never at the same time.
     */
    private fun getCity() {
        ApiClient.HomeRepository.loadCity ( success = {
            var cityname= this.result.data
            if (cityname!=null) {
                UserSession.UserPrefs.setCity(cityname)
                var channel = getApplicationMetaValue("UMENG_CHANNEL")
                ApiClient.HomeRepository.checkChannel(channel,success={
                    if (this.result.data=="0") {
                        UserSession.UserPrefs.setOpen(false)
                        startActivity<MainQianYouActivity>()
                        finish()
                    } else if (this.result.data=="1") {
                        UserSession.UserPrefs.setOpen(true)
                        startActivity<MainOpenActivity>()
                        finish()
                    }
                })
            } else {
                // no city returned yet: ask again
                getCity()
            }

        })
    }



    private fun initData() {
        getCity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_luanch)
        AppRequests.fetchToken("KQ50owe4er0RE5XZTd5vQQ==") {
            initData()
        }

    }

    override fun onResume() {
        super.onResume()

    }

}
