/*
 * Describes one recharge package for kotlinx.serialization to encode and decode; every property is
 * nullable, so explicit JSON nulls decode without error.
 */
package com.elsanex.yunshu.ui.pay

import kotlinx.serialization.Serializable

@Serializable
data class RechargePackageBean(
    val id: Int?,
    val title: String?,
    val subTitle: String?,
    val types: String?,
    val price: Double?,
    val favorPrice: Double?,
    val value: Int?,
    val sort: Int?,
    val highlight: Boolean?,
    val subscript: String?,
    val thirdPackageId: String?
)
