package poster.make.software.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import poster.make.software.R;

/**
 * Binds the top bar and three text fields by id. btnSubmit is looked up only to attach a listener
 * that forwards to onViewClick, so no field holds it.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.etContent = c.c(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etContent1 = c.c(source, R.id.etContent1, "field 'etContent1'", EditText.class);
    target.etContent2 = c.c(source, R.id.etContent2, "field 'etContent2'", EditText.class);
    View view;
    view = c.b(source, R.id.btnSubmit, "method 'onViewClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
