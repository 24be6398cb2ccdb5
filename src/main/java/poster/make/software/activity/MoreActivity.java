/*
 * Shows one of fourteen fixed 30-item slices of bundled JSON material lists in a two-column grid,
 * picked by the "type" int extra. Other screens start it through the Launcher, which puts the type
 * into the intent. initData reads the type back with a default of 0, sets the title, parses the
 * matching asset into Scmodel objects with Gson and one of the TypeToken subclasses, and hands the
 * slice to the single shared adapter. Each case also installs its own click handler, and every
 * handler looks up the tapped item in that same adapter by position. Types outside 0 to 13 get no
 * title, adapter or list.
 */
package poster.make.software.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import com.google.gson.Gson;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import poster.make.software.App;
import poster.make.software.R;
import poster.make.software.ViewIds;
import poster.make.software.base2.AdBaseActivity;
import poster.make.software.adapter.ScmodelAdapter;
import poster.make.software.util.AssetReader;

/**
 * 类似的更多
 */
public final class MoreActivity extends AdBaseActivity {
    /**
     * Single shared entry point; other screens open this one through MoreActivity.Companion.start.
     */
    public static final Launcher Companion = new Launcher();

    /**
     * Shared by every branch of initData and by all item handlers: the handlers read the tapped
     * item from this field by position, not from the adapter passed to the listener, so whatever
     * list is set here is the one that positions refer to.
     */
    private final ScmodelAdapter adapter = new ScmodelAdapter();

