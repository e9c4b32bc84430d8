package com.elsanex.yunshu.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Time spent reading a book, in milliseconds. */
@Entity(tableName = "readRecord")
data class ReadRecord(
    @PrimaryKey
    var bookName: String = "",
    var readTime: Long = 0L,
)
