package app.ui.theme

import app.data.Severity

/** A finding card's container and content colours (packed ARGB as Compose stores them), by severity. */
class FindingColors(val container: Long, val content: Long) {
    companion object {
        fun of(severity: Severity) = when (severity) {
            // Each value is opaque ARGB shifted left 32, Compose's packed sRGB form. Any severity
            // not listed takes the last branch.
            Severity.CRITICAL -> FindingColors(0xFFF9DEDCL shl 32, 0xFF410E0BL shl 32)
            Severity.HIGH -> FindingColors(0xFFFFDCC2L shl 32, 0xFF4A2800L shl 32)
            Severity.MEDIUM -> FindingColors(0xFFFFF0C2L shl 32, 0xFF3D2F00L shl 32)
            else -> FindingColors(0xFFD3E3FDL shl 32, 0xFF041E49L shl 32)
        }
    }
}
