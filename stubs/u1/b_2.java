// Stand-in for the Play Billing client (u1.b_2): no store. It connects OK, lists the product asked for with a
// price, answers every purchase "user cancelled" (no purchase), unless a test's own call sets testPaid.
package u1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.billing.BillingStateListener;
import app.billing.SetupResult;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    // Only a test sets this: then a purchase flow answers OK with a purchased, unacknowledged purchase.
    public static boolean testPaid;
    public final h_2 listener;
    // What this client has bought (only ever filled while testPaid).
    public final ArrayList<i_2> purchases = new ArrayList<>();

    public interface ProductsListener {
        void onProducts(e_2 result, List<g_2> products);
    }

    public interface AckListener {
        void onAcknowledged(e_2 result);
    }

    public b_2(Context context, h_2 listener) {
        this.listener = listener;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // startConnection: the stand-in store is always reachable.
    public void g(BillingStateListener stateListener) {
        post(() -> stateListener.onSetupFinished(new SetupResult(0)));
    }

    // Lists each one-time product asked for, with its price.
    public void queryProductDetails(List<String> productIds, ProductsListener productsListener) {
        ArrayList<g_2> found = new ArrayList<>();
        // Any id gets the same fixed price, even one the store would not know; Play Billing
        // returns only the products set up for the app, each with its own price.
        for (String id : productIds) found.add(new g_2(id, new f_2("$1.99")));
        post(() -> productsListener.onProducts(new e_2(0), found));
    }

    // launchBillingFlow: the answer goes to the purchases listener.
    public e_2 d(Activity activity, d_2 params) {
        if (!testPaid) {
            post(() -> listener.e(new e_2(1), null));
        } else {
            i_2 purchase = new i_2(((c_2) params.c.get(0)).a.d(), "token-" + purchases.size());
            purchases.add(purchase);
            ArrayList<i_2> bought = new ArrayList<>(List.of(purchase));
            post(() -> listener.e(new e_2(0), bought));
        }
        return new e_2(0);
    }

    // Acknowledges a purchase of this client by its token; an unknown token is "item not owned" (8).
    public void acknowledge(String token, AckListener ackListener) {
        int code = 8;
        for (i_2 p : purchases) {
            if (p.token.equals(token)) {
                p.acknowledged = true;
                code = 0;
            }
        }
        e_2 result = new e_2(code);
        post(() -> ackListener.onAcknowledged(result));
    }
}
