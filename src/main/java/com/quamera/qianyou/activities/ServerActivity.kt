package com.quamera.qianyou.activities

import android.os.Bundle
import com.quamera.qianyou.fragments.v3.KfFragment

/** The servers that open, from the user centre's grid: the open-server tab's own list (KfFragment). */
class ServerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, KfFragment()).commit()
        }
    }
}
