package com.elsanex.yunshu.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elsanex.yunshu.data.entities.Book

@Dao
interface BookDao {

    @Query("select * from books where bookUrl = :bookUrl")
    fun getBook(bookUrl: String): Book?

    @Query("select * from books where name = :name and author = :author")
    fun getBook(name: String, author: String): Book?

    @get:Query("select min(`order`) from books")
    val minOrder: Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg book: Book)
}
