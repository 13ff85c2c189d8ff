/*
 * Calls VideoInteractor's requests directly, against a freshly reset server with a signed-in user.
 * Each test checks a change by listing the videos or comments again afterwards. done waits for
 * requests whose only answer is a no-argument listener; videos and comments wait for the page or
 * list that the loader hands back.
 */
package com.quamera.qianyou

import com.gushenge.core.beans.Video
import com.gushenge.core.beans.VideoDiscuss
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.UserSession
import unnamed.VideoInteractor

/** The video requests, which no screen of this build makes: the games' videos, their likes, follows and comments. */
@RunWith(RobolectricTestRunner::class)
class VideoInteractorTest {

    @Before
    fun login() {
        TestServer.connect()
        TestServer.login()
    }

    /** Runs a request and waits for its listener. */
    private fun done(request: (() -> Unit) -> Unit) {
        var called = false
        // The request receives a listener that only sets the flag, and the wait ends once it has
        // been called.
        request { called = true }
        TestServer.awaitUntil { called }
    }

    private fun videos(type: Int): Triple<List<Video>, Int, Int> {
        var page: Triple<List<Video>, Int, Int>? = null
        // Always asks for page 1. The callback gives the list, then the next page, then the last
        // page.
        VideoInteractor.loadVideos(1, type) { list, p, max -> page = Triple(list, p, max) }
        TestServer.awaitUntil { page != null }
        return page!!
    }

    private fun comments(id: String): List<VideoDiscuss> {
        var list: List<VideoDiscuss>? = null
        VideoInteractor.loadDiscussions(id) { list = it }
        TestServer.awaitUntil { list != null }
        return list!!
    }

    @Test
    fun videosPageAndALikeAndAFollowCount() {
        // Type 0 lists every video. The next and last page are both 2.
        val (all, next, last) = videos(0)
        assertEquals(listOf("101", "104", "107", "110"), all.map { it.id })
        assertEquals(2 to 2, next to last)

        done { VideoInteractor.likeVideo("104", it) }
        assertEquals(1, videos(0).first.single { it.id == "104" }.zan)
        done { VideoInteractor.updateAttention(VideoInteractor.AttentionType.GUANZHU, "107", it) }
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast())
        // Type 1 lists only followed videos, so the follow shows up there and the unfollow empties
        // it.
        assertEquals(listOf("107"), videos(1).first.map { it.id })
        done { VideoInteractor.updateAttention(VideoInteractor.AttentionType.QUGUAN, "107", it) }
        assertEquals(emptyList<String>(), videos(1).first.map { it.id })
    }

    @Test
    fun commentsAreAddedScoredLikedAndDeleted() {
        // addComment takes no video id and comments on the game id in UserSession, so that id is
        // set first.
        UserSession.setGid("101")
        done { VideoInteractor.addComment("画面很好", it) }
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast())
        // The scored review is stored as a comment too, after the plain one.
        done { VideoInteractor.addScore("101", "值得一玩", 8f, it) }
        assertEquals(listOf("画面很好", "值得一玩"), comments("101").map { it.content })

        val first = comments("101").first().id
        done { VideoInteractor.likeComment(first, it) }
        done { VideoInteractor.deleteDiscuss(first, it) }
        assertEquals(listOf("值得一玩"), comments("101").map { it.content })

        // Another user's comment can't be deleted: the listener is not called and the comment stays.
        var deleted = false
        VideoInteractor.deleteDiscuss("8001") { deleted = true }
        // A refused delete calls nothing, so there is no answer to wait for; the looper runs for a
        // fixed half second instead.
        TestServer.settle(500)
        assertEquals(false, deleted)
        // Comment 8001 is still the first one listed on video 104.
        assertEquals("8001", comments("104").first().id)
    }
}
