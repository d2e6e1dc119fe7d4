// Stand-in for AndroidX ActivityResultCallback (app.result.ActivityResultCallback).
package app.result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
