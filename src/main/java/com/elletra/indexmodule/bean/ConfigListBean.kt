/*
 * Wraps a read-only list of configuration entries as one Serializable object.
 */
package com.elletra.indexmodule.bean

import java.io.Serializable

data class ConfigListBean(
    val items: List<ConfigBean>
):Serializable
