package com.elsanex.yunshu.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.elsanex.yunshu.data.entities.HttpTTS

@Dao
interface HttpTTSDao {

    @get:Query("select * from httpTTS order by id")
    val all: List<HttpTTS>
}
