// Stand-in for AndroidX FragmentManager's menu provider (y_2): hands a picked item to its owner a (p() = handled).
package androidx.fragment.app;

public class y_2 {
    public Owner a;

    public interface Owner {
        boolean p();
    }
}
