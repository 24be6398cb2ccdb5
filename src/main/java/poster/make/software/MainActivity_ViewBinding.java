package poster.make.software;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;

/**
 * Binds MainActivity's views by resource id and routes each tab button's clicks to onClick; field
 * names and types must match MainActivity.
 */
public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.viewPager = c.c(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
    target.tabSegment = c.c(source, R.id.tabs, "field 'tabSegment'", ImageView.class);
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    View view;
    // The same looked-up view is stored in the field and given a listener that forwards to
    // target.onClick.
    view = c.b(source, R.id.qib1, "field 'qib1' and method 'onClick'");
    target.qib1 = c.a(view, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c.b(source, R.id.qib2, "field 'qib2' and method 'onClick'");
    target.qib2 = c.a(view, R.id.qib2, "field 'qib2'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c.b(source, R.id.qib3, "field 'qib3' and method 'onClick'");
    target.qib3 = c.a(view, R.id.qib3, "field 'qib3'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c.b(source, R.id.qib4, "field 'qib4' and method 'onClick'");
    target.qib4 = c.a(view, R.id.qib4, "field 'qib4'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    target.bannerView2 = c.c(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
  }

  /**
   * Nothing is cleared on unbind, so the target's fields keep their views.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
