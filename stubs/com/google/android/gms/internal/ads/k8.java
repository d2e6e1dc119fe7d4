// Stand-in for the ads SDK's flag list k8: the one flag AnnouncerHub reads.
package com.google.android.gms.internal.ads;

public final class k8 {
    // When true, overlay identifiers are not stored ("overlay_identifier_disabled"); off by default.
    public static final e8 Kb = new e8(Boolean.FALSE);
}
