/*
 * Outcome values that ParamLambda kind 4 passes to ResolutionStatus.
 */
package app.security;

public enum ScanStatus {
    FIXED,
    STILL_DETECTED
}
