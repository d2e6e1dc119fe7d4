// Stand-in for Google Mobile Ads AdError: why an ad failed (callers never look inside).
package com.google.android.gms.ads;

public class AdError {
}
