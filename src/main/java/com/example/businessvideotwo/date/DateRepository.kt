/*
 * Stores small values in the private preferences file share_data, with a HashMap cache in front of
 * it. getDate returns a cached key first; otherwise it reads the file with the getter that matches
 * the default's type and caches the result. setDate commits to the file and then updates the
 * cache. clean empties both the file and the cache, while clearDate empties only the file.
 */
package com.example.businessvideotwo.date

import android.content.Context
import android.content.SharedPreferences

class DateRepository(context: Context) {

    companion object {
        const val SP_INDEX_TOKEN = "token"
        const val SP_INDEX_CHECK = "check"
        const val SP_INDEX_PRIVACY = "privacy"

        const val SP_NAME = "share_data"
    }

    /**
     * The file is opened on first use, so constructing the repository does not touch storage.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    private val mDate = HashMap<String, Any>()

    fun clean() {
        mDate.clear()
        prefs.edit().clear().commit()
    }

    /**
     * A cached value is returned whatever the default's type. For example, getDate(SP_INDEX_CHECK,
     * false) reads a Boolean, while a Double default returns null and caches nothing.
     */
    fun getDate(key: String, default: Any): Any? {
        if (mDate.containsKey(key)) {
            return mDate[key]
        }
        when (default) {
            is Int -> {
                val result = prefs.getInt(key, default)
                mDate[key] = result
                return result
            }
            is Boolean -> {
                val result = prefs.getBoolean(key, default)
                mDate[key] = result
                return result
            }
            is String -> {
                val result = prefs.getString(key, default)
                // The HashMap<String, Any> cannot hold null, so a null string is cached as an
                // empty string.
                mDate[key] = result ?: ""
                return result
            }
            is Long -> {
                val result = prefs.getLong(key, default)
                mDate[key] = result
                return result
            }
            is Float -> {
                val result = prefs.getFloat(key, default)
                mDate[key] = result
                return result
            }
        }
        return null
    }

    /**
     * Only Int, Boolean, String, Float and Long values are stored; a value of any other type
     * changes nothing.
     */
    fun setDate(key: String, value: Any) {
        when (value) {
            is Int -> {
                prefs.edit().putInt(key, value).commit()
                mDate[key] = value
            }
            is Boolean -> {
                prefs.edit().putBoolean(key, value).commit()
                mDate[key] = value
            }
            is String -> {
                prefs.edit().putString(key, value).commit()
                mDate[key] = value
            }
            is Float -> {
                prefs.edit().putFloat(key, value).commit()
                mDate[key] = value
            }
            is Long -> {
                prefs.edit().putLong(key, value).commit()
                mDate[key] = value
            }
        }
    }

    /**
     * apply writes in the background and leaves mDate untouched.
     */
    fun clearDate() {
        prefs.edit().clear().apply()
    }

}
