// Stand-in for the video library's controller (not served): the title and a full-screen toggle
// over the video.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {
    private final TextView title;
    final Button fullScreen;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(-1, -2, Gravity.TOP));
        fullScreen = new Button(context);
        fullScreen.setText("全屏");
        addView(fullScreen, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
