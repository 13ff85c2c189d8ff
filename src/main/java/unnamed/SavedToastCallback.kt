/*
 * Success callback that shows the saved-to-album toast when invoked.
 */
package unnamed

internal object SavedToastCallback: () -> Unit {
    override fun invoke() {
        "图片已保存到相册".showToast()
    }
}
