package app.ui.theme

import app.data.ThreatType

/** The colour an alert's card draws its icon and text in (packed ARGB as Compose stores it). */
class AlertStyle(val color: Long) {
    companion object {
        fun of(type: ThreatType) = AlertStyle(
            when (type) {
                // ARGB shifted into the upper 32 bits with zero low bits, which is Compose's
                // packed sRGB form.
                ThreatType.MALWARE, ThreatType.MITM -> 0xFFB3261EL shl 32
                ThreatType.INSECURE_WIFI, ThreatType.DNS_SPIKE -> 0xFF8A5000L shl 32
                else -> 0xFF0B57D0L shl 32
            }
        )
    }
}
