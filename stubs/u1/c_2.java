// Stand-in for Play Billing's ProductDetailsParams (u1.c_2): the product to buy (the offer token is not needed).
package u1;

import V0.s_2;

public final class c_2 {
    public final g_2 a;

    public c_2(s_2 builder) {
        this.a = (g_2) builder.y;
    }
}
