package com.elsanex.yunshu.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elsanex.yunshu.data.entities.ReadRecord

@Dao
interface ReadRecordDao {

    @Query("select sum(readTime) from readRecord")
    fun getAllTime(): Long

    @Query("select readTime from readRecord where bookName = :bookName")
    fun getReadTime(bookName: String): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg readRecord: ReadRecord)
}
