package com.quamera.qianyou.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.quamera.qianyou.R

/** Data binding of the user centre's function and circle grids. */
class MeSectionsBinding(root: View) : ViewDataBinding(root) {
    val rvMeFun: RecyclerView = root.findViewById(R.id.rvMeFun)
    val llQuanzi: View = root.findViewById(R.id.llQuanzi)
    val rvMeQuanzi: RecyclerView = root.findViewById(R.id.rvMeQuanzi)
}
