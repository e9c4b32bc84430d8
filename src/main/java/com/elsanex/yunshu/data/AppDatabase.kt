package com.elsanex.yunshu.data

import androidx.room.Room
import splitties.init.appCtx

//数据库对象
val appDb by lazy {
    // Main-thread queries are allowed here, unlike order.db, where Room throws on main-thread
    // access.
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
    Room.databaseBuilder(
        appCtx,
        OrderDb::class.java,
        "order.db"
    ).build()
}
