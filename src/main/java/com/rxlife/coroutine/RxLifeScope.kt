/*
 * Runs coroutines on the main dispatcher, started at once when already on the main thread, under a
 * SupervisorJob, so one launch failing does not cancel the others. close cancels every launch. The
 * lifecycle constructors call close automatically at the chosen event, which is ON_DESTROY by
 * default.
 */
package com.rxlife.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RxLifeScope() : Closeable {
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    constructor(owner: LifecycleOwner, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) : this(
        owner.lifecycle, lifeEvent
    )

    /** Closes this scope once the lifecycle reaches the given event. */
    constructor(lifecycle: Lifecycle, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) : this() {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                if (lifeEvent == event) {
                    close()
                    // The observer removes itself, so close runs at most once per lifecycle.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    fun launch(block: suspend CoroutineScope.() -> Unit) = launchWithCallbacks(block)

    fun launchWithCallbacks(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onFinally: (() -> Unit)? = null
    ) = scope.launch {
        try {
            // coroutineScope waits for children started by block, so their failures also reach the
            // catch below.
            coroutineScope {
                onStart?.invoke()
                block.invoke(this)
            }
        } catch (t: Throwable) {
            // After the scope is cancelled, for example by close, isActive is false, so the
            // exception is only printed and onError is not called.
            if (onError == null || !isActive) {
                t.printStackTrace()
            } else {
                try {
                    onError.invoke(t)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        } finally {
            // onFinally runs on success, on failure and on cancellation.
            onFinally?.invoke()
        }
    }

    override fun close() {
        scope.cancel()
    }
}
