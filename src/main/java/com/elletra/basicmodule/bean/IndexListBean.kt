/*
 * Wraps the index section list in one serializable value.
 */
package com.elletra.basicmodule.bean

import java.io.Serializable

data class IndexListBean(val items: List<IndexItemBean>): Serializable
