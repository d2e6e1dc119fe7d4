// Stand-in for a kinded two-slot builder (V0.s_2); kind 14 builds billing product params: y details, z offer token.
package V0;

public final class s_2 {
    public Object y;
    public Object z;

    public s_2(int kind) {
    }
}
