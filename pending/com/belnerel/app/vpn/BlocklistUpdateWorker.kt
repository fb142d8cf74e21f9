package com.belnerel.app.vpn

import I4.r_2
import app.core.BlocklistStore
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

/**
 * Background worker that refreshes the VPN blocklist and the
 * stalkerware/adware package lists.
 */
@HiltWorker
class BlocklistUpdateWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val client: r_2,
    private val blocklistManager: BlocklistStore,
    private val stalkerwareList: StalkerwarePackageList,
    private val adwareList: AdwareList,
    private val settingsRepository: SettingsRepository,
) : CoroutineWorker(context, params) {

    /**
     * All of the refresh work runs in BlocklistUpdateJob on the IO dispatcher, so the worker's
     * result is whatever that job returns.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        BlocklistUpdateJob(this@BlocklistUpdateWorker)
    }
}
