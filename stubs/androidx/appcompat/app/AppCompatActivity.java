// Stand-in for AndroidX AppCompatActivity : the app's activity base, a plain Activity here.
package androidx.appcompat.app;

public class AppCompatActivity extends android.app.Activity {
}
