package com.elsanex.yunshu.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A reading voice. */
@Entity(tableName = "httpTTS")
data class HttpTTS(
    @PrimaryKey
    val id: Long = System.currentTimeMillis(),
    var name: String = "",
)
