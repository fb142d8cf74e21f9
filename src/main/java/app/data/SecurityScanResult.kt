/*
 * Holds the in-memory result of one scan: when it ran, its duration, its apps, its findings and
 * whether it was clean.
 */
package app.data

data class SecurityScanResult(
    val timestamp: Long,
    val findings: List<SecurityFinding>,
    val scanDurationMs: Long,
    val appsScanned: Int,
    val isClean: Boolean,
)
