package com.elsanex.yunshu.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.elsanex.yunshu.data.entities.OrderEntity

@Dao
interface OrderDao {

    @Query("select count(*) from orders")
    fun count(): Int

    @Query("select * from orders where orderState = :state")
    fun getOrderStateList(state: Int): List<OrderEntity>

    @Insert
    fun insert(order: OrderEntity)

    @Update
    fun update(order: OrderEntity)

    @Query("delete from orders where id = :id")
    fun delete(id: Long)

    @Query("delete from orders where id in (:ids)")
    fun deleteByIds(ids: List<Long>)
}
