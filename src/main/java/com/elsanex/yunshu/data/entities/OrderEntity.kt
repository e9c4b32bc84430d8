package com.elsanex.yunshu.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A payment order waiting for the server's answer; orderState is a ui.pay.STATE code. */
@Entity(tableName = "orders")
data class OrderEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    var orderState: Int,
    val orderType: String,
    val orderId: String,
    val orderTime: Long,
)
