/*
 * Wires SettingFragment's annotated fields and its click handler to views in an inflated root
 * view. The constructor assigns topbar and qib_user_notice to the target's fields. It gives
 * qib_user_notice, feedback, policy and layoutPrivacy each a DebouncingOnClickListener that calls
 * target.viewClick. Every lookup is a required one, so a layout missing any of these IDs fails
 * while the binding is built.
 */
package poster.make.software.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import poster.make.software.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        View view;
        // findRequiredViewAsType throws with the quoted field name in its message if topbar is
        // absent or is not a QMUITopBarLayout.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        view = Utils.findRequiredView(source,
                R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'",
                ImageView.class);
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its posted
        // re-enable runs, so a quick double tap calls viewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        // feedback, policy and layoutPrivacy have no fields; only their clicks are forwarded, and
        // viewClick tells them apart by view ID.
        Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.policy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
