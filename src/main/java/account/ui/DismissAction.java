/*
 * MessageState variant holding one string, fixed at construction.
 */
package account.ui;

public final class DismissAction implements MessageState {
    public final String value;

    public DismissAction(String str) {
        this.value = str;
    }
}
