/*
 * Builds a non-cancelable AlertDialog whose message holds two tappable bracketed titles. Each
 * opens PrivacyActivity, with type 1 for the first and 0 for the second. The consent flag lives in
 * the private "privacy" preferences, and showIfNeeded reads it before building anything. Only the
 * positive button writes the flag, and it does so before calling onAccept. The negative button
 * only calls onReject, so the dialog returns on the next call.
 */
package poster.make.software.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import poster.make.software.activity.PrivacyActivity;

/**
 * The consent dialog of the first start. It shows while consent was never given; agreeing stores
 * the consent, so later starts skip it.
 */
public final class PrivacyDialogHelper {

    public interface PrivacyDialogListener {
        void onAccept();

        void onReject();
    }

    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    /**
     * Shows the dialog and returns true while consent was never given; returns false otherwise.
     */
    public static boolean showIfNeeded(Activity activity, PrivacyDialogListener listener) {
        // The default is false, so a fresh install or cleared app data shows the dialog.
        if (activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AGREED, false)) {
            return false;
        }
        SpannableStringBuilder message = new SpannableStringBuilder("欢迎使用本应用！请您仔细阅读");
        appendLink(message, "《用户协议》", activity, 1);
        message.append("和");
        appendLink(message, "《隐私政策》", activity, 0);
        message.append("，同意后开始使用。");
        TextView text = new TextView(activity);
        // 20 dp converted to pixels, for example 60 px at density 3; the bottom is left unpadded.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, 0);
        text.setText(message);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setView(text)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // apply writes to disk in the background, but the in-memory value changes at
                    // once, so a showIfNeeded call made during onAccept already returns false.
                    activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREED, true).apply();
                    listener.onAccept();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.onReject())
                .show();
        return true;
    }

    private static void appendLink(SpannableStringBuilder message, String label, Activity activity, int type) {
        // The span covers exactly the label just appended, from the old length to the new one.
        // Exclusive ends keep text appended afterwards out of the link.
        int start = message.length();
        message.append(label);
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // type is captured per link from the caller's argument.
                PrivacyActivity.start(activity, type);
            }
        }, start, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
