/*
 * Wraps a mutable HistoryBean list and its total in a Serializable data class.
 */
package com.elletra.collection.bean

import java.io.Serializable

/**
 * Each HistoryBean it holds is also Serializable.
 */
data class HistoryListBean(val items:MutableList<HistoryBean>,val total:Int):Serializable
