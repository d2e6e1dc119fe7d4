// Stand-in for AndroidX AppCompatActivity (h.h_2): the app's activity base, a plain Activity here.
package h;

public class h_2 extends android.app.Activity {
}
