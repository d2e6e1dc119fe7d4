// Stand-in for AndroidX ActivityResultLauncher (launch.ActivityResultLauncher): the launchers' base.
package launch;

public abstract class ActivityResultLauncher {
}
