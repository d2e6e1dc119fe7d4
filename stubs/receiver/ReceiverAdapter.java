// Stand-in for Play Billing's broadcast receiver (receiver.ReceiverAdapter): what registerReceiverCompat registers.
package receiver;

import android.content.BroadcastReceiver;

public abstract class ReceiverAdapter extends BroadcastReceiver {
}
