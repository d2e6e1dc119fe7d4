/*
 * When run, hands the stored purchase list to PremiumActivity.processPurchases. data must be a
 * List of the purchase type that method casts to.
 */
package app.tasks;

import com.TorneTro.CallerID.AutoReadSMS.Activities.PremiumActivity;

import java.util.List;

/** Kind 10: the premium screen's purchases, refreshed a moment later, are processed. */
public final class DeferredTask implements Runnable {
    public final Object target;
    public final Object data;

    public DeferredTask(int kind, Object target, Object data) {
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        ((PremiumActivity) target).processPurchases((List) data);
    }
}
