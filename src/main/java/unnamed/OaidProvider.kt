package unnamed

/**
 * The device ids that the requests send, and the request clock.
 */
class OaidProvider {

    fun fetch() = AppConfig2.OAID

    fun getId() = AppConfig2.DID

    fun timestamp() = getTime()

    companion object {
        val instance = OaidProvider()

        fun getTime() = System.currentTimeMillis() / 1000

        val clock = Clock()
    }

    class Clock {
        fun now() = getTime()
    }
}