    /**
     * The int given to start becomes the "type" extra that initData switches on; the key string
     * has to match on both sides.
     */
    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Valid types are 0 through 13; any other value still starts the activity, but initData
         * then sets no title, adapter or list, so the screen shows only the back button.
         */
        public final void start(Context context, int type) {
            // A null context is silently ignored: nothing starts and no error is raised, so
            // callers get no signal that the launch did not happen.
            if (context != null) {
                // Boxes type into an Integer paired with the key "type"; initData reads it back
                // with getIntExtra under the same key and falls back to 0 if it is absent.
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, MoreActivity.class, new kotlin.Pair[]{TuplesKt.to("type", Integer.valueOf(type))});
            }
        }

        /**
         * Only delegates to the private no-argument constructor; the marker argument is not used.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Bound to the back button in initData; it finishes this activity.
     */
    private static final void onBackClick(MoreActivity moreActivity, View view) {
        // Throws if the activity reference is null, before finish is reached.
        Intrinsics.checkNotNullParameter(moreActivity, "this$0");
        moreActivity.finish();
    }

    // Each item click opens the tapped image in the full-screen previewer
    private static final void onBackgroundItemClick(MoreActivity moreActivity, com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The Kotlin parameter checks throw on a null activity, adapter or view before any preview
        // work starts; the same three checks open every item handler below.
        Intrinsics.checkNotNullParameter(moreActivity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Gets an instance from the static l() and configures it with the activity, the item's
        // image, two true flags, the App pictures directory and the value 500, then calls M(); the
        // other handlers repeat these steps.
        f.a.a.a preview = f.a.a.a.l();
        preview.F(moreActivity.activity);
        // Installed by case 8, so positions index the fengjing.json slice 90 to 120: position 0 is
        // element 90 and position 29 is element 119.
        preview.H(moreActivity.adapter.getItem(position).getImg());
        preview.K(true);
        preview.J(true);
        preview.G(App.getInstance().getPicturesDir());
        preview.L(500);
        preview.M();
    }

    /**
     * Installed by case 11; position p shows element 60 + p of yingshi.json, for example position
     * 4 shows element 64.
     */
    private static final void onBlessingItemClick(MoreActivity moreActivity, com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(moreActivity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        f.a.a.a preview = f.a.a.a.l();
        preview.F(moreActivity.activity);
        preview.H(moreActivity.adapter.getItem(position).getImg());
        preview.K(true);
        preview.J(true);
        preview.G(App.getInstance().getPicturesDir());
        preview.L(500);
        preview.M();
    }

    /**
     * Installed by case 13; positions map directly onto the first 30 elements of mingxing.json.
     */
    private static final void onDailyItemClick(MoreActivity moreActivity, com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(moreActivity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        f.a.a.a preview = f.a.a.a.l();
        preview.F(moreActivity.activity);
        preview.H(moreActivity.adapter.getItem(position).getImg());
        preview.K(true);
        preview.J(true);
        preview.G(App.getInstance().getPicturesDir());
        preview.L(500);
        preview.M();
    }

    /**
     * Installed by case 4; position p shows element 90 + p of dongman.json.
     */
    private static final void onEffectItemClick(MoreActivity moreActivity, com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(moreActivity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        f.a.a.a preview = f.a.a.a.l();
        preview.F(moreActivity.activity);
        preview.H(moreActivity.adapter.getItem(position).getImg());
        preview.K(true);
        preview.J(true);
        preview.G(App.getInstance().getPicturesDir());
        preview.L(500);
        preview.M();
    }

    /**
     * Installed by case 10; position p shows element 30 + p of yingshi.json.
     */
    private static final void onEventItemClick(MoreActivity moreActivity, com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(moreActivity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        f.a.a.a preview = f.a.a.a.l();
        preview.F(moreActivity.activity);
        preview.H(moreActivity.adapter.getItem(position).getImg());
        preview.K(true);
        preview.J(true);
        preview.G(App.getInstance().getPicturesDir());
        preview.L(500);
        preview.M();
    }

    /**
     * Installed by case 9; positions map directly onto the first 30 elements of yingshi.json.
     */
    private static final void onFilmItemClick(MoreActivity moreActivity, com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(moreActivity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        f.a.a.a preview = f.a.a.a.l();
        preview.F(moreActivity.activity);
        preview.H(moreActivity.adapter.getItem(position).getImg());
        preview.K(true);
        preview.J(true);
        preview.G(App.getInstance().getPicturesDir());
        preview.L(500);
        preview.M();
    }

    /**
     * Installed by case 5; positions map directly onto the first 30 elements of fengjing.json.
     */
    private static final void onGraphicItemClick(MoreActivity moreActivity, com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(moreActivity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        f.a.a.a preview = f.a.a.a.l();
        preview.F(moreActivity.activity);
        preview.H(moreActivity.adapter.getItem(position).getImg());
        preview.K(true);
        preview.J(true);
        preview.G(App.getInstance().getPicturesDir());
        preview.L(500);
        preview.M();
    }

    /**
     * Installed by case 3; position p shows element 60 + p of dongman.json.
     */
    private static final void onHdItemClick(MoreActivity moreActivity, com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(moreActivity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        f.a.a.a preview = f.a.a.a.l();
        preview.F(moreActivity.activity);
        preview.H(moreActivity.adapter.getItem(position).getImg());
        preview.K(true);
        preview.J(true);
        preview.G(App.getInstance().getPicturesDir());
        preview.L(500);
        preview.M();
    }

    /**
     * Installed by case 2; position p shows element 30 + p of dongman.json.
     */
    private static final void onOtherItemClick(MoreActivity moreActivity, com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(moreActivity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        f.a.a.a preview = f.a.a.a.l();
        preview.F(moreActivity.activity);
        preview.H(moreActivity.adapter.getItem(position).getImg());
        preview.K(true);
        preview.J(true);
        preview.G(App.getInstance().getPicturesDir());
        preview.L(500);
        preview.M();
    }

    /**
     * Installed by case 0, which is also the case used when the type extra is missing; positions
     * map onto elements 0 to 29 of dongman.json.
     */
    private static final void onPictureItemClick(MoreActivity moreActivity, com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(moreActivity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        f.a.a.a preview = f.a.a.a.l();
        preview.F(moreActivity.activity);
        preview.H(moreActivity.adapter.getItem(position).getImg());
        preview.K(true);
        preview.J(true);
        preview.G(App.getInstance().getPicturesDir());
        preview.L(500);
        preview.M();
    }

    /**
     * Installed by case 7; position p shows element 60 + p of fengjing.json.
     */
    private static final void onPremiumItemClick(MoreActivity moreActivity, com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(moreActivity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        f.a.a.a preview = f.a.a.a.l();
        preview.F(moreActivity.activity);
        preview.H(moreActivity.adapter.getItem(position).getImg());
        preview.K(true);
        preview.J(true);
        preview.G(App.getInstance().getPicturesDir());
        preview.L(500);
        preview.M();
    }

    /**
     * Installed by case 12; position p shows element 90 + p of yingshi.json.
     */
    private static final void onPromoItemClick(MoreActivity moreActivity, com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(moreActivity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        f.a.a.a preview = f.a.a.a.l();
        preview.F(moreActivity.activity);
        preview.H(moreActivity.adapter.getItem(position).getImg());
        preview.K(true);
        preview.J(true);
        preview.G(App.getInstance().getPicturesDir());
        preview.L(500);
        preview.M();
    }

    /**
     * Installed by case 1; position p shows element 30 + p of chuangyi.json.
     */
    private static final void onVideoItemClick(MoreActivity moreActivity, com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(moreActivity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        f.a.a.a preview = f.a.a.a.l();
        preview.F(moreActivity.activity);
        // Only this handler makes the I(0) call, and it comes before the image is set; apart from
        // that, all fourteen handlers run the same steps.
        preview.I(0);
        preview.H(moreActivity.adapter.getItem(position).getImg());
        preview.K(true);
        preview.J(true);
        preview.G(App.getInstance().getPicturesDir());
        preview.L(500);
        preview.M();
    }

    /**
     * Installed by case 6; position p shows element 30 + p of fengjing.json.
     */
    private static final void onWallpaperItemClick(MoreActivity moreActivity, com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(moreActivity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        f.a.a.a preview = f.a.a.a.l();
        preview.F(moreActivity.activity);
        preview.H(moreActivity.adapter.getItem(position).getImg());
        preview.K(true);
        preview.J(true);
        preview.G(App.getInstance().getPicturesDir());
        preview.L(500);
        preview.M();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every view that initData looks up through ViewIds (back button,
        // right button, title, recycler); a missing one makes findViewById return null and the
        // cast call throws.
        return R.layout.activity_more;
    }

    @Override
    protected void initData() {
        ((QMUIAlphaImageButton) findViewById(ViewIds.backButton)).setOnClickListener(view -> onBackClick(this, view));
        ((QMUIAlphaImageButton) findViewById(ViewIds.rightButton)).setVisibility(View.GONE);
        // Each type shows a 30-item slice of one bundled asset list
        switch (getIntent().getIntExtra("type", 0)) {
            // Also reached when the extra is missing, because getIntExtra falls back to 0.
            case 0:
                ((TextView) findViewById(ViewIds.titleView)).setText("图片素材");
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(activity, 2));
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setAdapter(this.adapter);
                // The TypeToken subclass makes Gson build Scmodel elements rather than generic
                // maps; if the asset text is empty, fromJson returns null and the subList call on
                // the next line throws.
                ArrayList list = (ArrayList) new Gson().fromJson(AssetReader.readAsset("dongman.json"), new PictureMaterialListType().getType());
                // subList(0, 30) needs at least 30 elements or it throws
                // IndexOutOfBoundsException; the slice is a view of the parsed list, so adapter
                // positions 0 to 29 are elements 0 to 29.
                this.adapter.setList(list.subList(0, 30));
                this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onPictureItemClick(this, quickAdapter, view, position));
                return;
            case 1:
                ((TextView) findViewById(ViewIds.titleView)).setText("视频素材");
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(activity, 2));
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setAdapter(this.adapter);
                // chuangyi.json is read only in this case, and its first 30 elements are never
                // shown.
                ArrayList list2 = (ArrayList) new Gson().fromJson(AssetReader.readAsset("chuangyi.json"), new VideoMaterialListType().getType());
                // Needs at least 60 elements in chuangyi.json, otherwise subList throws and the
                // screen fails to open.
                this.adapter.setList(list2.subList(30, 60));
                this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onVideoItemClick(this, quickAdapter, view, position));
                return;
            case 2:
                ((TextView) findViewById(ViewIds.titleView)).setText("其他素材");
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(activity, 2));
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setAdapter(this.adapter);
                // Same asset as case 0 but the next window; with 30-element windows, cases 0, 2, 3
                // and 4 together cover elements 0 through 119 of dongman.json without overlap.
                ArrayList list3 = (ArrayList) new Gson().fromJson(AssetReader.readAsset("dongman.json"), new OtherMaterialListType().getType());
                this.adapter.setList(list3.subList(30, 60));
                this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onOtherItemClick(this, quickAdapter, view, position));
                return;
            case 3:
                ((TextView) findViewById(ViewIds.titleView)).setText("高清素材");
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(activity, 2));
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setAdapter(this.adapter);
                ArrayList list4 = (ArrayList) new Gson().fromJson(AssetReader.readAsset("dongman.json"), new HdMaterialListType().getType());
                // Requires at least 90 elements; for example, position 5 here shows element 65.
                this.adapter.setList(list4.subList(60, 90));
                this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onHdItemClick(this, quickAdapter, view, position));
                return;
            case 4:
                ((TextView) findViewById(ViewIds.titleView)).setText("特效素材");
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(activity, 2));
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setAdapter(this.adapter);
                ArrayList list5 = (ArrayList) new Gson().fromJson(AssetReader.readAsset("dongman.json"), new EffectMaterialListType().getType());
                // This is the highest window of dongman.json, so that asset needs 120 elements for
                // this case to open.
                this.adapter.setList(list5.subList(90, 120));
                this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onEffectItemClick(this, quickAdapter, view, position));
                return;
            case 5:
                ((TextView) findViewById(ViewIds.titleView)).setText("图形素材");
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(activity, 2));
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setAdapter(this.adapter);
                // fengjing.json backs cases 5 to 8 with the same 0, 30, 60, 90 window starts that
                // dongman.json uses.
                ArrayList list6 = (ArrayList) new Gson().fromJson(AssetReader.readAsset("fengjing.json"), new GraphicMaterialListType().getType());
                this.adapter.setList(list6.subList(0, 30));
                this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onGraphicItemClick(this, quickAdapter, view, position));
                return;
            case 6:
                ((TextView) findViewById(ViewIds.titleView)).setText("壁纸素材");
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(activity, 2));
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setAdapter(this.adapter);
                ArrayList list7 = (ArrayList) new Gson().fromJson(AssetReader.readAsset("fengjing.json"), new WallpaperMaterialListType().getType());
                // Needs at least 60 elements; position 0 shows element 30.
                this.adapter.setList(list7.subList(30, 60));
                this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onWallpaperItemClick(this, quickAdapter, view, position));
                return;
            case 7:
                ((TextView) findViewById(ViewIds.titleView)).setText("优质素材");
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(activity, 2));
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setAdapter(this.adapter);
                ArrayList list8 = (ArrayList) new Gson().fromJson(AssetReader.readAsset("fengjing.json"), new PremiumMaterialListType().getType());
                // Needs at least 90 elements; position 0 shows element 60.
                this.adapter.setList(list8.subList(60, 90));
                this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onPremiumItemClick(this, quickAdapter, view, position));
                return;
            case 8:
                ((TextView) findViewById(ViewIds.titleView)).setText("背景素材");
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(activity, 2));
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setAdapter(this.adapter);
                ArrayList list9 = (ArrayList) new Gson().fromJson(AssetReader.readAsset("fengjing.json"), new BackgroundMaterialListType().getType());
                // Needs 120 elements in fengjing.json; onBackgroundItemClick reads this slice by
                // position.
                this.adapter.setList(list9.subList(90, 120));
                this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onBackgroundItemClick(this, quickAdapter, view, position));
                return;
            case 9:
                ((TextView) findViewById(ViewIds.titleView)).setText("影视素材");
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(activity, 2));
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setAdapter(this.adapter);
                // yingshi.json backs cases 9 to 12, again in consecutive 30-element windows
                // starting at 0.
                ArrayList list10 = (ArrayList) new Gson().fromJson(AssetReader.readAsset("yingshi.json"), new FilmMaterialListType().getType());
                this.adapter.setList(list10.subList(0, 30));
                this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onFilmItemClick(this, quickAdapter, view, position));
                return;
            case 10:
                ((TextView) findViewById(ViewIds.titleView)).setText("活动素材");
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(activity, 2));
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setAdapter(this.adapter);
                ArrayList list11 = (ArrayList) new Gson().fromJson(AssetReader.readAsset("yingshi.json"), new EventMaterialListType().getType());
                // Needs at least 60 elements in yingshi.json; position 0 shows element 30.
                this.adapter.setList(list11.subList(30, 60));
                this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onEventItemClick(this, quickAdapter, view, position));
                return;
            case 11:
                ((TextView) findViewById(ViewIds.titleView)).setText("祝福素材");
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(activity, 2));
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setAdapter(this.adapter);
                ArrayList list12 = (ArrayList) new Gson().fromJson(AssetReader.readAsset("yingshi.json"), new BlessingMaterialListType().getType());
                // Needs at least 90 elements; position 0 shows element 60.
                this.adapter.setList(list12.subList(60, 90));
                this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onBlessingItemClick(this, quickAdapter, view, position));
                return;
            case 12:
                ((TextView) findViewById(ViewIds.titleView)).setText("推广素材");
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(activity, 2));
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setAdapter(this.adapter);
                ArrayList list13 = (ArrayList) new Gson().fromJson(AssetReader.readAsset("yingshi.json"), new PromoMaterialListType().getType());
                // Top window of yingshi.json, so that asset needs 120 elements for this case to
                // open.
                this.adapter.setList(list13.subList(90, 120));
                this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onPromoItemClick(this, quickAdapter, view, position));
                return;
            case 13:
                ((TextView) findViewById(ViewIds.titleView)).setText("日常素材");
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(activity, 2));
                ((RecyclerView) findViewById(ViewIds.recyclerView)).setAdapter(this.adapter);
                // mingxing.json is read only here, and only its first 30 elements are shown.
                ArrayList list14 = (ArrayList) new Gson().fromJson(AssetReader.readAsset("mingxing.json"), new DailyMaterialListType().getType());
                this.adapter.setList(list14.subList(0, 30));
                this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onDailyItemClick(this, quickAdapter, view, position));
                return;
            // Out-of-range types end up here: the activity stays open with its title untouched, no
            // adapter attached to the grid, and no item handler installed.
            default:
                return;
        }
    }
}
