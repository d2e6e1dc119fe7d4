// Stand-in for a kinded library object (q3.b_2): a lock for the storage paths, the subscription-update params of a purchase.
package q3;

public final class b_2 {
    public b_2(int kind) {
    }
}
