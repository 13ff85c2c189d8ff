/*
 * Lets a property read and write one entry of the shared-preferences file app. The typed getter or
 * putter is picked by the runtime type of default on read and of value on write.
 */
package unnamed

import android.content.Context
import com.tellerel.core.MyApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the app's shared preferences under [key]; [default] also fixes its type.
 */
class PrefDelegate<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    /**
     * Fetched on every access rather than cached, so each read and write goes through the
     * application's current instance.
     */
    private val prefs
        get() = MyApplication.getInstance().getSharedPreferences("app", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs) {
        // Types other than Boolean, Int and Long are read as strings, so default must be one of
        // these four types for the cast to hold.
        when (default) {
            is Boolean -> getBoolean(key, default)
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            else -> getString(key, default as String)
        } as T
    }

    /**
     * SharedPreferences.apply writes to disk in the background but updates the in-memory values at
     * once, so a getValue right after sees the new value.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        prefs.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                else -> putString(key, value as String)
            }
        }.apply()
    }
}
