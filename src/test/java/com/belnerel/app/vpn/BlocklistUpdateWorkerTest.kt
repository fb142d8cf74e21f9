/*
 * Runs BlocklistUpdateWorker against a local mock server and checks what it saves. Each feed
 * address is redirected by a system property to a path on the server. Each test puts the response
 * it wants on a path, and any unset path gets 404. The worker is built through a factory with the
 * test's own store instances, so assertions read the same objects the worker wrote. Fresh
 * instances then read the saved files back to show they persist.
 */
package com.belnerel.app.vpn

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import app.core.BlocklistStore
import androidx.datastore.preferences.core.edit
import app.data.SettingsRepository
import app.data.dataStore
import app.scan.AdwareList
import app.scan.StalkerwarePackageList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BlocklistUpdateWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()
    private val responses = HashMap<String, MockResponse>()
    /**
     * Maps each mock server path to the real feed address whose property is redirected to it.
     */
    private val feeds = mapOf(
        "/hosts" to "https://raw.githubusercontent.com/StevenBlack/hosts/master/hosts",
        "/domains" to "https://big.oisd.nl/domains",
        "/ioc.yaml" to "https://raw.githubusercontent.com/AssoEchap/stalkerware-indicators/master/ioc.yaml",
        "/adware.json" to "https://stoppopups.app/data/known-adware-apps.json",
    )
    private val blocklist = BlocklistStore(context)
    private val stalkerware = StalkerwarePackageList(context)
    private val settings = SettingsRepository(context)
    /**
     * Earlier property values, restored after each test.
     */
    private val previous = feeds.values.associateWith { System.getProperty("gibraltar.endpoint.$it") }

    @Before
    fun pointFeedsAtTheLocalServer() {
        // Clearing DataStore starts the last-update time at zero, which the retry test relies on.
        runBlocking { context.dataStore.edit { it.clear() } }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = responses[request.path] ?: MockResponse().setResponseCode(404)
        }
        server.start()
        feeds.forEach { (path, url) -> System.setProperty("gibraltar.endpoint.$url", server.url(path).toString()) }
    }

    @After
    fun stop() {
        previous.forEach { (url, value) -> value?.let { System.setProperty("gibraltar.endpoint.$url", it) } ?: System.clearProperty("gibraltar.endpoint.$url") }
        server.shutdown()
    }

    private fun runWorker(): ListenableWorker.Result {
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                BlocklistUpdateWorker(appContext, workerParameters, OkHttpClient(), blocklist, stalkerware, AdwareList(context), settings)
        }
        // Calls doWork directly, skipping WorkManager scheduling.
        return runBlocking { TestListenableWorkerBuilder<BlocklistUpdateWorker>(context).setWorkerFactory(factory).build().doWork() }
    }

    private fun saved() = File(context.filesDir, "active_blocklist.txt")

    @Test
    fun aFailingFirstSourceFallsBackToTheSecondAndRecordsTheUpdate() {
        // The first source fails, so the worker must fall back to the second and count that as
        // success.
        responses["/hosts"] = MockResponse().setResponseCode(500)
        responses["/domains"] = MockResponse().setBody((1..1200).joinToString("\n") { "ads$it.example" })

        assertEquals(ListenableWorker.Result.success(), runWorker())

        assertTrue(saved().readLines().containsAll(listOf("ads1.example", "ads1200.example")))
        assertTrue(blocklist.isBlocked("ads1.example"))
        assertTrue(runBlocking { settings.settings.first().lastBlocklistUpdate } > 0L)
    }

    @Test
    fun aHostsFormatListIsSavedAsItsHostNamesAndBlocksThem() {
        // Hosts format: a comment, a localhost line and tab-separated entries in mixed case.
        responses["/hosts"] = MockResponse().setBody("# hosts\n127.0.0.1 localhost\n" + (1..1200).joinToString("\n") { "0.0.0.0\tAds$it.example" })

        assertEquals(ListenableWorker.Result.success(), runWorker())

        // Lower-case lookups match the mixed-case entries, and a subdomain of a listed name is
        // blocked too.
        assertTrue(blocklist.isBlocked("ads7.example") && blocklist.isBlocked("cdn.ads1200.example"))
        // A fresh store loading from disk blocks the same name, so the list was saved.
        assertTrue(BlocklistStore(context).apply { loadBlocklist() }.isBlocked("ads7.example"))
    }

    @Test
    fun bothSourcesFailingRetriesAndKeepsTheOldList() {
        // Seeds a saved list so the test can see it survive.
        blocklist.saveBlocklist((1..1000).joinToString("\n") { "old$it.example" })
        responses["/hosts"] = MockResponse().setResponseCode(503)
        // A one-line list is refused like a failed download, so both sources count as failing.
        responses["/domains"] = MockResponse().setBody("too.few.example")

        assertEquals(ListenableWorker.Result.retry(), runWorker())

        assertTrue("old1.example" in saved().readLines())
        assertEquals(0L, runBlocking { settings.settings.first().lastBlocklistUpdate })
    }

    @Test
    fun aStalkerwareFeedTooSmallToValidateKeepsTheOldList() {
        val packages = { prefix: String, count: Int -> (1..count).joinToString("") { "  - com.$prefix.app$it\n" } }
        // Sixty packages are accepted and cached.
        responses["/ioc.yaml"] = MockResponse().setBody("- name: Old\n  packages:\n" + packages("old", 60))
        runWorker()
        assertTrue("com.old.app1" in stalkerware.cachedPackages.get())

        // Ten packages are too few, so the cache must still hold the old list and none of the new
        // one.
        responses["/ioc.yaml"] = MockResponse().setBody("- name: New\n  packages:\n" + packages("new", 10))
        runWorker()
        assertTrue("com.old.app1" in stalkerware.cachedPackages.get() && "com.new.app1" !in stalkerware.cachedPackages.get())
    }

    @Test
    fun anAdwareListIsSavedForTheNextStart() {
        // Mixed-case package names; a fresh list that preloads from storage must hold them in
        // lower case.
        responses["/adware.json"] = MockResponse().setBody("{\"apps\":[" + (1..60).joinToString(",") { "{\"package\":\"com.Adware.App$it\"}" } + "]}")
        runWorker()
        assertTrue("com.adware.app1" in AdwareList(context).apply { preload() }.cachedPackages.get())
    }
}
