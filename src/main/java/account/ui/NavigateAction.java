/*
 * MessageState variant whose only content is one immutable string.
 */
package account.ui;

public final class NavigateAction implements MessageState {
    public final String value;

    public NavigateAction(String str) {
        this.value = str;
    }
}
