package unnamed

/**
 * The main screen's lifecycle hooks for the usage statistics service, which this build
 * doesn't send to: they do nothing.
 */
object ActivityLifecycleHelper {
    fun onPause() {}

    fun onDestroy() {}
}
