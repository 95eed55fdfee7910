/*
 * Room database for the dictionary and region tables, built once per process through getInstance
 * and shared by every caller.
 */
package cn.selsalia.jsycargoownerclient.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Any entity schema change needs a higher version and a migration, as buildDatabase adds none.
 */
@Database(entities = [DictInfo::class, RegionBean::class, City::class, Area::class], version = 1)
@TypeConverters(Converters::class, Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun dictDao(): DictDao

    abstract fun addressDao(): AddressDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // The volatile field gives a fast path without the lock, and the second null check
            // inside synchronized stops two threads from building two databases.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME).build()
    }
}
