/*
 * Wraps a read-only list of labels as one Serializable object.
 */
package com.elletra.indexmodule.bean

import java.io.Serializable

data class LabelListBean(
    val items: List<LabelBean>
):Serializable
