package com.quamera.qianyou

import com.gushenge.core.beans.AppConfig
import com.gushenge.core.beans.Launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppRequests
import unnamed.BaseUrlHolder

@RunWith(RobolectricTestRunner::class)
class AppRequestsTest {

    @Before
    fun connect() = TestServer.connect()

    @Test
    fun keyRequestLoadsTheBaseUrlThenLaunchAndConfig() {
        var launch: Launch? = null
        var config: AppConfig? = null
        AppRequests.fetchToken("KQ50owe4er0RE5XZTd5vQQ==") {
            AppRequests.getLaunch { launch = this }
            AppRequests.getAppConfig({ config = this }) {}
        }
        TestServer.awaitUntil { launch != null && config != null }
        assertEquals(TestServer.server.baseUrl() + "/api/app/v3/", BaseUrlHolder.apiUrl)
        assertEquals("101", launch!!.gid)
        assertEquals("1", config!!.onelogin)
    }
}
