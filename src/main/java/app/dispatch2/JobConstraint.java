/*
 * Declares three plain enum constants: unmetered network, device idle and device charging.
 */
package app.dispatch2;

public enum JobConstraint {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
