// Stand-in for Okio's Path: the path text as bytes in x; absolute or not (see Q4.c_2.a).
package P4;

public final class o_2 {
    public final i x;

    public o_2(i x) {
        this.x = x;
    }

    @Override
    public String toString() {
        return x.n();
    }
}
