// Stand-in for the ads SDK's flag list k8: the one flag AnnouncerHub reads.
package com.google.android.gms.internal.ads;

public final class k8 {
    // When true, overlay identifiers are not stored; off by default.
    public static final e8 Kb = new e8("overlay_identifier_disabled", Boolean.FALSE);
}
