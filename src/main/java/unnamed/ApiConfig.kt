package unnamed

/** Where the points-mall list is asked for. */
object ApiConfig {
    val instance: ApiConfig
        get() = this

    fun path() = "/?ct=azmall&ac=mall_list"
}
