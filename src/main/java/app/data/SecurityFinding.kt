/*
 * Describes one problem a scan reported: its category, severity, text, the package it concerns if
 * any, and a notice flag.
 */
package app.data

data class SecurityFinding(
    val checkType: CheckCategory,
    @JvmField val severity: Severity,
    val title: String,
    val description: String,
    @JvmField val packageName: String? = null,
    val isNotice: Boolean = false, // true for notice-level findings
)
