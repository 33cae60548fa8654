/*
 * Feedback form: the submit button sends a fixed title and the typed content to the presenter. A
 * success callback shows a message, disables the window and closes the activity shortly after.
 */
package com.zenmetor.carrental.ui.module.set;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib2.ui.base.BaseActivity;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.reset.model.CommonModel;
import com.zenmetor.tools.base.NavigateBar;
import com.zenmetor.tools.widgets.UI;

public class FeedBackActivity extends BaseActivity<FeedBackActivityMvp.View, FeedBackActivityPresenter> implements FeedBackActivityMvp.View {

    @BindView(R.id.navigateBar)
    NavigateBar navigateBar;
    @BindView(R.id.tvContent)
    EditText tvContent;
    @BindView(R.id.btSubmit)
    Button btSubmit;

    @Override
    protected int layout() {
        return R.layout.activity_feed_back;
    }

    @Override
    @NonNull
    public FeedBackActivityPresenter providePresenter() {
        return new FeedBackActivityPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigateBar.setCenterTitle("意见反馈");
    }

    @OnClick(R.id.btSubmit)
    public void onSubmitClick(View view) {
        // The title is a constant, so only empty content can fail the presenter's checks.
        getPresenter().postFeedback("意见反馈", tvContent.getText().toString());
    }

    @Override
    public void onFeedbackSuccess(CommonModel commonModel) {
        UI.show("提交意见反馈成功");

        // 禁用页面, 延迟300ms再关闭
        getWindow().getDecorView().setEnabled(false);
        getWindow().getDecorView().setClickable(false);
        // Posting through the decor view runs finish on the main thread after the delay rather
        // than blocking this callback.
        getWindow().getDecorView().postDelayed(this::finish, 300L);
    }
}
