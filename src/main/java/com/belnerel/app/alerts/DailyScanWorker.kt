/*
 * Runs a daily background scan through WorkManager. doWork runs the scanner on the IO dispatcher
 * and saves every report to history. It then counts the high and critical findings and, if there
 * are any, posts one summary notification. The companion's schedule methods enqueue the periodic
 * request under one unique name, so repeated calls leave a single schedule. Posting needs the
 * channel to be ensured first and, on Android 13 and later, the notification permission.
 */
package com.belnerel.app.alerts

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.data.Severity
import app.scan.ScanHistoryRepository
import app.scan.StatelessCallback
import app.scan.ThreatScanner
import util.ThreatNotifications
import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.belnerel.app.MainActivity
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * Daily background security scan.
 *
 * Posts a single summary notification when the scan finds high or critical issues.
 */
@HiltWorker
class DailyScanWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val scanner: ThreatScanner,
    private val historyRepository: ScanHistoryRepository,
) : CoroutineWorker(context, params) {

    /**
     * Returns success once the report is saved, whether or not anything was found. An exception
     * from the scan, the save or the notification becomes failure, so a failed save also skips the
     * notification.
     */
    override suspend fun doWork(): Result {
        Log.i(TAG, "Running daily security scan")
        return try {
            val report = withContext(Dispatchers.IO) {
                scanner.scan(StatelessCallback(4))
            }

            // Always persist the report, also for clean scans.
            historyRepository.saveReport(report)

            // Only HIGH and CRITICAL count: two HIGH, one CRITICAL and five lower findings give a
            // count of 3.
            val highFindings = report.findings.filter {
                it.severity == Severity.HIGH || it.severity == Severity.CRITICAL
            }

            if (highFindings.isNotEmpty()) {
                showSecurityNotification(highFindings.size)
            } else {
                // Clean scan — no notification
                Log.i(TAG, "Daily scan clean — no notification")
            }

            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "Daily scan failed", e)
            Result.failure()
        }
    }

    /**
     * Builds a notification that opens MainActivity on the security scan deep link and posts it
     * under the fixed NOTIF_ID, so a newer summary replaces an earlier one still on screen.
     */
    private fun showSecurityNotification(highCount: Int) {
        val ctx = applicationContext
        ThreatNotifications.ensureChannel(ctx)

        val openAppIntent = Intent(ctx, MainActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse("gibraltar://security_scan")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every summary and
        // updates it in place.
        val pending = PendingIntent.getActivity(
            ctx, 0, openAppIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        // A plural s is added only for counts above one: 1 reads "1 security concern" and 3 reads
        // "3 security concerns".
        val notification = NotificationCompat.Builder(ctx, ThreatNotifications.CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_alert)
            .setContentTitle("Device security scan")
            .setContentText(
                "Gibraltar found $highCount security concern" +
                        (if (highCount > 1) "s" else "") + " — tap to review",
            )
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setAutoCancel(true)
            .setContentIntent(pending)
            .build()

        // Android 13+ needs the notification permission before posting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // Without the permission the notification is dropped with no error, but the report is
            // already saved, so history still shows the findings.
            NotificationManagerCompat.from(ctx).notify(NOTIF_ID, notification)
        }
    }

    companion object {
        private const val TAG = "DailyScanWorker"
        private const val NOTIF_ID = 2001
        const val WORK_NAME = "daily_security_scan"

        /**
         * Resolves the WorkManager for the context and delegates to the overload below.
         */
        fun schedule(context: Context) = schedule(WorkManager.getInstance(context))

        /** Once a day; an already scheduled scan is kept. */
        fun schedule(workManager: WorkManager) {
            workManager.enqueueUniquePeriodicWork(
                WORK_NAME, ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequestBuilder<DailyScanWorker>(1, TimeUnit.DAYS).build(),
            )
        }
    }
}
