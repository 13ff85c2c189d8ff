/*
 * Checks FavoriteViewModel against TestServer. The goods id is set first, getDetailLiveData starts
 * the detail load, and toggleFavorite adds or removes the favourite depending on the loaded state.
 * messageLiveData, favoriteLiveData and errorLiveData report each outcome. Each test starts from a
 * cleared UserSession, so any login is made inside the test.
 */
package com.quamera.qianyou

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FavoriteViewModel
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class FavoriteViewModelTest {

    @Before
    fun connect() {
        TestServer.connect()
        UserSession.clearUserSession("")
    }

    @Test
    fun loadsTheTradeItemThenAddsAndRemovesItsFavourite() {
        TestServer.login()
        val model = FavoriteViewModel()
        model.setGoodsId("7002")
        val detail = model.getDetailLiveData()
        TestServer.awaitUntil { detail.value != null }
        assertEquals(false, model.favoriteLiveData.value)

        model.toggleFavorite()
        // Waiting for shoucang == 1 as well as the message makes sure the detail has been reloaded
        // before the second toggle reads it.
        TestServer.awaitUntil { model.messageLiveData.value == "收藏成功" && detail.value!!.shoucang == 1 }
        assertEquals(true, model.favoriteLiveData.value)

        // The removal names the favourite record that the reloaded detail carries.
        model.toggleFavorite()
        TestServer.awaitUntil { model.messageLiveData.value == "取消成功" }
        assertEquals(false, model.favoriteLiveData.value)
        model.loadDetail()
        TestServer.awaitUntil { detail.value!!.shoucang == 0 }
    }

    @Test
    fun reportsAMissingIdAndTheServersErrors() {
        val model = FavoriteViewModel()
        model.getDetailLiveData()
        // No goods id is set and the error is asserted without any wait, so getDetailLiveData
        // reports it at once, before any request.
        assertEquals("数据获取失败", model.errorLiveData.value)

        model.setGoodsId("9999")
        model.loadDetail()
        TestServer.awaitUntil { model.errorLiveData.value == "商品不存在" }
        model.setGoodsId("7002")
        model.toggleFavorite()
        TestServer.awaitUntil { model.messageLiveData.value == "请先登录" }
        // The favourite state stays null, not false: neither the failed load of 9999 nor the
        // refused toggle sets it.
        assertEquals(null, model.favoriteLiveData.value)
    }
}
