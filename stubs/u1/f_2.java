// Stand-in for Play Billing's one-time offer details (u1.f_2): a is the formatted price, b the offer token (none here).
package u1;

public final class f_2 {
    public final String a;
    public String b;

    public f_2(String a) {
        this.a = a;
    }
}
