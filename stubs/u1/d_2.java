// Stand-in for Play Billing's BillingFlowParams (u1.d_2): c lists the products to buy.
package u1;

import com.google.android.gms.internal.play_billing.C_2;

import java.util.ArrayList;

public final class d_2 {
    public boolean a;
    public q3.b_2 b;
    public C_2 c;
    public ArrayList d;
}
