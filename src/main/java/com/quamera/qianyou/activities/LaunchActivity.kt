/*
 * Runs the splash screen: it lays content under the system bars, starts a three-second countdown
 * that opens MainActivity, and fetches a token before loading the launch image and app config. The
 * countdown label is also a skip button, and tapping the launch image opens MainActivity with an
 * extra key and the response's gid as id. Both tap paths cancel the timer first so its onFinish
 * cannot start a second MainActivity. Config values are stored in UserSession for later screens.
 */
package com.quamera.qianyou.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSONObject
import com.gushenge.atools.ui.AutoHeightImage
import com.gushenge.core.common.ExtraKeys
import com.gushenge.core.common.UserSession
import com.gushenge.core.listeners.ResultListener
import unnamed.AppRequests
import com.quamera.qianyou.R
import com.quamera.qianyou.utils.loadImage
import unnamed.getChannel

import kotlinx.android.synthetic.main.activity_luanch.*
import kotlinx.coroutines.Job

import com.calnerix.appb.activitys.MainActivity
import unnamed.startActivity

class LaunchActivity : BaseActivity(), ResultListener {
    lateinit var images: ImageView
    lateinit var logo: AutoHeightImage
    /**
     * Cancelled by the second callback passed to getAppConfig.
     */
    var launch: Job? = null
    /**
     * Kept so the skip paths and onDestroy can cancel it; otherwise onFinish would still start
     * MainActivity after this activity is gone.
     */
    var timer: CountDownTimer?=null

    /**
     * Loads data directly only when storage, fine-location and calendar-write permissions are all
     * granted; otherwise it requests those plus READ_CALENDAR with request code 1.
     */
    private fun requestPermissions() {
        //权限
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_CALENDAR
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            this.initData()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR
                ),
            1
            )
        }
    }

    private fun initData() {
        //启动页图片请求
        AppRequests.getLaunch{
            // Tapping the launch image cancels the countdown, then opens MainActivity carrying the
            // extra pair and the response's gid as "id".
            imgs.loadImage(this@LaunchActivity, image)
            imgs.setOnClickListener {
                timer?.cancel()
                startActivity<MainActivity>(ExtraKeys.extraKey() to ExtraKeys.extraValue(),"id" to gid)
                finish()
            }
        }
        //应用配置
       AppRequests.getAppConfig({
            //轮播图数据保存
            UserSession.saveIndexTop(JSONObject.toJSONString(index_top))
            //一键登录开关
            UserSession.saveOneLogin(onelogin)
            //QQ登录开关
            UserSession.saveQqLogin(qqlogin)
            //微信登录开关
            UserSession.saveWxLogin(wxlogin)
       }){
            launch?.cancel()
       }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_luanch)
        val decorView = window.decorView
        // API 30 and up hide both bars through the insets controller; older versions clear the
        // translucent flags and lay content out full-screen behind the bars, which the transparent
        // bar colors set later in onCreate let show through.
        if (Build.VERSION.SDK_INT>=30){
            decorView.windowInsetsController?.hide(WindowInsets.Type.statusBars())
            decorView.windowInsetsController?.hide(WindowInsets.Type.navigationBars())
        }else{
            val wm = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            window.clearFlags(wm)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        // 3000 ms in total with ticks every 1000 ms; integer division drops the remainder, so with
        // 2400 ms left the label reads 跳过2秒.
        timer= object : CountDownTimer(3000, 1000) {
            override fun onFinish() {
                startActivity<MainActivity>()
                finish()
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                  daojishi.text="跳过"+(millisUntilFinished/1000).toString()+"秒"
            }
        }
        daojishi.setOnClickListener {
            timer?.cancel()
            startActivity<MainActivity>()
            finish()
        }
        timer?.start()

        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // initData runs only in this callback, so the launch image and config are requested after
        // the token request returns.
        AppRequests.fetchToken("KQ50owe4er0RE5XZTd5vQQ=="){
            initData()
        }
    }

    override fun onResume() {
        super.onResume()
        // While the stored coid is 0, getChannel("coid") is called on every resume.
        if (UserSession.coid()==0){
            getChannel("coid")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so onFinish cannot open MainActivity after this activity is
        // destroyed.
        timer?.cancel()
    }
}
