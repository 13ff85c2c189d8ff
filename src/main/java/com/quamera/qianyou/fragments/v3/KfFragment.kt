/*
 * Lists open servers (type 0), refreshed by a pull and paged by a pull-up. The servers list, the
 * adapter, the page counters and the refresh layout are shared by ServerTabRefreshListener and
 * LoadMoreHandler. Both of them fill the same list and read the same counters.
 */
package com.quamera.qianyou.fragments.v3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gushenge.core.requests.GameRequest
import com.quamera.qianyou.R
import com.quamera.qianyou.adapters.ServerAdapter
import com.quamera.qianyou.adapters.ServerTabRefreshListener
import com.quamera.qianyou.fragments.AppBaseFragment
import com.quamera.qianyou.utils.AppUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import kotlin.jvm.internal.Ref

/** The open-server tab: the servers that open, refreshed by a pull and loaded a page more at a time. */
class KfFragment : AppBaseFragment() {
    /**
     * The adapter's backing list; both listeners change it in place.
     */
    private val servers = ArrayList<Any?>()
    /**
     * Page and maxPage are IntRefs so the refresh listener, the load-more handler and its callback
     * all share one counter pair.
     */
    private val page = Ref.IntRef().apply { element = 1 }
    private val maxPage = Ref.IntRef().apply { element = 1 }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_kf, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = view.findViewById<SmartRefreshLayout>(R.id.root)
        val adapter = ServerAdapter(servers)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = XLinearLayoutManager(context)
            this.adapter = adapter
        }
        // 0 is the server type passed along, the same value that LoadMoreHandler sends to
        // GameRequest.servers.
        val refresh = ServerTabRefreshListener(servers, 0, adapter, page, maxPage, root)
        root.setOnRefreshListener(refresh)
        root.setOnLoadMoreListener(LoadMoreHandler(servers, adapter, page, maxPage, root))
        // The first load calls the refresh listener directly, so no pull is needed when the view
        // opens.
        refresh.onRefresh(root)
    }

    /** Asks for the next page of servers, whose answer LoadCallback adds; past the last page it says so. */
    class LoadMoreHandler(
        val list: MutableList<Any?>, val adapter: ServerAdapter, val page: Ref.IntRef, val maxPage: Ref.IntRef,
        val refreshLayout: SmartRefreshLayout
    ) : OnLoadMoreListener {
        override fun onLoadMore(layout: RefreshLayout) {
            // With page 3 and maxPage 2 nothing is asked: a toast shows and the footer stops
            // loading.
            if (page.element <= maxPage.element) {
                // LoadCallback gets this handler and so reaches the list, adapter, counters and
                // layout.
                GameRequest.servers(0, page.element, LoadCallback(this))
            } else {
                AppUtils.showToast("没有更多了")
                refreshLayout.finishLoadMore()
            }
        }
    }
}
