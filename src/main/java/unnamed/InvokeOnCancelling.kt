package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.Job

/**
 * Calls [handler] at most once, on the first call to [A0].
 */
class InvokeOnCancelling(
    job: Job,
    private val handler: (Throwable?) -> Unit
) : dr3<Job>(job) {
    /**
     * Must stay a volatile Int named "_invoked". The updater finds it by that name, and a rename
     * fails when the class loads.
     */
    @Volatile
    private var _invoked = 0

    override fun A0(cause: Throwable?) {
        // Only the first caller changes 0 to 1, so handler runs at most once even with concurrent
        // calls.
        if (invokedUpdater.compareAndSet(this, 0, 1)) handler.invoke(cause)
    }

    override fun toString(): String = "InvokeOnCancelling[${pp3.a(this)}@${pp3.b(this)}]"

    companion object {
        // looks up the field by its name "_invoked"
        private val invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancelling::class.java, "_invoked")
    }
}
