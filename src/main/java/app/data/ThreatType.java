/*
 * Six threat kinds. The ordinals follow declaration order, so reordering or inserting a constant
 * changes ordinal() results.
 */
package app.data;

public enum ThreatType {
    MALWARE,
    INSECURE_WIFI,
    DNS_SPIKE,
    TRACKER,
    MITM,
    SECURITY_SCAN
}
