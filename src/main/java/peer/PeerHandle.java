package peer;

import android.os.Handler;

/** A handle on a peer's Handler: a dispatched code is sent to it as an empty message. */
public final class PeerHandle implements RequestQueueManager {
    public final Handler handler;

    public PeerHandle(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void dispatch(int what) {
        handler.sendEmptyMessage(what);
    }
}
