/*
 * Serializable tag record whose mutable, nullable activeIs flag decides selection.
 */
package com.elsanex.yunshu.model.home

import kotlinx.serialization.Serializable

@Serializable
data class HotTagList(
    val id: String?,
    val name: String?,
    var activeIs: Boolean?,
    val remark: String?
){
    /**
     * A null activeIs counts as not selected.
     */
    fun isSelect():Boolean{
        return activeIs == true
    }
}
