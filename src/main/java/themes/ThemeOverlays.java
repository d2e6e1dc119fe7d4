/*
 * Builds the context a view should inflate with. It reads the materialThemeOverlay style, and
 * returns the given context unchanged when none is set or the same overlay already wraps it.
 * Otherwise it wraps the context and re-applies the view's own theme attribute on top. Skipping an
 * existing wrap keeps nested views from stacking the same overlay again.
 */
package themes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.TorneTro.CallerID.AutoReadSMS.R;
import contexts.ThemeContextWrapper;

/**
 * Wraps a context in the theme overlay named by the view's attributes and
 * re-applies the view's own theme on top of it.
 */
public abstract class ThemeOverlays {

  public static final int[] themeAttrs = new int[] { android.R.attr.theme, R.attr.theme };
  public static final int[] styleAttrs = new int[] { R.attr.materialThemeOverlay };

  public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray ta = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
    int style = ta.getResourceId(0, 0);
    ta.recycle();

    final boolean alreadyApplied =
        context instanceof ThemeContextWrapper
            && ((ThemeContextWrapper) context).themeResId == style;
    if (style == 0 || alreadyApplied) {
      return context;
    }

    ThemeContextWrapper themedContext = new ThemeContextWrapper(context, style);

    ta = context.obtainStyledAttributes(attrs, themeAttrs);
    int parentStyle = ta.getResourceId(0, 0);
    int parentStyle2 = ta.getResourceId(1, 0);
    ta.recycle();

    // The platform theme attribute wins over the app one: values 0 and X give X. The style is
    // applied with force set, so it overrides matching values from the overlay.
    parentStyle = parentStyle != 0 ? parentStyle : parentStyle2;
    if (parentStyle != 0) {
      themedContext.getTheme().applyStyle(parentStyle, true);
    }

    return themedContext;
  }

}
