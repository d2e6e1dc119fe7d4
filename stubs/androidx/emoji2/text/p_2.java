// Stand-in for AndroidX emoji2's loaded metadata (androidx.emoji2.text.p_2): what a finished load hands on.
package androidx.emoji2.text;

public final class p_2 {
}
