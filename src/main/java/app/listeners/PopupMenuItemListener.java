/*
 * Handles item clicks from a popup menu opened by several click listeners. The kind given at
 * construction says which listener built the menu, and each case casts that listener to reach its
 * host activity. Four menu ids map to outside actions: share a store link for the app through a
 * chooser, open a fixed store search, open the app's store page, or open a privacy policy page.
 * Every launch first clears the static AdFrequency.adDue flag, and every path returns false. The
 * case blocks differ only in how they obtain the activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.ads.AdFrequency;
import com.TorneTro.CallerID.AutoReadSMS.R;

/**
 * Holds no state beyond the two final fields, so one instance can serve repeated clicks on the
 * same menu.
 */
public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    // selects which screen's click listener opened the menu
    public final int kind;
    /**
     * Kept as the general interface type and recovered by a cast in each case. It must agree with
     * kind, or a ClassCastException is thrown on click.
     */
    public final View.OnClickListener listener;

    /**
     * Nothing is checked here; a kind that does not fit the listener's class only fails later,
     * when an item is clicked.
     */
    public PopupMenuItemListener(View.OnClickListener onClickListener, int kind) {
        this.kind = kind;
        this.listener = onClickListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // A false result tells PopupMenu the click was not consumed, even when an activity was
        // started.
        switch( kind ) {

            case 0 : {
                // Nested inequality checks route the id: share is tested first, then more apps,
                // then rate. An id matching none of the four ids returns false with no effect.
                int itemId = item.getItemId();
                ActivityClickListener host = (ActivityClickListener)listener;
                if ( itemId != R.id.shareButton )  {
                    if ( itemId != R.id.moreApps ) {
                        if ( itemId != R.id.rateButton ) {
                            if ( itemId != R.id.privacyPolicy ) {
                                return false;
                            }
                        } else {
                            // Only the rate action is wrapped. If startActivity throws, for
                            // instance ActivityNotFoundException when nothing can open the link,
                            // the trace is printed and the flag stays cleared because it was set
                            // first.
                            try {
                                // The link is built from the running package name, so each build
                                // points to its own listing; for example, package a.b gives a link
                                // ending in id=a.b.
                                String uri = "https://play.google.com/store/apps/details?id=" + host.activity.getPackageName();
                                AdFrequency.adDue = false;
                                host.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // False is returned whether or not the launch succeeded.
                            return false;
                        }
                    } else {
                        // Opens a fixed store search URL that does not depend on the package.
                        AdFrequency.adDue = false;
                        host.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=pub%3AExample%20Developer&c=apps")));
                        return false;
                    }
                } else {
                    // The same message is placed in both the subject and the text extras, so apps
                    // that read either field still get the link.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    String str = "\nLet me recommend you this application\n\nCaller Name Anouncer \n\nhttps://play.google.com/store/apps/details?id=" + host.activity.getPackageName() + " \n\n";
                    intent.putExtra("android.intent.extra.SUBJECT", str);
                    intent.putExtra("android.intent.extra.TEXT", str);
                    AdFrequency.adDue = false;
                    // createChooser makes the system ask for a target app each time instead of
                    // using a saved default.
                    host.activity.startActivity(Intent.createChooser(intent, "Share using"));

                    return false;
                }
                // Reached only when the id equals privacyPolicy, because every other id has
                // already returned inside the nested checks.
                AdFrequency.adDue = false;
                host.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/privacy-policy/")));
                return false;
            }
            case 1 : {
                // The routing is the same as kind 0; only the host type and its activity field
                // differ.
                int itemId = item.getItemId();
                // kind 1: listener must be a PitchActivityClickListener.
                PitchActivityClickListener host = (PitchActivityClickListener)listener;
                if ( itemId != R.id.shareButton )  {
                    if ( itemId != R.id.moreApps ) {
                        if ( itemId != R.id.rateButton ) {
                            if ( itemId != R.id.privacyPolicy ) {
                                return false;
                            }
                        } else {
                            try {
                                // Kind 1 builds the same store link from its host activity's
                                // package name.
                                String uri = "https://play.google.com/store/apps/details?id=" + host.activity.getPackageName();
                                AdFrequency.adDue = false;
                                host.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    } else {
                        AdFrequency.adDue = false;
                        host.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=pub%3AExample%20Developer&c=apps")));
                        return false;
                    }
                } else {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The share text embeds the listing link for this package, matching the other
                    // kinds.
                    String str = "\nLet me recommend you this application\n\nCaller Name Anouncer \n\nhttps://play.google.com/store/apps/details?id=" + host.activity.getPackageName() + " \n\n";
                    intent.putExtra("android.intent.extra.SUBJECT", str);
                    intent.putExtra("android.intent.extra.TEXT", str);
                    AdFrequency.adDue = false;
                    host.activity.startActivity(Intent.createChooser(intent, "Share using"));

                    return false;
                }
                AdFrequency.adDue = false;
                // Privacy policy for kind 1, reached after the other three ids were ruled out.
                host.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/privacy-policy/")));
                return false;
            }

            case 2 : {
                // Kind 2 repeats the routing, with the activity taken from a
                // RateActivityClickListener.
                int itemId = item.getItemId();
                // kind 2: listener must be a RateActivityClickListener.
                RateActivityClickListener host = (RateActivityClickListener)listener;
                if ( itemId != R.id.shareButton )  {
                    if ( itemId != R.id.moreApps ) {
                        if ( itemId != R.id.rateButton ) {
                            if ( itemId != R.id.privacyPolicy ) {
                                return false;
                            }
                        } else {
                            try {
                                String uri = "https://play.google.com/store/apps/details?id=" + host.activity.getPackageName();
                                AdFrequency.adDue = false;
                                host.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    } else {
                        AdFrequency.adDue = false;
                        host.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=pub%3AExample%20Developer&c=apps")));
                        return false;
                    }
                } else {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    String str = "\nLet me recommend you this application\n\nCaller Name Anouncer \n\nhttps://play.google.com/store/apps/details?id=" + host.activity.getPackageName() + " \n\n";
                    intent.putExtra("android.intent.extra.SUBJECT", str);
                    intent.putExtra("android.intent.extra.TEXT", str);
                    AdFrequency.adDue = false;
                    host.activity.startActivity(Intent.createChooser(intent, "Share using"));

                    return false;
                }
                AdFrequency.adDue = false;
                // Kind 2's privacy-policy branch; like every branch, it clears adDue before
                // launching.
                host.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/privacy-policy/")));
                return false;
            }
            case 3 : {
                // Kind 3 has an explicit case for SettingsClickListener, the same class the
                // default falls back to.
                int itemId = item.getItemId();
                // kind 3: listener must be a SettingsClickListener.
                SettingsClickListener host = (SettingsClickListener)listener;
                if ( itemId != R.id.shareButton )  {
                    if ( itemId != R.id.moreApps ) {
                        if ( itemId != R.id.rateButton ) {
                            if ( itemId != R.id.privacyPolicy ) {
                                return false;
                            }
                        } else {
                            try {
                                // If this rate launch throws, adDue has still been cleared, since
                                // the assignment precedes startActivity.
                                String uri = "https://play.google.com/store/apps/details?id=" + host.activity.getPackageName();
                                AdFrequency.adDue = false;
                                host.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    } else {
                        AdFrequency.adDue = false;
                        host.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=pub%3AExample%20Developer&c=apps")));
                        return false;
                    }
                } else {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    String str = "\nLet me recommend you this application\n\nCaller Name Anouncer \n\nhttps://play.google.com/store/apps/details?id=" + host.activity.getPackageName() + " \n\n";
                    intent.putExtra("android.intent.extra.SUBJECT", str);
                    intent.putExtra("android.intent.extra.TEXT", str);
                    AdFrequency.adDue = false;
                    // The chooser title and message text are identical across all five cases.
                    host.activity.startActivity(Intent.createChooser(intent, "Share using"));

                    return false;
                }
                AdFrequency.adDue = false;
                host.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/privacy-policy/")));
                return false;
            }
            case 4 : {
                // Kind 4 takes its activity from a MainMenuClickListener; the branch bodies match
                // those of kind 0.
                int itemId = item.getItemId();
                // kind 4: listener must be a MainMenuClickListener.
                MainMenuClickListener host = (MainMenuClickListener)listener;
                if ( itemId != R.id.shareButton )  {
                    if ( itemId != R.id.moreApps ) {
                        if ( itemId != R.id.rateButton ) {
                            if ( itemId != R.id.privacyPolicy ) {
                                return false;
                            }
                        } else {
                            try {
                                // The store link for kind 4 is built the same way, from the
                                // MainMenuClickListener's activity.
                                String uri = "https://play.google.com/store/apps/details?id=" + host.activity.getPackageName();
                                AdFrequency.adDue = false;
                                host.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    } else {
                        AdFrequency.adDue = false;
                        host.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=pub%3AExample%20Developer&c=apps")));
                        return false;
                    }
                } else {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    String str = "\nLet me recommend you this application\n\nCaller Name Anouncer \n\nhttps://play.google.com/store/apps/details?id=" + host.activity.getPackageName() + " \n\n";
                    intent.putExtra("android.intent.extra.SUBJECT", str);
                    intent.putExtra("android.intent.extra.TEXT", str);
                    AdFrequency.adDue = false;
                    host.activity.startActivity(Intent.createChooser(intent, "Share using"));

                    return false;
                }
                AdFrequency.adDue = false;
                host.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/privacy-policy/")));
                return false;
            }
            // Covers every kind not listed above, including negative values: kind 5 comes from
            // VolumeSettingsClickListener, any other listener is cast to SettingsClickListener.
            default : {
                int itemId = item.getItemId();
                // The pattern variable v is bound only on a successful instanceof test, and its
                // settings field supplies the activity. The fallback cast throws
                // ClassCastException for a listener of any third type.
                Activity activity = listener instanceof VolumeSettingsClickListener v ? v.settings : ((SettingsClickListener) listener).activity;
                if ( itemId != R.id.shareButton )  {
                    if ( itemId != R.id.moreApps ) {
                        if ( itemId != R.id.rateButton ) {
                            if ( itemId != R.id.privacyPolicy ) {
                                // Unknown ids are ignored for the default kinds as well.
                                return false;
                            }
                        } else {
                            try {
                                // Same package-based link as in the explicit cases, now read from
                                // the locally resolved activity.
                                String uri = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                                AdFrequency.adDue = false;
                                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    } else {
                        AdFrequency.adDue = false;
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=pub%3AExample%20Developer&c=apps")));
                        return false;
                    }
                } else {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // Both subject and text carry the package-based link, so the shared message
                    // matches the activity's own package.
                    String str = "\nLet me recommend you this application\n\nCaller Name Anouncer \n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName() + " \n\n";
                    intent.putExtra("android.intent.extra.SUBJECT", str);
                    intent.putExtra("android.intent.extra.TEXT", str);
                    // The flag is cleared just before the chooser opens, as in each other case.
                    AdFrequency.adDue = false;
                    activity.startActivity(Intent.createChooser(intent, "Share using"));

                    return false;
                }
                AdFrequency.adDue = false;
                // As in the cases above, reaching this line means the id was privacyPolicy.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/privacy-policy/")));
                return false;
            }
        }
    }

}
