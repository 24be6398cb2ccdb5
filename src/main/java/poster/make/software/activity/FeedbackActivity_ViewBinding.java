/*
 * Finds the top bar and three text fields by id and casts them to their field types, throwing when
 * one is missing or of another type. It then gives the submit button a debounced listener that
 * forwards to onViewClick. The button is not kept in a field because only its click is used.
 */
package poster.make.software.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import poster.make.software.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etContent1 = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'etContent1'", EditText.class);
    target.etContent2 = Utils.findRequiredViewAsType(source, R.id.etContent2, "field 'etContent2'", EditText.class);
    View view;
    // The description string names the method so that a missing btnSubmit produces an error
    // pointing at onViewClick.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
    // Debouncing means a fast double tap calls onViewClick only once, so the success toast and
    // finish run a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Clears nothing, so the fields and the submit listener remain after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
