package base;

/** The screens' base activity (AppCompat-style, through the h.h_2 stand-in). */
public abstract class ActivityHost extends h.h_2 {
}
