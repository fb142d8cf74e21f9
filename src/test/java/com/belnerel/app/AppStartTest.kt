/*
 * Checks that starting the app loads the blocklist and enqueues each of the two named unique works
 * exactly once. It also checks that the app's worker factory builds both worker classes.
 */
package com.belnerel.app

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.belnerel.app.alerts.DailyScanWorker
import com.belnerel.app.vpn.BlocklistUpdateWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<GibraltarApp>()

    @Test
    fun startLoadsTheBlocklistSchedulesBothWorksAndBuildsWorkersThroughItsFactory() {
        assertTrue(app.blocklistManager.isBlocked("doubleclick.net"))

        val workManager = WorkManager.getInstance(app)
        for (name in listOf("blocklist_update", "daily_security_scan")) {
            val works = workManager.getWorkInfosForUniqueWork(name).get()
            // The work name is the assertion message, so a failure says which work is missing or
            // duplicated.
            assertEquals(name, 1, works.size)
            // Either state passes, since the work may already have started when it is read.
            assertTrue(works.single().state in setOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING))
        }

        val factory = app.workManagerConfiguration.workerFactory
        // Building through the factory checks that it returns the requested worker type, neither
        // failing nor substituting another.
        assertTrue(TestListenableWorkerBuilder.from(app, BlocklistUpdateWorker::class.java).setWorkerFactory(factory).build() is BlocklistUpdateWorker)
        assertTrue(TestListenableWorkerBuilder.from(app, DailyScanWorker::class.java).setWorkerFactory(factory).build() is DailyScanWorker)
    }
}
