/*
 * Pairs a mutable list of ComicBean items with a fixed total count; unlike HistoryListBean, it is
 * not Serializable.
 */
package com.elletra.collection.bean

data class CollectionListBean(var items:MutableList<ComicBean>,val total:Int)
