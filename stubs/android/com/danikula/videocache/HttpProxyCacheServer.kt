// Stand-in for AndroidVideoCache's HttpProxyCacheServer, a local proxy that caches videos while
// they play: this build plays each video straight from its address, uncached.
package com.danikula.videocache

import android.content.Context

class HttpProxyCacheServer(context: Context) {
    fun getProxyUrl(url: String) = url
}
