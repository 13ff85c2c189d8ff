/*
 * Shows a game's small-account list for recovery, with a draggable overlay button on top that
 * opens the recovery rules. Setup reads the user, app, name and game ids from the intent into
 * fields. It then adds the overlay to the window manager and loads the list, and onDestroy removes
 * the overlay. Each load builds a fresh adapter. A row's recover button either starts a payment,
 * whose completion reloads the list, or asks the user to bind a phone when none is bound.
 */
package com.calnerix.appb.activitys

import android.app.AlertDialog
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.http.bean.RecoverSmallListItem
import com.calnerix.appb.R
import unnamed.ActivityRecoverSmallViewBinding
import unnamed.BaseQuickAdapter
import unnamed.Constants
import unnamed.GameRepository
import unnamed.RecoverPay
import unnamed.RuleDialog
import unnamed.StatusBarUtils
import unnamed.showToast
import unnamed.startActivityWithExtras

class RecoverSmallViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRecoverSmallViewBinding
    lateinit var recoverAdapter: RecoverSmallViewActivity.RecoverAdapter

    var alertDialog: AlertDialog? = null
    private fun setupFloatingWindow() {
        // Each extra goes through toString() on a nullable String, so a missing extra becomes the
        // text "null", not an empty string. These values feed the list request, the payment and
        // each row's label.
        uid = intent.getStringExtra("eUid").toString()
        appId = intent.getStringExtra("eAppid").toString()
        gameName = intent.getStringExtra("eName").toString()
        gameId = intent.getStringExtra("eId").toString()
        binding.recoverNotes.setOnClickListener {
            startActivityWithExtras(this, RecoverNotesActivity::class.java)
        }
        // Non-focusable overlay pinned to the right edge; touches outside it pass through
        val layoutParams = WindowManager.LayoutParams().apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            format = PixelFormat.RGBA_8888
            // Touches on the overlay go to DragTouchListener first; it takes a drag's touches, so
            // the click listener below gets only taps.
            gravity = Gravity.RIGHT
        }
        floatingView = LayoutInflater.from(this).inflate(R.layout.float_huishou_view, null)

        floatingView?.setOnTouchListener(
            DragTouchListener(
                layoutParams = layoutParams,
                windowManager = windowManager
            )
        )

        // A tap that the drag listener did not consume fetches the rules and shows them in a
        // dialog whose close callback does nothing.
        floatingView.setOnClickListener{
            GameRepository.instance.getRecoverRules {
                RuleDialog.show(this@RecoverSmallViewActivity, content) {

                }
            }
        }


        windowManager.addView(floatingView, layoutParams)
    }



    private lateinit var floatingView: View
    private var uid: String = ""
    private var appId: String = ""
    private var gameName: String = ""
    private var gameId: String = ""
    var recoverItems: ArrayList<RecoverSmallListItem>? = null

    /**
     * Fetches the rows for the current uid and appId and rebuilds the list from scratch each time,
     * with a new layout manager and adapter. Refresh and a finished payment both come back through
     * here.
     */
    fun loadRecoverList() {

        GameRepository.instance.getRecoverSmallListItem(uid, appId) {
            // Code 1 means success. Any other code hides the list and shows the server message as
            // a toast, leaving the no-data view as it was.
            if (code == 1) {
                recoverItems = arrayListOf(data)
                if (recoverItems!!.size > 0) {
                    binding.recoverRecycler.visibility = View.VISIBLE
                    binding.noData.visibility = View.GONE
                    //绑定数据
                    binding.recoverRecycler.layoutManager = LinearLayoutManager(this@RecoverSmallViewActivity)

                    recoverAdapter =
                        RecoverAdapter(R.layout.recover_small_recyclerview, recoverItems!!)

                    binding.recoverRecycler.adapter = recoverAdapter
                    // Only views registered through addChildClickViewIds reach this listener, here
                    // the recover button; position indexes recoverItems, which the adapter was
                    // built from.
                    recoverAdapter.setOnItemChildClickListener { adapter, view, position ->
                        when (view.id) {
                            R.id.small_huishou -> {

                                // The bound phone is fetched on each tap; code 1 means one is
                                // bound, and its number goes to the payment.
                                GameRepository.instance.getBoundPhone {
                                    if (code == 1) {


                                        // Pays with the bound phone, the game id and the tapped
                                        // row's pay2 amount; the completion callback fetches the
                                        // list again.
                                        RecoverPay.pay(
                                            this@RecoverSmallViewActivity,
                                            phone, gameId,
                                            recoverItems!![position].pay2
                                        ) {

                                            loadRecoverList()

                                        }

                                    } else {
                                        // With no bound phone, a two-button dialog opens; confirm
                                        // starts BindPhoneActivity with the phone type extra, and
                                        // both buttons close the dialog.
                                        var builder = AlertDialog.Builder(
                                            this@RecoverSmallViewActivity, R.style.kyzhLoadingDialog
                                        )
                                        val dialogView = LayoutInflater.from(this@RecoverSmallViewActivity)
                                            .inflate(R.layout.bjkyzh_logout_admin_dialog, null)
                                        builder.setView(dialogView)
                                        val saveButton = dialogView.findViewById<Button>(R.id.btn_bc)
                                        val cancelButton = dialogView.findViewById<Button>(R.id.btn_qx)

                                        // 监听保存按钮响应
                                        saveButton.setOnClickListener {
                                            startActivityWithExtras(this@RecoverSmallViewActivity,BindPhoneActivity::class.java,
                                                Constants.typeKey() to Constants.phoneType()

                                            )
                                            alertDialog!!.dismiss()
                                        }

                                        // 监听取消按钮响应
                                        cancelButton.setOnClickListener {
                                            alertDialog!!.dismiss()
                                        }

                                        // alertDialog is assigned here, before the user can press
                                        // either button, so both button handlers find it set.
                                        alertDialog = builder.show()
                                    }
                                }
                            }





                        }
                    }


                } else {
                    binding.recoverRecycler.visibility = View.GONE
                    binding.noData.visibility = View.VISIBLE
                }
            } else {
                binding.recoverRecycler.visibility = View.GONE
                showToast(message)
            }
        }
        // Runs as soon as the request is made; the callback above does not touch the refresh
        // indicator.
        binding.rootList.isRefreshing = false
    }

    inner class RecoverAdapter(layoutResId: Int, beans: ArrayList<RecoverSmallListItem>) :
        BaseQuickAdapter<RecoverSmallListItem, BaseViewHolder>(layoutResId, beans) {
        /**
         * Fills name, amount and the game name from the intent, then makes the recover button
         * clickable only when pay2 parses to more than 100. For example, "150" gives 150.0 and a
         * clickable, colored button, while "100" stays gray and not clickable because the test is
         * strict.
         */
        override fun convert(holder: BaseViewHolder, item: RecoverSmallListItem) {
            holder.setText(R.id.small_name, item.game)
                .setText(R.id.small_game_name, item.pay2)
                .setText(R.id.reg_time, gameName)
            // If pay2 does not parse as a number, the exception is swallowed and this row's
            // clickable state and background are not set here.
            try {
                if (item.pay2.toDouble() > 100) {
                    holder.getView<TextView>(R.id.small_huishou).setClickable(true)
                    holder.getView<TextView>(R.id.small_huishou)
                        .setBackgroundResource(R.drawable.bg_ovechers_jianbian)
                } else {
                    holder.getView<TextView>(R.id.small_huishou).setClickable(false)
                    holder.getView<TextView>(R.id.small_huishou)
                        .setBackgroundResource(R.drawable.bg_ovechers_jianbian_gray)
                }
            } catch (_: Exception) {
            }
            holder.setText(R.id.small_huishou,"回收")
        }

        init {
            addChildClickViewIds(R.id.small_huishou)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecoverSmallViewBinding.inflate(layoutInflater)
        StatusBarUtils.setStatusBarMode(this,true)
        setContentView(binding.root)
        // Must follow the binding inflation, since it attaches a listener to binding.recoverNotes.
        // It must also come before loadRecoverList, which sends the uid and appId read here.
        setupFloatingWindow()


        loadRecoverList()

        binding.rootList.setOnRefreshListener {
            loadRecoverList()
        }

        // The rules are fetched and shown once on opening, in addition to each overlay tap.
        GameRepository.instance.getRecoverRules {
            RuleDialog.show(this@RecoverSmallViewActivity, content) {

            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        windowManager.removeView(floatingView)
    }

    /**
     * Moves the overlay window by how far the finger moves, once it has moved past the touch slop.
     */
    class DragTouchListener(
        val layoutParams: WindowManager.LayoutParams,
        val windowManager: WindowManager
    ) : View.OnTouchListener {
        /**
         * Raw screen position of the last handled event, updated on down and on every move past
         * the slop, so each move applies only the distance since the previous one.
         */
        private var downX = 0
        private var downY = 0
        /**
         * Set once a move passes the touch slop and kept until the next ACTION_DOWN, so the
         * ACTION_UP ending a drag returns true as well.
         */
        private var dragged = false

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX.toInt()
                    downY = event.rawY.toInt()
                    dragged = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val moveX = event.rawX.toInt()
                    val moveY = event.rawY.toInt()
                    val offsetX = moveX - downX
                    val offsetY = moveY - downY
                    val slop = ViewConfiguration.get(v.context).scaledTouchSlop
                    // Below the slop on both axes the gesture still counts as a tap. With a slop
                    // of 8, a move of (5, 3) returns false and nothing moves, while (9, 0) starts
                    // the drag.
                    if (!dragged && Math.abs(offsetX) < slop && Math.abs(offsetY) < slop) return false
                    dragged = true

                    downX = moveX
                    downY = moveY

                    // With right gravity, x counts from the right edge, against the finger's x.
                    layoutParams.x -= offsetX
                    // A finger moving from rawX 500 to 520 and rawY 400 to 430 lowers x by 20 and
                    // raises y by 30, so the window follows it right and down.
                    layoutParams.y += offsetY

                    windowManager.updateViewLayout(v, layoutParams)
                }
            }
            return dragged
        }
    }

}
