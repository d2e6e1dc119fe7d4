/*
 * Handles a click in one of two ways, chosen by the mode code fixed at construction. Modes 0 and 1
 * read two EditText fields and save them as the phrases spoken before and after a caller or SMS
 * sender, using fixed default phrases when either field is blank, then dismiss the dialog that
 * holds the fields. Any other mode finds a public one-argument View method by name on the view's
 * context or one of its wrapped base contexts, caches it, and invokes it with the clicked view.
 * The shared fields change meaning per mode, so each constructor fills them in the way its branch
 * expects.
 */
package app.listeners;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnounceOnCall;
import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnounceOnSMS;

import app.common.CustomDialog;
import base.ActivityHost;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DialogOrClickDispatcher implements View.OnClickListener {
    /**
     * In modes 0 and 1 this is the activity passed in, cast to the call or SMS screen. In the
     * reflection mode it starts null and is set to the context that declares the handler, which is
     * also the target of the invoke.
     */
    public Context context;
    /**
     * In modes 0 and 1 this is the second EditText, read as the phrase after the name. In the
     * reflection mode it is the String name of the handler method.
     */
    public final Object handlerName;
    /**
     * In modes 0 and 1 this holds the CustomDialog to dismiss. In the reflection mode it starts
     * null and is replaced by the resolved Method, so only the first click pays for the lookup.
     */
    public Object method;
    public final View view;
    /**
     * 0 selects the call phrases, 1 the SMS phrases, and any other value the reflection path; the
     * View and String constructor always sets 2.
     */
    public final int mode;

    @Override
    public final void onClick(View clicked) {
        Object secondInput = this.handlerName;
        View firstInput = this.view;
        switch (this.mode) {
            case 0: {
                EditText beforeCallText = (EditText) firstInput;
                boolean empty = TextUtils.isEmpty(beforeCallText.getText().toString());
                AnnounceOnCall af = (AnnounceOnCall) this.context;
                EditText afterCallText;
                // Because && short-circuits, the second field is only cast and read when the first
                // is non-empty. If either field is blank, both keys are reset: "Hi" with "" stores
                // "Excuse Me" and "is calling you".
                if (!empty && !TextUtils.isEmpty((afterCallText = (EditText) secondInput).getText().toString())) {
                    String beforeCall = beforeCallText.getText().toString();
                    // Each key gets its own editor and apply(), so the two writes are queued
                    // separately and do not block the click.
                    SharedPreferences.Editor editor = ((SharedPreferences) af.appPreferences.preferences).edit();
                    editor.putString("before_call_key", beforeCall);
                    editor.apply();
                    String afterCall = afterCallText.getText().toString();
                    SharedPreferences.Editor editor2 = ((SharedPreferences) af.appPreferences.preferences).edit();
                    editor2.putString("after_call_key", afterCall);
                    editor2.apply();
                } else {
                    SharedPreferences.Editor editor = ((SharedPreferences) af.appPreferences.preferences).edit();
                    editor.putString("before_call_key", "Excuse Me");
                    editor.apply();
                    SharedPreferences.Editor editor2 = ((SharedPreferences) af.appPreferences.preferences).edit();
                    editor2.putString("after_call_key", "is calling you");
                    editor2.apply();
                }
                ((CustomDialog) this.method).dismiss();
                break;
            }
            // Same rule as mode 0, but for the SMS keys and SMS default phrases.
            case 1: {
                EditText beforeSmsText = (EditText) firstInput;
                boolean empty = TextUtils.isEmpty(beforeSmsText.getText().toString());
                AnnounceOnSMS smsActivity = (AnnounceOnSMS) this.context;
                EditText afterSmsText;
                if (!empty && !TextUtils.isEmpty((afterSmsText = (EditText) secondInput).getText().toString())) {
                    String beforeSms = beforeSmsText.getText().toString();
                    SharedPreferences.Editor editor = ((SharedPreferences) smsActivity.appPreferences.preferences).edit();
                    editor.putString("before_sms_key", beforeSms);
                    editor.apply();
                    String afterSms = afterSmsText.getText().toString();
                    SharedPreferences.Editor editor2 = ((SharedPreferences) smsActivity.appPreferences.preferences).edit();
                    editor2.putString("after_sms_key", afterSms);
                    editor2.apply();
                } else {
                    SharedPreferences.Editor editor = ((SharedPreferences) smsActivity.appPreferences.preferences).edit();
                    editor.putString("before_sms_key", "You have a message from");
                    editor.apply();
                    SharedPreferences.Editor editor2 = ((SharedPreferences) smsActivity.appPreferences.preferences).edit();
                    editor2.putString("after_sms_key", "and the message is");
                    editor2.apply();
                }
                ((CustomDialog) this.method).dismiss();
                break;
            }

            default:
                Method method = (Method) this.method;
                // The lookup runs only while no Method is cached; later clicks go straight to the
                // invoke.
                if (method == null) {
                    Context candidate = this.view.getContext();
                    // The loop ends either by break on a match or by throwing once the wrapper
                    // chain has been fully walked.
                    while (true) {
                        String str = (String) this.handlerName;
                        if (candidate == null) {
                            String idSuffix = "";
                            int i = this.view.getId();
                            // -1 is View.NO_ID. A view without an id adds no suffix, so the
                            // message then names only the view class.
                            if (i != -1) {
                                StringBuilder idBuilder = new StringBuilder();
                                idBuilder.append(" with id '");
                                Resources resources = this.view.getContext().getResources();
                                idBuilder.append(resources.getResourceEntryName(i));
                                idBuilder.append('\'');
                                idSuffix = idBuilder.toString();
                            }

                            StringBuilder buid1 = new StringBuilder();
                            buid1.append("Could not find method ").append(str);
                            buid1.append("(View) in a parent or ancestor Context for android:onClick attribute defined on view ");
                            buid1.append(this.view.getClass()).append(idSuffix);
                            String builed2 = String.valueOf(buid1);
                            throw new IllegalStateException(builed2);
                        }

                        try {
                            // Restricted contexts are never searched, and the walk moves on to
                            // their base context.
                            if (candidate.isRestricted()) {
                            } else {
                                Class familiy = candidate.getClass();
                                Class[] paramTypes = new Class[]{View.class};
                                // getMethod finds only public methods, declared or inherited, that
                                // take exactly one View. A miss throws NoSuchMethodException,
                                // which is swallowed so the walk continues.
                                Method methodIs = familiy.getMethod(str, paramTypes);
                                if (methodIs != null) {
                                    // The method and the context it was found on are stored
                                    // together, so the invoke below runs on the right object.
                                    this.method = methodIs;

                                    this.context = candidate;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException ignored) {
                        }

                        // Walk up the wrapper chain until a context declaring the handler is found
                        if (candidate instanceof ContextWrapper) {
                            candidate = ((ContextWrapper) candidate).getBaseContext();
                        } else {
                            candidate = null;
                        }
                    }
                }

                try {
                    ((Method) this.method).invoke(this.context, clicked);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);

                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
        }
    }

    /**
     * The constructor for modes 0 and 1 maps the arguments as follows: beforeInput goes to view,
     * afterInput to handlerName, and dialog to method. The which argument picks the call or SMS
     * branch.
     */
    public DialogOrClickDispatcher(ActivityHost activity, EditText beforeInput, EditText afterInput, CustomDialog dialog, int which) {
        mode = which;
        this.context = activity;
        this.view = beforeInput;
        this.handlerName = afterInput;
        this.method = dialog;
    }

    /**
     * The constructor for the reflection mode leaves context and method null until the first click
     * resolves them.
     */
    public DialogOrClickDispatcher(View target, String name) {
        mode = 2;
        this.view = target;
        this.handlerName = name;
    }


}
