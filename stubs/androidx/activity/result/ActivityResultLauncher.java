// Stand-in for AndroidX ActivityResultLauncher: the launchers' base.
package androidx.activity.result;

public abstract class ActivityResultLauncher {
}
