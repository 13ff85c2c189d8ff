package com.quamera.qianyou

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.appb.activitys.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MeFunction
import unnamed.MeFunctionAdapter
import unnamed.startActivity

@RunWith(RobolectricTestRunner::class)
class MeFunctionAdapterTest {

    /** The user centre's function grid from local entries, which no screen of this build shows. */
    @Test
    fun gridShowsEachEntryAndATapRunsItsAction() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val grid = RecyclerView(host)
        host.setContentView(grid)
        grid.layoutManager = GridLayoutManager(host, 4)
        grid.adapter = MeFunctionAdapter(listOf(
            MeFunction(R.drawable.ic_collect, "我的收藏") {},
            MeFunction(R.drawable.ic_settings_about, "关于我们") { host.startActivity<AboutActivity>() }))
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        val cell = { i: Int -> grid.findViewHolderForAdapterPosition(i)!!.itemView }
        assertEquals("关于我们", cell(1).findViewById<TextView>(R.id.tvName).text)
        assertNotNull(cell(1).findViewById<ImageView>(R.id.ivIcon).drawable)

        cell(1).performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
