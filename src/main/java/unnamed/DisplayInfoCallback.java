/*
 * Listens for telephony display-info changes and pushes one state value to the NetworkStateTracker
 * on every change, keeping no state of its own.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/**
 * Reports 10 to the tracker for the 5G (NR) override network types and 5 for everything else.
 */
public final class DisplayInfoCallback extends TelephonyCallback
        implements TelephonyCallback.DisplayInfoListener {
    public final NetworkStateTracker listener;
    public DisplayInfoCallback(NetworkStateTracker listener) { this.listener = listener; }
    public final void onDisplayInfoChanged(TelephonyDisplayInfo info) {
            int networkType;
            // Only the override network type is read; any value other than the three NR constants,
            // including none, takes the default branch.
            switch (info.getOverrideNetworkType()) {
                case TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA:
                case TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE:
                case TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED:
                    networkType = 1;
                    break;
                default:
                    networkType = 0;
            }
            listener.setState(networkType != 0 ? 10 : 5);
        }
    }
