package app.remote.actions;

import android.view.MotionEvent;
import android.view.View;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl;
import com.wseemann.ecp.core.KeyPressKeyValues;

/**
 * kind 0 sends volume up; any other value sends volume down.
 */
public final class VolumeButtonTouchListener implements View.OnTouchListener {
    public final int kind;
    public final RokuRemoteControl remote;

    public VolumeButtonTouchListener(RokuRemoteControl remote, int i) {
        this.kind = i;
        this.remote = remote;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0:
                // 0 is ACTION_DOWN, so one tap sends the key once, on press. Release, moves and
                // other actions send nothing.
                int actionMasked = event.getAction();
                RokuRemoteControl rokuRemoteControl = this.remote;
                if (actionMasked == 0) {
                    rokuRemoteControl.sendKey(KeyPressKeyValues.VOLUME_UP);
                }
                // Returning false leaves the event unconsumed, so the view's own press and click
                // handling still runs.
                return false;
            default:
                int actionMasked2 = event.getAction();
                RokuRemoteControl rokuRemoteControl2 = this.remote;
                if (actionMasked2 == 0) {
                    rokuRemoteControl2.sendKey(KeyPressKeyValues.VOLUME_DOWN);
                }
                // Same as the up branch: a press sends one VOLUME_DOWN.
                return false;
        }
    }
}
