/*
 * MessageState variant carrying a single string set once in the constructor.
 */
package account.ui;

public final class MessageAction implements MessageState {
    public final String value;

    public MessageAction(String str) {
        this.value = str;
    }
}
