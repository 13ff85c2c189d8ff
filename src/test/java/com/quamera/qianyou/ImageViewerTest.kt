/*
 * Opens the URI image viewer from AboutActivity with one image served by TestServer, then checks
 * the dialog it shows. The latest dialog is taken right after the call, but its image view appears
 * only later. The test therefore waits for that view before checking that the download button is
 * hidden and that a tap on the image dismisses the dialog.
 */
package com.quamera.qianyou

import android.net.Uri
import android.view.View
import com.calnerix.appb.activitys.AboutActivity
import com.tellerel.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.reviewImagesFromUri

/** The image viewer of images by their URIs, which no screen opens yet, opened as its callers would. */
@RunWith(RobolectricTestRunner::class)
class ImageViewerTest {

    @Test
    fun imagesFromUrisShowFullScreenAndATapOnTheImageClosesThem() {
        TestServer.connect()
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // Index 0 starts the viewer on the only image in the list.
        activity.reviewImagesFromUri(arrayListOf(Uri.parse(TestServer.server.baseUrl() + "/images/banner1.png")), 0)
        val dialog = ShadowDialog.getLatestDialog()
        TestServer.awaitUntil { dialog.findViewById<View?>(R.id.image) != null }
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tvDownload).visibility)
        dialog.findViewById<View>(R.id.image).performClick()
        assertFalse(dialog.isShowing)
    }
}
