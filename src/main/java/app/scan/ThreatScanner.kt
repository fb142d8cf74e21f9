package app.scan

import android.Manifest
import android.accessibilityservice.AccessibilityServiceInfo
import android.app.AppOpsManager
import android.app.admin.DevicePolicyManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.accessibility.AccessibilityManager
import app.data.CheckCategory
import app.data.PreferenceStore
import app.data.SecurityScanResult
import app.data.SecurityFinding
import app.data.Severity
import kotlinx.coroutines.flow.first
import java.security.KeyStore
import java.security.cert.Certificate

/**
 * Runs the on-device security checks behind the scan: known stalkerware and adware,
 * side-loaded apps, device admins, user CA certificates, Accessibility services, overlay
 * apps, suspicious permission combinations, persistent and disguised system-level apps,
 * other active VPNs, duplicate labels and frequent full-screen activity.
 *
 * Each check is a method. The blocklists ([StalkerwarePackageList], [AdwareList]) are
 * injected through the constructor; most checks take a pre-fetched package list.
 */
class ThreatScanner(
    private val context: Context,
    private val packageManager: PackageManager,
    private val alertRepository: AlertRepository,
    private val stalkerwareSource: StalkerwarePackageList,
    private val adwareSource: AdwareList,
    private val signatureSource: PreferenceStore,
) {
    /**
     * Enabled Accessibility services are reported by default, except services matching
     * [trustedAccessibilityKeywords] (TalkBack, Switch Access, password managers,
     * automation apps and Google/Microsoft/Samsung packages).
     */
    fun scanAccessibilityServices(): ArrayList<SecurityFinding> {
        val a11yManager = context.getSystemService(AccessibilityManager::class.java)
        val enabledServices = a11yManager.getEnabledAccessibilityServiceList(
            AccessibilityServiceInfo.FEEDBACK_ALL_MASK,
        )
        val results = ArrayList<SecurityFinding>()
        for (service in enabledServices) {
            val pkg = service.resolveInfo.serviceInfo.packageName
            val label = service.resolveInfo.loadLabel(packageManager).toString()
            // Entries are matched as substrings of the lowercased package only: the label is the
            // service's own choice, so a label naming a trusted app trusts nothing.
            val haystack = pkg.lowercase()
            val trusted = trustedAccessibilityKeywords.any { it in haystack }
            if (!trusted) {
                results += SecurityFinding(
                    checkType = CheckCategory.ACCESSIBILITY_SERVICE, severity = Severity.HIGH,
                    title = "Unknown accessibility service",
                    description = "Unknown accessibility service: $label ($pkg)",
                    packageName = pkg,
                )
            }
        }
        return results
    }

    // ── Certificates ────────────────────────────────────────────────────────────

    /**
     * Returns the user-installed CA certificates from the Android CA store.
     */
    fun scanUserCertificates(): List<Certificate> {
        val keyStore = KeyStore.getInstance("AndroidCAStore")
        // The CA store has to be loaded, with a null parameter, before aliases can be listed. Its
        // user-installed entries carry the "user:" alias prefix; preinstalled ones use a different
        // prefix and are left out here.
        keyStore.load(null)
        // A null certificate for an alias is dropped rather than failing the scan, so the result
        // may be shorter than the number of "user:" aliases.
        return keyStore.aliases().asSequence()
            .filter { it.startsWith("user:") }
            .mapNotNull { keyStore.getCertificate(it) }
            .toList()
    }

    // ── Duplicate labels ────────────────────────────────────────────────────────

    /**
     * Multiple apps sharing an identical launcher label is a cloning signal: adware
     * clones itself under the *same* name. Groups whose members are all stock packages
     * are skipped.
     */
    fun findDuplicateLabels(installedPackages: List<PackageInfo>): List<SecurityFinding> {
        // Packages with no ApplicationInfo are dropped first, which is what makes the `!!` on the
        // next line safe.
        return installedPackages
            .filter { it.applicationInfo != null }
            .groupBy { it.applicationInfo!!.loadLabel(packageManager).toString().trim().lowercase() }
            .filter { it.value.size > 1 }
            .flatMap { (label, pkgs) ->
                val anyThirdParty = pkgs.any { p -> systemPackagePrefixes.none { p.packageName.startsWith(it) } }
                // A group is kept only when at least one member lacks a stock prefix. Once kept,
                // every member is reported, including stock ones; a group of three gives three
                // findings.
                if (!anyThirdParty) return@flatMap emptyList()
                pkgs.map { pkg ->
                    SecurityFinding(
                        checkType = CheckCategory.CLONE_APP, severity = Severity.MEDIUM,
                        title = "Duplicate app label",
                        description = "Multiple apps share the label \"$label\" — adware droppers clone themselves to multiply. Check ${pkg.packageName}",
                        packageName = pkg.packageName,
                    )
                }
            }
    }

    // ── Device admins ───────────────────────────────────────────────────────────

    /**
     * Unknown device administrators are reported by default: a hidden device-admin is
     * the one persistence tool adware cannot shake with a normal uninstall. System apps
     * and [trustedDeviceAdminPackages] are excluded.
     */
    fun scanDeviceAdmins(): List<SecurityFinding> {
        val dpm = context.getSystemService(DevicePolicyManager::class.java)
        // A null active-admin list is treated as no admins at all.
        val activeAdmins = dpm.activeAdmins ?: emptyList()
        return activeAdmins.mapNotNull { admin ->
            val adminPackage = admin.packageName
            val appInfo = findApplicationInfo(adminPackage)
            // If the admin's package cannot be resolved, it is not counted as a system app, so it
            // is reported unless it is in the trusted list.
            val trusted = (appInfo != null && isSystemApp(appInfo)) ||
                adminPackage in trustedDeviceAdminPackages
            if (!trusted) {
                SecurityFinding(
                    checkType = CheckCategory.DEVICE_ADMIN, severity = Severity.HIGH,
                    title = "Unknown device administrator",
                    description = "Unknown device administrator: $adminPackage",
                    packageName = adminPackage,
                )
            } else {
                null
            }
        }
    }

    // ── Full-screen ad activities ───────────────────────────────────────────────

    /**
     * Counts how often each app moved to the foreground
     * ([UsageEvents.Event.MOVE_TO_FOREGROUND]) over the past 24 hours; apps doing so 30 or
     * more times are reported as likely full-screen adware.
     *
     * Requires Usage Access; without it the check is skipped and a notice says so rather
     * than reporting a clean result. Stock packages are filtered via [systemPackagePrefixes].
     */
    fun scanFullScreenActivities(): List<SecurityFinding> {
        val category = CheckCategory.FULLSCREEN_AD_ACTIVITY
        val appOps = context.getSystemService(AppOpsManager::class.java)
        // `unsafeCheckOpNoThrow` exists from API 29; older devices use the deprecated
        // `checkOpNoThrow` with the same arguments.
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                context.applicationInfo.uid, context.packageName,
            )
        } else {
            @Suppress("DEPRECATION")
            appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                context.applicationInfo.uid, context.packageName,
            )
        }
        // Any mode other than MODE_ALLOWED, MODE_DEFAULT included, skips the check and returns
        // only a notice, never an empty "clean" list.
        if (mode != AppOpsManager.MODE_ALLOWED) {
            return listOf(SecurityFinding(
                checkType = category, severity = Severity.LOW,
                title = "Usage access not granted",
                description = "Grant Usage access to detect apps that pop full-screen ads over other apps (Settings → Security → Usage access). Skipped this check.",
                isNotice = true,
            ))
        }

        val usageStatsManager = context.getSystemService(UsageStatsManager::class.java)
        val now = System.currentTimeMillis()
        // 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms; the L suffix keeps the product a Long.
        val window = 24 * 60 * 60 * 1000L
        // Raw event stream gives per-jump granularity (aggregated stats collapse repeats
        // into totals and lose the count we need).
        val foregroundCounts = LinkedHashMap<String, Int>()
        val events = usageStatsManager.queryEvents(now - window, now)
        // One Event instance is reused, and each `getNextEvent` call overwrites its fields, so no
        // event should be kept past its own loop turn.
        val event = UsageEvents.Event()
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            // Count moves to the foreground (MOVE_TO_FOREGROUND and ACTIVITY_RESUMED share
            // the same value).
            if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND ||
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && event.eventType == UsageEvents.Event.ACTIVITY_RESUMED)
            ) {
                val pkg = event.packageName
                // LinkedHashMap keeps packages in the order they first appear, so the findings
                // come out in that order.
                foregroundCounts[pkg] = (foregroundCounts[pkg] ?: 0) + 1
            }
        }

        // Thirty moves in 24 hours works out to one every 48 minutes on average (1,440 / 30). The
        // count equal to 30 is included.
        return foregroundCounts
            .filter { it.value >= 30 }
            .filter { (pkg, _) ->
                pkg != context.packageName && systemPackagePrefixes.none { pkg.startsWith(it) }
            }
            .map { (pkg, count) ->
                val label = findApplicationInfo(pkg)?.loadLabel(packageManager)?.toString() ?: pkg
                SecurityFinding(
                    checkType = category, severity = Severity.HIGH,
                    title = "Frequent full-screen activity",
                    description = "$label ($pkg) jumped to the foreground $count times in 24h — repeatedly popping over other apps is how full-screen adware hides",
                    packageName = pkg,
                )
            }
    }

    // ── Adware list ─────────────────────────────────────────────────────────────

    /**
     * Checks installed packages against the known-adware blocklist ([adwareSource]).
     */
    fun findKnownAdware(installedPackages: List<PackageInfo>): List<SecurityFinding> {
        return installedPackages
            .filter { it.packageName.lowercase() in adwareSource.cachedPackages.get() }
            .map { pkg ->
                val label = pkg.applicationInfo?.loadLabel(packageManager)?.toString() ?: pkg.packageName
                SecurityFinding(
                    checkType = CheckCategory.KNOWN_ADWARE, severity = Severity.CRITICAL,
                    title = "Known adware detected",
                    description = "⚠️ KNOWN ADWARE DETECTED: $label (${pkg.packageName})",
                    packageName = pkg.packageName,
                )
            }
    }

    /**
     * Checks installed packages against the cached stalkerware blocklist.
     * Matches are [Severity.CRITICAL].
     */
    fun findKnownStalkerware(installedPackages: List<PackageInfo>): List<SecurityFinding> {
        return installedPackages
            .filter { it.packageName.lowercase() in stalkerwareSource.cachedPackages.get() }
            .map { pkg ->
                val label = pkg.applicationInfo?.loadLabel(packageManager)?.toString() ?: pkg.packageName
                SecurityFinding(
                    checkType = CheckCategory.KNOWN_STALKERWARE, severity = Severity.CRITICAL,
                    title = "Known stalkerware detected",
                    description = "⚠️ KNOWN STALKERWARE DETECTED: $label (${pkg.packageName})",
                    packageName = pkg.packageName,
                )
            }
    }

    // ── Overlay apps ────────────────────────────────────────────────────────────

    /**
     * Detects third-party apps allowed to draw over other apps (the
     * `SYSTEM_ALERT_WINDOW` app-op), the capability adware uses to paint ads over other
     * applications. Reported at [Severity.HIGH]. Packages in [overlayExemptPackages]
     * (messengers, password managers, authenticators) are excluded to avoid noise.
     */
    @Suppress("DEPRECATION")
    fun findOverlayApps(installedPackages: List<PackageInfo>): List<SecurityFinding> {
        return installedPackages.mapNotNull { pkg ->
            val info = pkg.applicationInfo ?: return@mapNotNull null
            // Third-party only, and never ourselves.
            if (isSystemApp(info) || pkg.packageName == context.packageName) return@mapNotNull null

            // Read the live SYSTEM_ALERT_WINDOW app-op.
            val appInfo = findApplicationInfo(pkg.packageName) ?: return@mapNotNull null
            val hasAlertWindowOp = run {
                val appOps = context.getSystemService(AppOpsManager::class.java)
                // unsafeCheckOpNoThrow on 29+; checkOpNoThrow below.
                val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, appInfo.uid, pkg.packageName)
                } else {
                    appOps.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, appInfo.uid, pkg.packageName)
                }
                // Only MODE_ALLOWED counts as a grant; MODE_DEFAULT and any other mode are treated
                // as not granted.
                mode == AppOpsManager.MODE_ALLOWED
            }

            // The exempt set is matched on the exact package name, not on a prefix.
            if (hasAlertWindowOp && pkg.packageName !in overlayExemptPackages) {
                val label = info.loadLabel(packageManager).toString()
                SecurityFinding(
                    checkType = CheckCategory.OVERLAY_ADWARE, severity = Severity.HIGH,
                    title = "App can draw over other apps",
                    description = "Overlay app: $label (${pkg.packageName}) can draw over any screen — this is how adware puts ads over Settings and other apps",
                    packageName = pkg.packageName,
                )
            } else {
                null
            }
        }
    }

    // ── Permission-cluster behavioral signal ────────────────────────────────────

    /**
     * Flags third-party apps that request three or more of the [sensitivePermissions]
     * (SMS, fine or background location, camera, microphone). Reported at
     * [Severity.MEDIUM]: it is a behavioral signal, not proof.
     *
     * Permissions are read from the manifest ([PackageInfo.requestedPermissions]); a
     * combination is reported only when at least one of them is currently granted.
     */
    fun findSuspiciousPermissionCombos(installedPackages: List<PackageInfo>): List<SecurityFinding> {
        return installedPackages.mapNotNull { pkg ->
            val info = pkg.applicationInfo ?: return@mapNotNull null
            if (isSystemApp(info) || pkg.packageName == context.packageName) return@mapNotNull null

            val requested = pkg.requestedPermissions ?: return@mapNotNull null
            // `distinct` removes permissions a manifest lists twice, so three different
            // permissions are needed. SEND_SMS, CAMERA and RECORD_AUDIO pass; READ_SMS listed
            // three times does not.
            val sensitive = requested.filter { it in sensitivePermissions }.distinct()
            if (sensitive.size < 3) return@mapNotNull null

            val anySensitiveGranted = sensitive.any {
                // Only one granted permission among the sensitive ones is needed; an app that
                // requested all seven but holds none of them is not reported.
                packageManager.checkPermission(it, pkg.packageName) ==
                    PackageManager.PERMISSION_GRANTED
            }
            if (!anySensitiveGranted) return@mapNotNull null

            val label = info.loadLabel(packageManager).toString()
            SecurityFinding(
                checkType = CheckCategory.PERMISSION_CLUSTER, severity = Severity.MEDIUM,
                title = "Suspicious permission combination",
                description = "Suspicious permission combination: $label (${pkg.packageName}) — ${sensitive.joinToString { it.substringAfterLast('.') }}",
                packageName = pkg.packageName,
            )
        }
    }

    // ── Persistent system-level malware ─────────────────────────────────────────

    /**
     * Flags non-stock preinstalled apps that have a persistent system-level foothold —
     * holding device admin, running under the `PERSISTENT` flag, or auto-starting on
     * boot under a deliberately generic, vendor-sounding name. A normal uninstall does
     * not remove such apps, so these are reported at [Severity.CRITICAL].
     *
     * Preinstalled means [ApplicationInfo.FLAG_SYSTEM] or
     * [ApplicationInfo.FLAG_UPDATED_SYSTEM_APP] is set.
     *
     * A boot receiver alone is reported only when the app also has a *generic* name.
     */
    fun findPersistentMalware(installedPackages: List<PackageInfo>): List<SecurityFinding> {
        // Device-admin packages; any failure reading them yields an empty set.
        val deviceAdmins: Set<String> = try {
            // A null service or a failure while reading admins lands in the catch, so the
            // device-admin trigger simply never fires instead of aborting the whole scan.
            context.getSystemService(DevicePolicyManager::class.java)
                .activeAdmins.orEmpty().map { it.packageName }.toSet()
        } catch (_: Throwable) {
            emptySet()
        }

        return installedPackages.mapNotNull { pkg ->
            val info = pkg.applicationInfo ?: return@mapNotNull null
            // Stock prefixes are skipped before the preinstalled test, so a stock package never
            // reaches any of the triggers.
            if (pkg.packageName == context.packageName ||
                systemPackagePrefixes.any { pkg.packageName.startsWith(it) }
            ) return@mapNotNull null

            // This condition is the same as `isSystemApp`, which means user-installed apps never
            // reach the triggers.
            val isPreinstalled = (info.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0
            if (!isPreinstalled) return@mapNotNull null

            val label = info.loadLabel(packageManager).toString()
            val suspiciousSystemName = label.trim().lowercase() in genericSystemNames
            val holdsBootReceiver =
                (pkg.requestedPermissions ?: emptyArray()).contains(Manifest.permission.RECEIVE_BOOT_COMPLETED)
            val holdsDeviceAdmin = pkg.packageName in deviceAdmins
            val flagPersistent = (info.flags and AP_FLAG_PERSISTENT) != 0

            // Device admin or the persistent flag is enough by itself. A boot receiver counts only
            // together with a generic name, because many ordinary apps request boot delivery.
            val triggered = holdsDeviceAdmin || flagPersistent || (holdsBootReceiver && suspiciousSystemName)
            if (!triggered) return@mapNotNull null

            // Each reason added here matches one branch of the trigger above, so `why` is never
            // empty when a finding is built.
            val why = buildList {
                if (holdsDeviceAdmin) add("holds device admin")
                if (flagPersistent) add("marked persistent (unkillable)")
                if (holdsBootReceiver && suspiciousSystemName) add("auto-starts on boot with a generic name")
            }.joinToString(", ")
            SecurityFinding(
                checkType = CheckCategory.PERSISTENT_MALWARE, severity = Severity.CRITICAL,
                title = "Persistent system-level app",
                description = "Persistent system-level app: $label (${pkg.packageName}) — $why. " +
                    "This is the signature of a dropper that reinstalls deleted apps and " +
                    "re-grants revoked permissions; a normal uninstall will not remove it.",
                packageName = pkg.packageName,
            )
        }
    }

    // ── Active VPN ──────────────────────────────────────────────────────────────

    /**
     * Reports when another app holds an active VPN transport. `NetworkCapabilities.ownerUid`
     * needs API 29, so nothing is reported below that; this app's own tunnel is attributed
     * to us and exempt.
     */
    fun checkActiveVpn(): List<SecurityFinding> {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        // `ownerUid` only exists from API 29, so older devices always get an empty list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return emptyList()
        // The loop returns on the first match, so at most one VPN finding is produced, however
        // many tunnels are active.
        for (network in cm.allNetworks) {
            val caps = cm.getNetworkCapabilities(network) ?: continue
            // The platform gives INVALID_UID for networks the caller does not own, so another
            // app's VPN still differs from this app's uid and gets reported.
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) &&
                caps.ownerUid != context.applicationInfo.uid
            ) {
                return listOf(SecurityFinding(
                    checkType = CheckCategory.ROGUE_VPN, severity = Severity.HIGH,
                    title = "Another VPN is active",
                    description = "Another VPN is active on this device — " +
                        "if you didn't install it, this could be spyware",
                ))
            }
        }
        return emptyList()
    }

    // ── Side-loaded packages ────────────────────────────────────────────────────

    /**
     * Flags third-party packages that were not installed through a trusted app store.
     * This is **informational** — many legitimate apps are side-loaded — but an unknown
     * source is worth surfacing. Apps installed by the Play Store are excluded. On API 30+
     * uses [PackageManager.getInstallSourceInfo]; below that falls back to the deprecated
     * [PackageManager.getInstallerPackageName].
     */
    @Suppress("DEPRECATION")
    fun findSideloadedApps(installedPackages: List<PackageInfo>): List<SecurityFinding> {
        return installedPackages.mapNotNull { pkg ->
            val info = pkg.applicationInfo ?: return@mapNotNull null
            if (isSystemApp(info) || pkg.packageName == context.packageName) return@mapNotNull null

            // `getInstallSourceInfo` is used from API 30; older devices fall back to
            // `getInstallerPackageName`.
            val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(pkg.packageName).installingPackageName
            } else {
                packageManager.getInstallerPackageName(pkg.packageName)
            }

            // A null installer, as with packages pushed by adb or installed from unknown sources,
            // is reported as side-loaded.
            if (installer != null && installer in trustedInstallers) return@mapNotNull null

            val label = info.loadLabel(packageManager).toString()
            SecurityFinding(
                checkType = CheckCategory.SIDELOADED_APP, severity = Severity.LOW,
                title = "Sideloaded app",
                description = "Sideloaded app: $label (${pkg.packageName})",
                packageName = pkg.packageName,
            )
        }
    }

    // ── Suspicious system apps ──────────────────────────────────────────────────

    /**
     * Flags non-stock **system** apps masquerading with deliberately generic names —
     * e.g. an app literally titled "System Update" or "Main Components". Stock prefixes
     * ([systemPackagePrefixes]) are excluded so real system components never trigger it.
     */
    fun findSuspiciousSystemApps(installedPackages: List<PackageInfo>): List<SecurityFinding> {
        return installedPackages.mapNotNull { pkg ->
            val info = pkg.applicationInfo ?: return@mapNotNull null
            // Unlike the other checks, this one keeps only system apps and skips third-party ones.
            if (!isSystemApp(info) || pkg.packageName == context.packageName) return@mapNotNull null
            if (systemPackagePrefixes.any { pkg.packageName.startsWith(it) }) return@mapNotNull null

            val label = info.loadLabel(packageManager).toString()
            // The label must equal a generic name after trimming and lowercasing; "System Update
            // Pro" does not match.
            val suspiciousName = label.trim().lowercase() in genericSystemNames
            if (!suspiciousName) return@mapNotNull null

            SecurityFinding(
                checkType = CheckCategory.SYSTEM_APP_ANOMALY, severity = Severity.HIGH,
                title = "Suspicious system app",
                description = "Suspicious system-level app: $label (${pkg.packageName}) — " +
                    "non-stock system apps with generic names are a common adware disguise",
                packageName = pkg.packageName,
            )
        }
    }

    // ── Full scan ───────────────────────────────────────────────────────────────

    /**
     * Runs every check once, telling [onCheck] which one it is on. Packages the preferences hold
     * as ignored are left out; a check that fails is reported as skipped. The result is clean when
     * no CRITICAL or HIGH finding remains.
     */
    suspend fun scan(onCheck: (CheckCategory) -> Any?): SecurityScanResult {
        val startedAt = System.currentTimeMillis()
        val ignored = signatureSource.ignoredPackageSet.first()
        val installed = queryInstalledPackages(PackageManager.GET_PERMISSIONS.toLong())
            .filter { it.packageName !in ignored }
        val findings = ArrayList<SecurityFinding>()
        val checks = listOf<Pair<CheckCategory, () -> List<SecurityFinding>>>(
            CheckCategory.KNOWN_STALKERWARE to { findKnownStalkerware(installed) },
            CheckCategory.KNOWN_ADWARE to { findKnownAdware(installed) },
            CheckCategory.SIDELOADED_APP to { findSideloadedApps(installed) },
            CheckCategory.DEVICE_ADMIN to { scanDeviceAdmins() },
            CheckCategory.CERTIFICATE_ANOMALY to {
                val keyStore = KeyStore.getInstance("AndroidCAStore").apply { load(null) }
                keyStore.aliases().toList()
                    .filter { StatelessCallback(3)(it) as Boolean }
                    .map { DelegatingCallback(0, keyStore)(it) as SecurityFinding }
            },
            CheckCategory.ACCESSIBILITY_SERVICE to { scanAccessibilityServices() },
            CheckCategory.OVERLAY_ADWARE to { findOverlayApps(installed) },
            CheckCategory.PERMISSION_CLUSTER to { findSuspiciousPermissionCombos(installed) },
            CheckCategory.PERSISTENT_MALWARE to { findPersistentMalware(installed) },
            CheckCategory.SYSTEM_APP_ANOMALY to { findSuspiciousSystemApps(installed) },
            CheckCategory.ROGUE_VPN to { checkActiveVpn() },
            CheckCategory.CLONE_APP to { findDuplicateLabels(installed) },
            CheckCategory.FULLSCREEN_AD_ACTIVITY to { scanFullScreenActivities() },
        )
        for ((category, check) in checks) {
            onCheck(category)
            findings += try {
                check()
            } catch (e: Exception) {
                listOf(skippedCheckResult(category, "This check could not run: ${e.message ?: e.javaClass.simpleName}"))
            }
        }
        val kept = findings.filter { it.packageName == null || it.packageName !in ignored }
        return SecurityScanResult(
            timestamp = startedAt,
            findings = kept,
            scanDurationMs = System.currentTimeMillis() - startedAt,
            appsScanned = installed.size,
            isClean = kept.none { it.severity == Severity.CRITICAL || it.severity == Severity.HIGH },
        )
    }

    // ── Get installed packages (API-level safe) ─────────────────────────────────

    fun queryInstalledPackages(flags: Long): List<PackageInfo> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the flags are passed as PackageInfoFlags, which carries the full Long.
            packageManager.getInstalledPackages(PackageManager.PackageInfoFlags.of(flags))
        } else {
            // `toInt` drops the upper 32 bits, so any flag above the Int range is lost on older
            // devices.
            @Suppress("DEPRECATION")
            packageManager.getInstalledPackages(flags.toInt())
        }
    }

    // ── Helpers ─────────────────────────────────────────────────────────────────

    /**
     * A [Severity.LOW] notice finding ([isNotice]) for a check that did not run, titled
     * "… check skipped", so a skipped pass is never mistaken for a clean one.
     */
    fun skippedCheckResult(category: CheckCategory, description: String) = SecurityFinding(
        checkType = category, severity = Severity.LOW,
        title = "${category.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }} check skipped",
        description = description, isNotice = true,
    )

    private fun isSystemApp(info: ApplicationInfo): Boolean =
        (info.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0

    private fun findApplicationInfo(packageName: String): ApplicationInfo? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                packageManager.getApplicationInfo(packageName, 0)
            }
        } catch (_: Throwable) {
            null
        }
    }

    /** Installers treated as trusted-source (not side-loaded). */
    private val trustedInstallers = setOf(
        "com.android.vending",
    )

    /**
     * Accessibility services trusted by default — assistive technology, password managers
     * and automation apps. Matched as substrings against the service package (lowercased), so
     * one entry covers a package and its variants.
     */
    private val trustedAccessibilityKeywords = setOf(
        "talkback",
        "switchaccess", "switch access", "selecttospeak", "select to speak",
        "bitwarden", "lastpass",
        "nova",
        "tasker",
        "macrodroid",
        "universalcopy", "universal copy",
        "com.google.", "com.microsoft.", "com.samsung.",
    )

    /** Third-party packages trusted to hold Device Administrator, beyond built-in system apps. */
    private val trustedDeviceAdminPackages = setOf(
        "com.google.android.apps.adm",              // Android Device Manager
        "com.google.android.gms",                   // Play Services / Find My Device
        "com.google.android.apps.walletnfcrel",     // Google Wallet
    )

    /**
     * The sensitive permissions for the behavioral signal; [findSuspiciousPermissionCombos]
     * flags third-party apps requesting three or more of these together.
     */
    private val sensitivePermissions = setOf(
        "android.permission.SEND_SMS",
        "android.permission.RECEIVE_SMS",
        "android.permission.READ_SMS",
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_BACKGROUND_LOCATION",
        "android.permission.CAMERA",
        "android.permission.RECORD_AUDIO",
    )

    /** Third-party apps trusted to draw over other apps (collaboration / legitimate overlays). */
    private val overlayExemptPackages = setOf(
        "com.facebook.orca", "com.facebook.katana", "com.whatsapp", "org.telegram.messenger",
        "com.discord", "com.snapchat.android", "com.instagram.android",
        "com.bitwarden", "com.lastpass.lpandroid", "com.agilebits.onepassword", "com.dashlane",
        "com.google.android.apps.messaging", "com.google.android.gm",   // chat bubbles / Gmail
        "com.azure.authenticator", "com.google.android.apps.authenticator2", "com.duo.app", // auth
    )

    /**
     * Vendor/platform package prefixes treated as stock. [findSuspiciousSystemApps] skips
     * these so system components are never flagged; only non-stock system apps with generic
     * names are reported. Tuned for low false positives (under-reports rather than guesses).
     */
    private val systemPackagePrefixes = setOf(
        "com.google.", "com.android.", "android.", "com.samsung.", "com.sec.",
        "com.qualcomm.", "com.qti.", "com.mediatek.", "com.mtk.", "com.xiaomi.",
        "com.mi.", "com.miui.", "com.oneplus.", "com.oplus.", "com.oppo.",
        "com.vivo.", "com.huawei.", "com.hihonor.", "com.realme.", "com.motorola.",
        "com.lenovo.", "com.nokia.", "com.sony.", "com.lge.", "com.asus.",
        "com.zte.", "com.tct.", "com.alcatel.", "com.tmobile.", "com.att.",
        "com.verizon.", "com.vzw.", "com.sprint.", "com.spectrum.", "com.dish.",
        "com.microsoft.", "com.amazon.", "com.facebook.", "com.netflix.",
        "com.spotify.", "com.adobe.", "com.ebay.", "com.paypal.", "com.uber.",
    )

    /** Generic, vendor-sounding names commonly used to disguise a sideloaded system-level app. */
    private val genericSystemNames = setOf(
        "main components", "components", "main component", "component",
        "system service", "system services", "system manager", "system update",
        "update service", "settings", "service", "helper", "assistant", "plugin",
    )

    // ApplicationInfo flag checked by findPersistentMalware.
    private val AP_FLAG_PERSISTENT = ApplicationInfo.FLAG_PERSISTENT

}
