/*
 * Immutable snapshot of the scan screen, whose defaults describe an idle screen with no result and
 * no error.
 */
package app.security

import app.data.CheckCategory
import app.data.SecurityScanResult

data class SecurityScanUiState(
    val isScanning: Boolean = false,
    val currentCheck: CheckCategory? = null,
    val result: SecurityScanResult? = null,
    val error: String? = null
)
