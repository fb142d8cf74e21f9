/*
 * Runs BlocklistUpdateJob as a WorkManager task and passes this worker as its receiver, so the job
 * can reach the injected HTTP client, blocklist store, package lists and settings.
 */
package com.belnerel.app.vpn

import app.core.BlocklistStore
import app.core.BlocklistUpdateJob
import app.data.SettingsRepository
import app.scan.AdwareList
import app.scan.StalkerwarePackageList
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * Background worker that refreshes the VPN blocklist and the
 * stalkerware/adware package lists.
 */
@HiltWorker
class BlocklistUpdateWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    val httpClient: OkHttpClient,
    val blocklistManager: BlocklistStore,
    val stalkerwareList: StalkerwarePackageList,
    val adwareList: AdwareList,
    val settingsRepository: SettingsRepository,
) : CoroutineWorker(context, params) {

    /**
     * The job runs on the IO dispatcher, and the Result it returns becomes the worker's result.
     * The constructor properties are public so that this extension from another package can read
     * them.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        this@BlocklistUpdateWorker.BlocklistUpdateJob()
    }
}
