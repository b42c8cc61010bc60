/*
 * A callback with a single no-argument method, onDismiss, for reacting to a dismissal.
 */
package app.state;

public interface DismissListener {
    void onDismiss();
}
