/*
 * Fetches one page of notices with a signed GET. On code 1 it passes the response's page, last
 * page and notice list to onResult, and otherwise it shows the message. SafeCodesCall turns
 * failures into code 0.
 */
package unnamed

import com.gushenge.core.beans.Notice

class PageQueryRequest(
    private val page: Int,
    private val onResult: (p: Int, maxP: Int, notices: ArrayList<Notice>?) -> Unit,
) {
    suspend fun send() {
        RxHttp.get(ApiEndpoints.pageUrl)
            .add("uid", AppConfig.uid())
            .add("t", ApiClient.time())
            .add("sign", ApiClient.sign(AppConfig.uid()))
            .add("p", page)
            .add("Version", "3.0")
            .add("member_id", AppConfig.memberId())
            .toParser(NoticeCodesToken())
            .let(::SafeCodesCall)
            .await()
            .run {
                // The p and max_p passed on come from the response, not from the requested page.
                if (code == 1) onResult(p, max_p, data) else ApiClient.showMessage(message)
            }
    }
}
