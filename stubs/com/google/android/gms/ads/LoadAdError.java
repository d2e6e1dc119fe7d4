// Stand-in for Google Mobile Ads LoadAdError: why a load failed (the stand-in's is always "no fill").
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
}
