package com.example.businessvideotwo.utils

object EmptyUtils {

    /**
     * False for null and for an empty text, collection, map or array; true for anything else.
     */
    fun isNotEmpty(obj: Any?): Boolean = when (obj) {
        // Zero, false and any other object count as not empty.
        null -> false
        is CharSequence -> obj.isNotEmpty()
        is Collection<*> -> obj.isNotEmpty()
        is Map<*, *> -> obj.isNotEmpty()
        is Array<*> -> obj.isNotEmpty()
        else -> true
    }
}
