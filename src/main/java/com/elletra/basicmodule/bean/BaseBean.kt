/*
 * Generic page wrapper holding items of type T with total, page and perpage counts, marked
 * Serializable.
 */
package com.elletra.basicmodule.bean

import java.io.Serializable

data class BaseBean<T>(
        val items: List<T>,
        val total: Int,
        val page: Int,
        val perpage: Int
) : Serializable
