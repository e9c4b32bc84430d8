/*
 * Builds two lazily opened Room databases: a main store for books, chapters, TTS settings and read
 * records, and a separate order database. Callers reach tables through the DAO accessors.
 */
package com.elsanex.yunshu.data

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.elsanex.yunshu.data.dao.BookChapterDao
import com.elsanex.yunshu.data.dao.BookDao
import com.elsanex.yunshu.data.dao.HttpTTSDao
import com.elsanex.yunshu.data.dao.ReadRecordDao
import com.elsanex.yunshu.data.entities.Book
import com.elsanex.yunshu.data.entities.BookChapter
import com.elsanex.yunshu.data.entities.HttpTTS
import com.elsanex.yunshu.data.entities.ReadRecord
import splitties.init.appCtx

//数据库对象
val appDb by lazy {
    // Queries may run on the main thread, and opening a version 1 file applies the registered
    // migrations first.
    Room.databaseBuilder(
        appCtx,
        AppDatabase::class.java,
        "yunshu.db"
    ).addMigrations(*DatabaseMigrations.migrations).allowMainThreadQueries()
        .addCallback(AppDatabase.dbCallback)
        .build()
}

//Order数据库对象
val appDbOrder by lazy {
    // Built without migrations or main-thread permission, unlike appDb.
    Room.databaseBuilder(
        appCtx,
        OrderDb::class.java,
        "order.db"
    ).build()
}

@Database(
    entities = [Book::class, BookChapter::class, HttpTTS::class, ReadRecord::class],
    version = 2,
    exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {

    abstract val bookDao: BookDao
    abstract val bookChapterDao: BookChapterDao
    abstract val httpTTSDao: HttpTTSDao
    abstract val readRecordDao: ReadRecordDao

    companion object {
        /**
         * Empty callback, so the inherited create and open hooks do nothing.
         */
        val dbCallback = object : Callback() {}
    }
}
