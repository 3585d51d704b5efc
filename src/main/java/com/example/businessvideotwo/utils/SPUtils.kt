package com.example.businessvideotwo.utils

import android.content.Context
import android.content.SharedPreferences
import com.example.businessvideotwo.date.DateRepository

/**
 * Typed access to the "share_data" preferences, the file DateRepository also uses. The type of the
 * default (get) or the value (put) picks the preference type. DateRepository's in-memory cache does
 * not see writes made here.
 */
object SPUtils {

    /**
     * The same file as DateRepository.SP_NAME, private to the app.
     */
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(DateRepository.SP_NAME, Context.MODE_PRIVATE)

    /**
     * Returns the stored value, or default when the key is absent. A default of an unsupported
     * type returns null.
     */
    @JvmStatic
    operator fun get(context: Context, key: String, default: Any): Any? {
        // The default's runtime type picks the getter, e.g. "" for a String. Reading a key stored
        // under another type throws ClassCastException.
        val sp = prefs(context)
        // A Double default such as 1.0 falls here and returns null.
        return when (default) {
            is String -> sp.getString(key, default)
            is Int -> sp.getInt(key, default)
            is Boolean -> sp.getBoolean(key, default)
            is Float -> sp.getFloat(key, default)
            is Long -> sp.getLong(key, default)
            else -> null
        }
    }

    /**
     * Stores value under key, committing at once. Values of other types are stored as their
     * toString().
     */
    @JvmStatic
    fun put(context: Context, key: String, value: Any) {
        // A Double is stored as its string, so it must be read back with a String default.
        val editor = prefs(context).edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        // commit writes to disk before it returns, on the caller's thread.
        editor.commit()
    }
}
