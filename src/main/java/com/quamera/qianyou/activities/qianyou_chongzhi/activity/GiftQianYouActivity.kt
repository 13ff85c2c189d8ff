/*
 * Shows GiftFragment for the game id passed as "gid", in a frame that this screen builds itself.
 */
package com.quamera.qianyou.activities.qianyou_chongzhi.activity

import android.os.Bundle
import android.widget.FrameLayout
import com.quamera.qianyou.activities.BaseActivity
import unnamed.GiftFragment
import unnamed.UserSession

/** The gift packs of game "gid", in the detail screen's gift tab. */
class GiftQianYouActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "礼包"
        // The frame takes the id android.R.id.content + 1 so the fragment goes into this frame and
        // not the window's content view.
        setContentView(FrameLayout(this).apply { id = android.R.id.content + 1 })
        // The id is stored before the fragment is added, so it is already in UserSession when
        // GiftFragment starts.
        UserSession.saveGid(intent.getStringExtra("gid").orEmpty())
        supportFragmentManager.beginTransaction().add(android.R.id.content + 1, GiftFragment()).commit()
    }
}
