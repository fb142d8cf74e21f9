package com.belnerel.app.data

import androidx.room.RoomDatabase
import app.data.BundleStore
import app.data.ScanHistoryDao

/**
 * The app's Room database, version 2: alerts, and scan_history added by the 1 to 2 migration
 * (PrefKeys.scanHistoryMigration). AppDatabase_Impl is its generated implementation.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * alertDao hands back a BundleStore; the scanner tests wrap it in an AlertRepository.
     */
    abstract fun alertDao(): BundleStore

    abstract fun scanHistoryDao(): ScanHistoryDao
}
