/*
 * Supplies migrations for opening the main database; the step from version 1 to 2 changes no
 * tables.
 */
package com.elsanex.yunshu.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {
    private val migration_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // 无结构变更
        }
    }

    val migrations: Array<Migration> by lazy { arrayOf(migration_1_2) }
}
