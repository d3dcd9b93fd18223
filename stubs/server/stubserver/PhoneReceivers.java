package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Stand-in for how the phone's activity manager keeps the receivers an app registers (installed
 * for the start and the tests by robolectric.properties): a receiver registered again on the same
 * context with an equal filter (the same actions, categories and data) is kept once, as Android
 * keeps one filter per receiver, so it gets each broadcast once and one unregister removes it.
 * Robolectric would keep a second copy and deliver the broadcast to it after the first delivery
 * had unregistered the receiver.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class PhoneReceivers extends ShadowContextImpl {
    @RealObject
    private Context context;

    @Override
    @Implementation
    protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.broadcastReceiver == receiver && w.context == context && IntentFilter.filterEquals(w.intentFilter, filter)) {
                return null;
            }
        }
        return super.registerReceiver(receiver, filter);
    }
}
