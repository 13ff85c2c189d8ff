/*
 * Searches games by the keyword passed as the "text" extra and lists the results under a search
 * bar, in a layout built in code with Anko. The adapter wraps the games field and is created
 * before the layout so the RecyclerView receives it. Every search, whether the first one or a pull
 * to refresh, uses the same keyword and replaces that list in place. A single match skips the list
 * and opens the game's detail screen instead.
 */
package com.calnerix.appb.activitys

import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gushenge.core.beans.Game
import com.tellerel.core.activities.BaseActivity
import com.calnerix.appb.R
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.support.v4.swipeRefreshLayout
import org.jetbrains.anko.verticalLayout
import unnamed.GameDataListener
import unnamed.GameListAdapter
import unnamed.SearchBar
import unnamed.SearchRepository
import unnamed.UserSession
import unnamed.startActivityWithExtras

class SearchArrActivity : BaseActivity() {
    private var activity: SearchArrActivity? = null
    private val games = ArrayList<Game>()
    private var gameAdapter: GameListAdapter? = null
    lateinit var refreshLayout: SwipeRefreshLayout

    lateinit var recyclerView: RecyclerView


    private fun setupLayout(keyword: String) {
        verticalLayout {
            backgroundColor = Color.WHITE
            UserSession.setBarColor(-1)
            SearchBar(keyword).attach(this, this@SearchArrActivity)
            refreshLayout = swipeRefreshLayout {
                recyclerView = ankoView({ RecyclerView(it) }, 0) {
                    leftPadding = dip(10)
                    rightPadding = dip(10)
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    adapter = gameAdapter
                }
            }
        }
    }

    fun searchGames(keyword: String) {
        refreshLayout.isRefreshing = true
        SearchRepository().search(keyword, object : GameDataListener {
            override fun onSuccess(bean: Any) {
                val list = bean as ArrayList<Game>
                // Exactly one match stores its gid, opens the detail screen and finishes this one.
                // Zero or several matches fill the list, so an empty result shows an empty list.
                if(list.size == 1){
                    UserSession.setGid(list[0].gid)
                    startActivityWithExtras(this@SearchArrActivity,GameDetailActivity::class.java)
                    finish()
                }else{
                    // Cleared and refilled instead of replaced, because the adapter holds this
                    // same list object.
                    games.clear()
                    games.addAll(list)
                    gameAdapter?.notifyDataSetChanged()
                    refreshLayout.isRefreshing = false
                }
            }
            override fun onError(error: String) {
                Toast.makeText(this@SearchArrActivity, error, Toast.LENGTH_SHORT).show()
                // An error shows the message as a toast and sets the adapter's empty layout; games
                // is left as it was.
                gameAdapter?.setEmptyView(R.layout.empty)
                refreshLayout.isRefreshing = false
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        activity = this
        // Created before setupLayout, whose RecyclerView block reads gameAdapter; if it were built
        // later, the list would have no adapter.
        gameAdapter = GameListAdapter(R.layout.item_game_border, games)
        // A missing extra searches with an empty keyword instead of failing.
        val keyword: String = intent.getStringExtra("text") ?: ""
        setupLayout(keyword)
        refreshLayout.isRefreshing = true
        searchGames(keyword)
        refreshLayout.setOnRefreshListener {
            searchGames(keyword)
        }
    }
}
