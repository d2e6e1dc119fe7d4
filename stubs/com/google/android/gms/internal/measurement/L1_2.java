// Stand-in for AndroidX ActivityResultContract (L1_2): the base type of the contracts a launcher is registered with.
package com.google.android.gms.internal.measurement;

public abstract class L1_2 {
}
