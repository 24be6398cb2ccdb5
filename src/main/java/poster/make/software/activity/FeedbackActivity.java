/*
 * Feedback form with three text fields and a submit button. Submitting with all three fields blank
 * after trimming shows a "nothing entered" toast and keeps the screen open. Otherwise it shows a
 * success toast and closes, and the entered text is not stored or sent anywhere in this code.
 */
package poster.make.software.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import poster.make.software.R;
import poster.make.software.base2.AdBaseActivity;

public class FeedbackActivity extends AdBaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent1)
    EditText etContent1;
    @BindView(R.id.etContent2)
    EditText etContent2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View view){
        //左上角的返回
        finish();
    }


    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view){
        // Only btnSubmit is routed to this method by its binding, so the switch has a single case.
        switch (view.getId()){
            case R.id.btnSubmit:
                String s1=etContent1.getText().toString();
                String s=etContent.getText().toString();
                String s2=etContent2.getText().toString();

                // Whitespace-only input counts as empty: "  " in all three fields keeps the form
                // open, while text in any one field is enough to submit.
                if(s1.trim().isEmpty()&&s.trim().isEmpty()&&s2.trim().isEmpty())
                    Toast.makeText(activity,"未输入内容",Toast.LENGTH_SHORT).show();
                else {
                    //没保存这个数据
                    Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                    // Closing right after the toast is fine because a Toast stays on screen after
                    // its activity finishes.
                    finish();
                }
                break;
        }
    }
}
