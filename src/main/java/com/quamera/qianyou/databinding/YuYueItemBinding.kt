package com.quamera.qianyou.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.quamera.qianyou.R
import com.tellerel.core.http.bean.YuYues

/** Data binding of item_game_soild_new: a game of the user centre's game pager, with its tags. */
class YuYueItemBinding(root: View) : ViewDataBinding(root) {
    val bq: RecyclerView = root.findViewById(R.id.bq)
    var item: YuYues? = null
}
