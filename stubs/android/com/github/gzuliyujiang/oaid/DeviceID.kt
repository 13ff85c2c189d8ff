// Stand-in for Android_CN_OAID, which reads a phone maker's advertising id (OAID): this machine
// has no such id service, so supportedOAID answers false and getOAID reports an error.
package com.github.gzuliyujiang.oaid

import android.content.Context

interface IGetter {
    fun onOAIDGetComplete(result: String)

    fun onOAIDGetError(error: Exception)
}

object DeviceID {
    @JvmStatic
    fun supportedOAID(context: Context) = false

    @JvmStatic
    fun getOAID(context: Context, getter: IGetter) {
        getter.onOAIDGetError(UnsupportedOperationException("OAID is not supported on this device"))
    }
}
