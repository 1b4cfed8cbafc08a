/*
 * Forwards player events to a Handler's thread by wrapping them in DispatchTask objects that reach
 * the owning PlayerListener's player; a null handler drops them.
 */
package app.audio;

import android.os.Handler;

public final class EventDispatcher {

    public final Handler handler;
    public final app.player.PlayerListener owner;


    public EventDispatcher(Handler handler, app.player.PlayerListener playerListener) {
        this.handler = handler;
        this.owner = playerListener;
    }
    public void postEvent(app.player.DecoderStats decoderStats) {
        synchronized (decoderStats) {
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new DispatchTask(0, this, decoderStats));
        }
    }

}
