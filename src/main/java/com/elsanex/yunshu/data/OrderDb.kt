/*
 * Room schema holding only order entities at version 1; Room generates the implementation behind
 * orderDao for appDbOrder.
 */
package com.elsanex.yunshu.data

import androidx.room.Database
import androidx.room.RoomDatabase
import com.elsanex.yunshu.data.dao.OrderDao
import com.elsanex.yunshu.data.entities.OrderEntity

//Order数据库对象
@Database(entities = [OrderEntity::class], version = 1, exportSchema = true)
abstract class OrderDb : RoomDatabase() {
    abstract fun orderDao(): OrderDao
}
