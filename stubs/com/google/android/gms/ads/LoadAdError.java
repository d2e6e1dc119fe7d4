// Stand-in for Google Mobile Ads LoadAdError: why a load failed (the stand-in's is 3, "No fill").
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
