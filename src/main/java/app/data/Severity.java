/*
 * Four severity levels declared from most to least severe. Their ordinals and compareTo follow
 * this order, so CRITICAL compares lowest.
 */
package app.data;

public enum Severity {
    CRITICAL,
    HIGH,
    MEDIUM,
    LOW
}
