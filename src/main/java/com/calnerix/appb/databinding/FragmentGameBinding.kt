/*
 * Holds the views of fragment_game, looked up by id when the binding is built. Its title bar is
 * wrapped so the search field is found inside that bar rather than the whole layout.
 */
package com.calnerix.appb.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** View binding of fragment_game: search bar, category bar and the refreshable game list. */
class FragmentGameBinding private constructor(val root: View) {
    /**
     * The search field is looked up only within mTitle's view.
     */
    val mTitle = Title(root.findViewById(R.id.mTitle))
    val sortRecyclerview: RecyclerView = root.findViewById(R.id.sortRecyclerview)
    val refreshLayout: SmartRefreshLayout = root.findViewById(R.id.refreshLayout)
    val right: RecyclerView = root.findViewById(R.id.right)

    /**
     * A small holder for the title bar's own child views.
     */
    class Title(val titleBar: View) {
        val gameSearchzm: EditText = titleBar.findViewById(R.id.gameSearchzm)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentGameBinding(inflater.inflate(R.layout.fragment_game, parent, attachToParent))
    }
}
