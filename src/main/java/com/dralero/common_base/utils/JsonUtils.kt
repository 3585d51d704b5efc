package com.dralero.common_base.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException

/** JSON to objects with Gson. */
object JsonUtils {
    /**
     * Gson gives null for null or empty input, and parseObject turns that into an exception.
     */
    private val gson = Gson()

    /** Parses [json] into a [clazz]; throws JsonParseException if it is not such an object or empty. */
    @JvmStatic
    fun <T : Any> parseObject(json: String?, clazz: Class<T>): T =
        gson.fromJson(json, clazz) ?: throw JsonParseException("No JSON to parse into ${clazz.simpleName}")
}
