/*
 * Lets LiveData be observed with a main-thread lambda by wrapping it in an Observer, registering
 * that wrapper and returning it for later removal.
 */
package unnamed

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

@MainThread
inline fun <T> LiveData<T>.observe(owner: LifecycleOwner, crossinline onChanged: (T) -> Unit): Observer<T> {
    val wrappedObserver = object: Observer<T> {
        override fun onChanged(data: T) {
            onChanged.invoke(data)
        }
    }
    observe(owner, wrappedObserver)
    return wrappedObserver
}
