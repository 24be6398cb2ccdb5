/*
 * Binds the fragment's views once, in the constructor. Four fields are found by id with a type
 * check, and nine buttons come from one id table. Each button is looked up as a required view,
 * cast to QMUIAlphaImageButton and given a debouncing listener that forwards to target.onClick.
 * All nine therefore share one handler, which must tell them apart by the view it receives. unbind
 * is empty, so the fields keep their views after it is called.
 */
package poster.make.software.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import poster.make.software.R;

/**
 * Wires Tab3Frament's image, text and list fields and its nine buttons, each button both a field
 * and an onClick target.
 */
public class Tab3Frament_ViewBinding implements Unbinder {
    public Tab3Frament_ViewBinding(final Tab3Frament target, View source) {
        View view;
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        target.tibg = Utils.findRequiredViewAsType(source, R.id.tibg, "field 'tibg'", ImageView.class);
        target.tvsc = Utils.findRequiredViewAsType(source, R.id.tvsc, "field 'tvsc'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // Index i holds the id of qib(i+1); the error texts built in the loop and the field
        // assignments below both depend on this order.
        int[] ids = {R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib5, R.id.qib6, R.id.qib7, R.id.qib8, R.id.qib9};
        QMUIAlphaImageButton[] buttons = new QMUIAlphaImageButton[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findRequiredView throws with this description when the id is absent from source, so
            // a layout missing any of the nine buttons fails at bind time.
            view = Utils.findRequiredView(source, ids[i], "field 'qib" + (i + 1) + "' and method 'onClick'");
            buttons[i] = Utils.castView(view, ids[i], "field 'qib" + (i + 1) + "'", QMUIAlphaImageButton.class);
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        // The fields are filled from the array after the loop, in the same order as ids.
        target.qib1 = buttons[0];
        target.qib2 = buttons[1];
        target.qib3 = buttons[2];
        target.qib4 = buttons[3];
        target.qib5 = buttons[4];
        target.qib6 = buttons[5];
        target.qib7 = buttons[6];
        target.qib8 = buttons[7];
        target.qib9 = buttons[8];
    }

    @Override
    public void unbind() {
    }
}
