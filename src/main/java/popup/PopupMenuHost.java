package popup;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * A pop-up with up to three buttons (app.ui.ClickHandler2's kind 14): each button's message, sent when it is clicked,
 * and the handler that then closes [owner].
 */
public class PopupMenuHost {
    public View firstButton;
    public Message firstMessage;
    public View secondButton;
    public Message secondMessage;
    public View thirdButton;
    public Message thirdMessage;
    public Handler handler;
    public Object owner;
}
