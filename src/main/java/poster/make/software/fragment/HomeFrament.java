/*
 * Builds the home screen from a five-column grid of TypeModel entries, two horizontal template
 * strips filled from slices of the keai.json asset, and an edit image. Tapping a grid cell or the
 * edit image stores a choice in selectedIndex and calls startAdFlow. The onAdFinished override
 * reads that choice: 0 opens the image picker, and any other value other than -1 opens
 * MoreActivity. The picker launcher registered in onAttach sends the first picked image's path to
 * PsActivity. Tapping a template passes its image to the preview call sequence.
 */
package poster.make.software.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;

import java.util.List;

import poster.make.software.App;
import poster.make.software.R;
import poster.make.software.ViewIds;
import poster.make.software.activity.MoreActivity;
import poster.make.software.activity.function.PsActivity;
import poster.make.software.base2.AdFragment;
import poster.make.software.adapter.TemplateAdapter;
import poster.make.software.adapter.TypeAdapter;
import poster.make.software.entity.Scmodel;
import poster.make.software.entity.TypeModel;
import poster.make.software.util.AssetReader;

public final class HomeFrament extends AdFragment {
    //主页选中编号
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * -1 means nothing chosen and 0 means the edit image. Grid taps store position plus 9, so
     * every other value is a MoreActivity index.
     */
    private int selectedIndex = -1;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    private final TypeAdapter gridAdapter = new TypeAdapter();
    private final TemplateAdapter bannerAdapter = new TemplateAdapter();
    private final TemplateAdapter sideAdapter = new TemplateAdapter();
    /**
     * Registered in onAttach; onAdFinished skips the picker while this is still null.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickerLauncher;

    // Looks the view up in the fragment's root view, null while there is none
    private View findViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    /**
     * Needs the fragment's root view, because findViewById returns null without it and each
     * cast-and-call below would then throw a NullPointerException.
     */
    @Override
    protected void loadData() {
        ((RecyclerView) findViewById(ViewIds.recyclerType)).setLayoutManager(new GridLayoutManager(activity, 5));
        ((RecyclerView) findViewById(ViewIds.recyclerType)).setAdapter(gridAdapter);
        gridAdapter.setList(TypeModel.getList());

        ((RecyclerView) findViewById(ViewIds.recyclerBanner)).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) findViewById(ViewIds.recyclerBanner)).setAdapter(bannerAdapter);
        ((RecyclerView) findViewById(ViewIds.recyclerSide)).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) findViewById(ViewIds.recyclerSide)).setAdapter(sideAdapter);
        // The parsed list must hold at least 32 entries, or the subList calls below throw
        // IndexOutOfBoundsException.
        String s = AssetReader.readAsset("keai.json");
        List<Scmodel> templates = new Gson().fromJson(s, new ScmodelListType().getType());
        // subList(16, 24) yields entries 16 to 23, which is eight templates; the side strip gets
        // entries 24 to 31. Both are views backed by the parsed list.
        bannerAdapter.setList(templates.subList(16, 24));
        sideAdapter.setList(templates.subList(24, 32));
        gridAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Grid position 0 becomes 9 and position 4 becomes 13, so a grid tap never matches 0
            // (picker) or -1 (nothing chosen).
            selectedIndex = position + 9;
            startAdFlow();
        });
        bannerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The object returned by f.a.a.a.l() receives, in this order, the activity, the tapped
            // item's image, two true flags, the app's pictures directory and 500, and then M() is
            // called. The side strip and Tab3Frament repeat the same sequence.
            f.a.a.a preview = f.a.a.a.l();
            preview.F(activity);
            preview.H(bannerAdapter.getItem(position).getImg());
            preview.K(true);
            preview.J(true);
            preview.G(App.getInstance().getPicturesDir());
            preview.L(500);
            preview.M();
        });
        sideAdapter.setOnItemClickListener((adapter, view, position) -> {
            f.a.a.a preview = f.a.a.a.l();
            preview.F(activity);
            preview.H(sideAdapter.getItem(position).getImg());
            preview.K(true);
            preview.J(true);
            preview.G(App.getInstance().getPicturesDir());
            preview.L(500);
            preview.M();
        });
        ((ImageView) findViewById(ViewIds.imageEdit)).setOnClickListener(view -> {
            // 0 is the value onAdFinished treats as the picker request.
            selectedIndex = 0;
            startAdFlow();
        });
    }

    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        ((RecyclerView) findViewById(ViewIds.recyclerType)).post(() -> {
            if (selectedIndex != -1) {
                if (selectedIndex == 0) {
                    if (pickerLauncher != null) {
                        PickerMediaParameter parameter = new PickerMediaParameter();
                        parameter.picture();
                        // Request code 0 is the only code the onAttach callback acts on.
                        parameter.requestCode(0);
                        pickerLauncher.launch(parameter);
                    }
                } else {
                    // Here selectedIndex is a grid position plus 9, for example 12 for the fourth
                    // cell.
                    MoreActivity.Companion.start(activity, selectedIndex);
                }
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {

        super.onAttach(context);
        // The Activity Result API requires registration before the fragment goes past its created
        // state, and later registration throws IllegalStateException, so this runs in onAttach.
        pickerLauncher = registerForActivityResult(
                new PickerMediaContract(),
                (result) -> {
                    // A cancelled pick or any other request code does nothing. Otherwise only the
                    // first item of the result data is used.
                    if (result.isPicker())
                        if (result.getRequestCode() == 0)
                            PsActivity.Companion.start(activity, result.getResultData().get(0).getPath());
                });
    }
}
