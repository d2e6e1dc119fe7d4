// Stand-in for Play Billing's Purchase (u1.i_2): one bought product, purchased (state 1), acknowledged or not.
package u1;

public final class i_2 {
    public final String productId;
    public final String token;
    public final int state = 1;
    public boolean acknowledged;

    public i_2(String productId, String token) {
        this.productId = productId;
        this.token = token;
    }
}
