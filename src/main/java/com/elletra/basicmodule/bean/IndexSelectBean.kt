/*
 * Pairs SelectBean entries with a total count held separately from them.
 */
package com.elletra.basicmodule.bean

import java.io.Serializable

data class IndexSelectBean(val items: List<SelectBean>,val total: Int): Serializable
