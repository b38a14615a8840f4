/*
 * Wraps one shared Gson instance that converts JSON strings to objects or lists, and objects back
 * to JSON.
 */
package com.elletra.basicmodule.utils

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.lang.reflect.Type

object GsonUtils {
    private val gson = Gson()

    fun <T> fromJson(json: String, classOfT: Class<T>): T {
        return gson.fromJson(json, classOfT)
    }

    /**
     * The input must be a top-level JSON array, or asJsonArray throws IllegalStateException. Each
     * element is mapped to classOfT in order.
     */
    fun <T> fromJsonArray(json: String, classOfT: Class<T>): List<T> {
        val list = ArrayList<T>()
        val array = JsonParser().parse(json).asJsonArray
        for (obj in array) {
            list.add(gson.fromJson(obj, classOfT))
        }
        return list
    }

    /**
     * Takes a Type so that generic targets such as lists keep their element type.
     */
    fun <T> fromJson(json: String, typeOfT: Type): T {
        return gson.fromJson(json, typeOfT)
    }

    fun toJson(src: Any): String {
        return gson.toJson(src)
    }
}
