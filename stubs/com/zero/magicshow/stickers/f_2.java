// Stand-in for the image editing library's text input dialog (not served): an input and a confirm
// button; confirming calls c.b(dialog), and b() reads the text typed.
package com.zero.magicshow.stickers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class f_2 extends Dialog {

    public interface c {
        void b(f_2 dialog);
    }

    private EditText input;
    private c listener;

    public f_2(Context context) {
        super(context);
    }

    public void g(c listener) {
        this.listener = listener;
    }

    /** The text typed. */
    public String b() {
        return input.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(getContext());
        input.setHint("请输入文字");
        layout.addView(input);
        Button confirm = new Button(getContext());
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            if (listener != null) listener.b(this);
        });
        layout.addView(confirm);
        setContentView(layout);
    }
}
