/*
 * Broadcast receiver that runs a stored action when the screen turns off.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Runs the given action when the screen turns off.
 */
public class ScreenOffReceiver extends BroadcastReceiver {
    public final Runnable onScreenOff;

    public ScreenOffReceiver(Runnable onScreenOff) {
        this.onScreenOff = onScreenOff;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, so the action runs only for screen-off broadcasts, whatever
        // the receiver was registered for.
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            onScreenOff.run();
        }
    }
}
