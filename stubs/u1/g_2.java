// Stand-in for Play Billing's ProductDetails (u1.g_2): a one-time product with a price.
package u1;

import java.util.List;

public final class g_2 {
    public final String productId;
    public final f_2 offer;
    // Subscription offers: none, this is a one-time product.
    public List h;

    public g_2(String productId, f_2 offer) {
        this.productId = productId;
        this.offer = offer;
    }

    public f_2 a() {
        return offer;
    }

    public String d() {
        return productId;
    }
}
