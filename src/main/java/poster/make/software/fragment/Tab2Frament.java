/*
 * Seven image buttons each start an editing feature after an ad flow. onClick maps the tapped
 * button to pendingIndex 0–6 and calls startAdFlow. onAdFinished then either starts
 * JigsawModelActivity directly or opens the image picker with a request code. The picker callback
 * opens the activity that matches that code, passing the image path or first decoding the image
 * into ImageCache.firstBitmap. Indexes 0 and 1 keep their numbers as request codes, while indexes
 * 3 to 6 become codes 2 to 5.
 */
package poster.make.software.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import poster.make.software.R;
import poster.make.software.activity.function.JigsawModelActivity;
import poster.make.software.activity.function.MattingActivity;
import poster.make.software.activity.function.PsAdjustActivity;
import poster.make.software.activity.function.PsCropActivity;
import poster.make.software.activity.function.PsFilterActivity;
import poster.make.software.activity.function.PsTxtActivity;
import poster.make.software.activity.function.SpaceActivity;
import poster.make.software.base2.AdFragment;
import poster.make.software.util.BitmapUtils;
import poster.make.software.util.ImageCache;

public class Tab2Frament extends AdFragment {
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
    @BindView(R.id.tibg)
    ImageView tibg;

    /**
     * Assigned in initViews; onAdFinished calls launch without a null check, so initViews must
     * have run before any ad finishes.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickerLauncher;
    /**
     * -1 means nothing pending, and 0–6 are the positions of qib1 to qib7.
     */
    private int pendingIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        // The callback handles the request codes 0–5 that onAdFinished sets, not the button
        // indexes.
        pickerLauncher = registerForActivityResult(
                new PickerMediaContract(),
                new ActivityResultCallback<PickerMediaResult>() {
                    @Override
                    public void onActivityResult(PickerMediaResult result) {
                        // A cancelled pick leaves pendingIndex unchanged.
                        if (result.isPicker()) {
                            switch (result.getRequestCode()) {
                                case 0:
                                    // Codes 0, 3 and 5 start their activity without the path.
                                    // ImageCache.firstBitmap must therefore be set before
                                    // startActivity. It is decoded with bounds of half of QMUIDisplayHelper's
                                    // screen width and height.
                                    ImageCache.firstBitmap = BitmapUtils.decodeBitmap(result.getResultData().get(0).getPath(),
                                            QMUIDisplayHelper.getScreenWidth(activity) / 2,
                                            QMUIDisplayHelper.getScreenHeight(activity) / 2);
                                    startActivity(new Intent(activity, MattingActivity.class));
                                    break;
                                case 1:
                                    // Codes 1, 2 and 4 hand the file path straight to the target
                                    // activity's start helper, so no bitmap is cached for them.
                                    SpaceActivity.Companion.start(activity, result.getResultData().get(0).getPath());
                                    break;
                                case 2:
                                    PsFilterActivity.Companion.start(activity, result.getResultData().get(0).getPath());
                                    break;
                                case 3:
                                    ImageCache.firstBitmap = BitmapUtils.decodeBitmap(result.getResultData().get(0).getPath(),
                                            QMUIDisplayHelper.getScreenWidth(activity) / 2,
                                            QMUIDisplayHelper.getScreenHeight(activity) / 2);
                                    startActivity(new Intent(activity, PsAdjustActivity.class));
                                    break;
                                case 4:
                                    PsCropActivity.Companion.start(activity, result.getResultData().get(0).getPath());
                                    break;
                                case 5:
                                    ImageCache.firstBitmap = BitmapUtils.decodeBitmap(result.getResultData().get(0).getPath(),
                                            QMUIDisplayHelper.getScreenWidth(activity) / 2,
                                            QMUIDisplayHelper.getScreenHeight(activity) / 2);
                                    startActivity(new Intent(activity, PsTxtActivity.class));
                                    break;
                            }
                            // Cleared after any completed pick, including one whose code has no
                            // case.
                            pendingIndex = -1;
                        }
                    }
                });

    }

    @Override
    protected void onAdFinished() {
        // Posted to the UI thread's queue so the picker or activity starts after the current
        // callback returns.
        ivTitle.post(new Runnable() {
            @Override
            public void run() {
                // Example trace: qib4 sets index 3, which launches the picker with code 2, and the
                // callback opens PsFilterActivity. qib7 sets index 6, code 5, and the callback
                // opens PsTxtActivity through ImageCache.firstBitmap.
                switch (pendingIndex) {
                    case 0: {
                        PickerMediaParameter parameter = new PickerMediaParameter();
                        parameter.picture();
                        parameter.requestCode(0);
                        pickerLauncher.launch(parameter);
                        break;
                    }
                    case 1: {
                        PickerMediaParameter parameter = new PickerMediaParameter();
                        parameter.picture();
                        parameter.requestCode(1);
                        pickerLauncher.launch(parameter);
                        break;
                    }
                    case 2:
                        // The jigsaw feature takes no picked image, so it starts here without the
                        // picker.
                        startActivity(new Intent(activity, JigsawModelActivity.class));
                        break;
                    case 3: {
                        // From this case on, each request code is one less than the index. This is
                        // why the callback's cases do not line up with the buttons.
                        PickerMediaParameter parameter = new PickerMediaParameter();
                        parameter.picture();
                        parameter.requestCode(2);
                        pickerLauncher.launch(parameter);
                        break;
                    }
                    case 4: {
                        PickerMediaParameter parameter = new PickerMediaParameter();
                        parameter.picture();
                        parameter.requestCode(3);
                        pickerLauncher.launch(parameter);
                        break;
                    }
                    case 5: {
                        PickerMediaParameter parameter = new PickerMediaParameter();
                        parameter.picture();
                        parameter.requestCode(4);
                        pickerLauncher.launch(parameter);
                        break;
                    }
                    case 6: {
                        PickerMediaParameter parameter = new PickerMediaParameter();
                        parameter.picture();
                        parameter.requestCode(5);
                        pickerLauncher.launch(parameter);
                        break;
                    }
                }
            }
        });
    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib5, R.id.qib6, R.id.qib7})
    public void onClick(View view) {
        // The cases follow button order, so qib1 gives 0 (matting) and qib7 gives 6 (text).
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
            // An unknown ID keeps the previous pendingIndex, and startAdFlow is still called
            // below.
            default:
        }
        startAdFlow();
    }
}
