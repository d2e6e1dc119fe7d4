// Stand-in for Play Billing's BillingResult (u1.e_2): a is the response code (0 OK, 1 user cancelled, 8 not owned).
package u1;

public final class e_2 {
    public final int a;

    public e_2(int a) {
        this.a = a;
    }
}
