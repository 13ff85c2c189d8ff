/*
 * Wraps a set of video-related server calls, each launched as its own coroutine in a new
 * RxLifeScope. Each call is built as a GET request carrying the caller's uid, a timestamp, a
 * signature derived from the uid and the member id, plus its own parameters. Every call awaits a
 * parsed result and treats code 1 as success, invoking the caller's callback only then. Some calls
 * also show the server's message through ApiClient.showMessage. Callbacks receive no error
 * details, so callers see a failure only as a callback that never fires.
 */
package unnamed

import com.gushenge.core.beans.Code
import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.Video
import com.gushenge.core.beans.VideoDiscuss
import com.rxlife.coroutine.RxLifeScope
import java.util.ArrayList

object VideoInteractor {

    /**
     * Posts content against the current session id rather than a caller-supplied id. The server's
     * message is shown whether or not the call succeeds.
     */
    fun addComment(content: String, listener: () -> Unit) {
        RxLifeScope().launch {
            val url = HostConfig.BASE.baseUrl() + "/?ct=app&ac=add_pinglun"
            val request = RxHttp.get(url)
                .add("uid", UserSession.uid())
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.sign(UserSession.uid()))
                .add("id", UserSession.sessionId())
                .add("content", content)
                .add("member_id", UserSession.memberId())
            // A failed request yields a code-200 result carrying the error text
            val result = request.asResultType().onErrorReturn { Code(200, "", it.toString()) }.await()
            ApiClient.showMessage(result.message)
            // With the fallback code 200 on failure, the listener is skipped and the error text
            // has already been shown above.
            if (result.code == 1) {
                listener()
            }
        }
    }

    /**
     * Likes the comment with the given id. No message is shown, so a non-1 code goes unnoticed by
     * the user.
     */
    fun likeComment(id: String, listener: () -> Unit) {
        RxLifeScope().launch {
            val url = HostConfig.BASE.baseUrl() + "/?ct=app&ac=pinglun_zan"
            val request = RxHttp.get(url)
                .add("uid", UserSession.uid())
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.sign(UserSession.uid()))
                .add("id", id)
                .add("member_id", UserSession.memberId())
            val result = request.asResultType().await()
            if (result.code == 1) {
                listener()
            }
        }
    }

    /**
     * Fetches page p for the given type. On success it hands the listener the items, the current
     * page and the maximum page from the response, so the caller can tell whether another page
     * exists; for example, p 2 with max_p 2 is the last page.
     */
    fun loadVideos(p: Int, type: Int, listener: (ArrayList<Video>, Int, Int) -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(ApiEndpoint.VIDEO.videoList())
                .add("uid", UserSession.uid())
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.sign(UserSession.uid()))
                .add("type", type)
                .add("p", p)
                .add("member_id", UserSession.memberId())
            val codes = request.asCodesType<Video>().await()
            if (codes.code == 1) {
                listener(codes.data, codes.p, codes.max_p)
            } else {
                ApiClient.showMessage(codes.message)
            }
        }
    }

    fun likeVideo(id: String, listener: () -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(ApiEndpoint.VIDEO.likeVideo())
                .add("uid", UserSession.uid())
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.sign(UserSession.uid()))
                .add("id", id)
                .add("member_id", UserSession.memberId())
            val result = request.asResultType().await()
            if (result.code == 1) {
                listener()
            }
        }
    }

    /**
     * Delivers the discussion list for a video id. On a non-1 code the listener is skipped and the
     * server message is shown instead.
     */
    fun loadDiscussions(id: String, listener: (ArrayList<VideoDiscuss>) -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(ApiEndpoint.VIDEO.discussList())
                .add("uid", UserSession.uid())
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.sign(UserSession.uid()))
                .add("id", id)
                .add("member_id", UserSession.memberId())
            // A failed request yields an empty default result
            val list = request.asCodesType<VideoDiscuss>().onErrorReturn { Codes() }.await()
            if (list.code == 1) {
                listener(list.data)
            } else {
                ApiClient.showMessage(list.message)
            }
        }
    }

    /**
     * Sends the rating point as its string form, so 4.5f becomes "4.5", together with the review
     * text.
     */
    fun addScore(id: String, content: String, point: Float, listener: () -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(ApiEndpoint.VIDEO.addScore())
                .add("uid", UserSession.uid())
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.sign(UserSession.uid()))
                .add("id", id)
                .add("content", content)
                .add("point", point.toString())
                .add("member_id", UserSession.memberId())
            // A failed request yields a code-200 result carrying the error text
            val result = request.asResultType().onErrorReturn { Code(200, "", it.toString()) }.await()
            // A failed request's fallback result has code 200, so it takes the else branch and
            // shows the error text.
            if (result.code == 1) {
                listener()
            } else {
                ApiClient.showMessage(result.message)
            }
        }
    }

    /**
     * Deletes the discussion entry with the given id and reports only success, through the
     * listener.
     */
    fun deleteDiscuss(id: String, listener: () -> Unit) {
        RxLifeScope().launch {
            val request = RxHttp.get(ApiEndpoint.VIDEO.deleteDiscuss())
                .add("uid", UserSession.uid())
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.sign(UserSession.uid()))
                .add("id", id)
                .add("member_id", UserSession.memberId())
            val result = request.asResultType().await()
            if (result.code == 1) {
                listener()
            }
        }
    }

    fun updateAttention(videoAttention: AttentionType, id: String, listener: () -> Unit) {
        RxLifeScope().launch {
            // type 0 follows, type 1 unfollows
            val type = if (videoAttention == AttentionType.GUANZHU) 0 else 1
            val request = RxHttp.get(ApiEndpoint.VIDEO.updateAttention())
                .add("uid", UserSession.uid())
                .add("t", ApiClient.timestamp())
                .add("sign", ApiClient.sign(UserSession.uid()))
                .add("id", id)
                .add("type", type)
                .add("member_id", UserSession.memberId())
            val result = request.asResultType().await()
            // The message is shown before the code check, so both outcomes are reported to the
            // user.
            ApiClient.showMessage(result.message)
            if (result.code == 1) {
                listener()
            }
        }
    }

    /**
     * Selects which attention change updateAttention requests from the server.
     */
    enum class AttentionType {
        GUANZHU,
        QUGUAN
    }

}
