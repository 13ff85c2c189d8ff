package unnamed

/**
 * Endpoints of the loaders that AppApi starts; each is joined to the API address.
 */
object GlobalConsts {

    fun assetsUrl() = "?ct=app&ac=my_assets"

    fun discussUrl() = "?ct=app&ac=my_discuss"

    fun giftUrl() = "?ct=app&ac=gift_list"

    fun idActionUrl() = "?ct=app&ac=get_lb"

    fun signCheckUrl() = "?ct=app&ac=sign_check"
}
