package unnamed

/**
 * Endpoints of AppApi's own requests; each is joined to the API address.
 */
object ApiEndpoint {

    val main = Main()

    /** HomeDataLoader's requests: the news (type 0), the home page (type 1) and the other home tabs. */
    val homeUrl = "?ct=app&ac=home"

    val userAgreementUrl: String
        get() = AppConfig2.AGREEMENT

    val privacyUrl: String
        get() = AppConfig2.PRIVACY

    class Main {
        fun submitUrl() = "?ct=app&ac=submit_value"

        fun smsUrl() = "?ct=app&ac=mobile_code_new"

        fun smallAccountGamesUrl() = "?ct=app&ac=xiaohao_games"

        fun searchUrl() = "?ct=app&ac=search_info"
    }

    /** VideoInteractor's requests on the games' videos; a video's id is its game's. */
    object VIDEO {
        fun videoList() = "?ct=app&ac=video_list"

        fun likeVideo() = "?ct=app&ac=video_zan"

        fun discussList() = "?ct=app&ac=video_pinglun"

        fun addScore() = "?ct=app&ac=video_pingfen"

        fun deleteDiscuss() = "?ct=app&ac=video_pinglun_del"

        fun updateAttention() = "?ct=app&ac=video_guanzhu"
    }

    object OPEN_ID_LOGIN {
        fun path() = "/?ct=app&ac=openid_login"
    }
}
