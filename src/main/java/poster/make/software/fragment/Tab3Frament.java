/*
 * Shows nine category buttons and a two-column grid of templates taken from the aiqing.json asset.
 * A button sets pendingIndex to 0–8 and calls startAdFlow. onAdFinished then opens MoreActivity
 * with that index and clears it. A grid tap passes the template's image to the same preview call
 * sequence HomeFrament uses. These buttons pass 0–8 directly, while HomeFrament's grid passes
 * position plus 9.
 */
package poster.make.software.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import poster.make.software.App;
import poster.make.software.R;
import poster.make.software.activity.MoreActivity;
import poster.make.software.base2.AdFragment;
import poster.make.software.adapter.ScmodelAdapter;
import poster.make.software.decoration.GridSpacingDecoration;
import poster.make.software.entity.Scmodel;
import poster.make.software.util.AssetReader;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;
    @BindView(R.id.qib4)
    QMUIAlphaImageButton qib4;
    @BindView(R.id.qib5)
    QMUIAlphaImageButton qib5;
    @BindView(R.id.qib6)
    QMUIAlphaImageButton qib6;
    @BindView(R.id.qib7)
    QMUIAlphaImageButton qib7;
    @BindView(R.id.qib8)
    QMUIAlphaImageButton qib8;
    @BindView(R.id.qib9)
    QMUIAlphaImageButton qib9;
    @BindView(R.id.tibg)
    ImageView tibg;
    @BindView(R.id.tvsc)
    TextView tvsc;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * -1 means no category pending, and 0–8 are the positions of qib1 to qib9.
     */
    private int pendingIndex = -1;
    private ScmodelAdapter listAdapter = new ScmodelAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        // The decoration's column count of 2 must match the GridLayoutManager span. Both gaps are
        // 10 dp converted to pixels for the current display.
        rv.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 10)));
        rv.setAdapter(listAdapter);
        String s = AssetReader.readAsset("aiqing.json");
        // The anonymous TypeToken subclass keeps the generic List<Scmodel> type at runtime for
        // Gson.
        List<Scmodel> templates = new Gson().fromJson(s, new TypeToken<List<Scmodel>>() {
        }.getType());
        // subList(16, 32) yields entries 16 to 31, which is 16 templates. A list shorter than 32
        // throws IndexOutOfBoundsException.
        listAdapter.setList(templates.subList(16, 32));
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same call sequence as HomeFrament's template strips, with the image of the
                // tapped grid item.
                f.a.a.a preview = f.a.a.a.l();
                preview.F(activity);
                preview.H(listAdapter.getItem(position).getImg());
                preview.K(true);
                preview.J(true);
                preview.G(App.getInstance().getPicturesDir());
                preview.L(500);
                preview.M();
            }
        });
    }

    @Override
    protected void onAdFinished() {
        // Posted to the UI thread's queue so MoreActivity starts after the current callback
        // returns.
        tvsc.post(new Runnable() {
            @Override
            public void run() {
                // The reset runs in both cases, so a later ad completion without a new tap opens
                // nothing.
                if (pendingIndex != -1)
                    MoreActivity.Companion.start(activity, pendingIndex);
                pendingIndex = -1;
            }
        });
    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib5, R.id.qib6, R.id.qib7, R.id.qib8, R.id.qib9})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qib1:
                pendingIndex = 0;
                break;
            case R.id.qib2:
                pendingIndex = 1;
                break;
            case R.id.qib3:
                pendingIndex = 2;
                break;
            case R.id.qib4:
                pendingIndex = 3;
                break;
            case R.id.qib5:
                pendingIndex = 4;
                break;
            case R.id.qib6:
                pendingIndex = 5;
                break;
            case R.id.qib7:
                pendingIndex = 6;
                break;
            case R.id.qib8:
                pendingIndex = 7;
                break;
            case R.id.qib9:
                // For example, qib9 gives 8, and MoreActivity then receives index 8.
                pendingIndex = 8;
                break;
            default:
                // An unknown ID returns before startAdFlow, so no ad runs without a valid
                // selection.
                return;
        }
        startAdFlow();
    }
}
