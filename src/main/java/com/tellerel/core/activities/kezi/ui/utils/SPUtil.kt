/*
 * Reads and writes one private preferences file, sp_util, choosing the typed getter or putter from
 * the runtime type of the value.
 */
package com.tellerel.core.activities.kezi.ui.utils

import android.content.Context

/**
 * Values kept in the app's shared preferences; the default's type decides how a value is read.
 */
object SPUtil {

    private fun prefs(context: Context) = context.getSharedPreferences("sp_util", Context.MODE_PRIVATE)

    /**
     * get(ctx, "k", 0) reads an Int, while a default of any type not listed reads a string. If a
     * key was stored as another type, the typed getter throws ClassCastException.
     */
    fun get(context: Context, key: String, default: Any): Any = with(prefs(context)) {
        when (default) {
            is Long -> getLong(key, default)
            is Int -> getInt(key, default)
            is Boolean -> getBoolean(key, default)
            else -> getString(key, default.toString())!!
        }
    }

    fun put(context: Context, key: String, value: Any) {
        prefs(context).edit().apply {
            when (value) {
                is Long -> putLong(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }
}
