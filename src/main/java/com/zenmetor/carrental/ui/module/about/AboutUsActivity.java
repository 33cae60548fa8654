package com.zenmetor.carrental.ui.module.about;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib2.ui.base.BaseActivity;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.helper.DeviceUtil;
import com.zenmetor.tools.base.NavigateBar;

public class AboutUsActivity extends BaseActivity<AboutUsActivityMvp.View, AboutUsActivityPresenter> implements AboutUsActivityMvp.View {

    @BindView(R.id.navigateBar)
    NavigateBar navigateBar;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvTips)
    TextView tvTips;

    @Override @NonNull public AboutUsActivityPresenter providePresenter() {
        return new AboutUsActivityPresenter();
    }

    @Override protected int layout() {
        return R.layout.activity_about_us;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every capital V is removed from the version name, so a name of V1.2.0 is shown as
        // Version 1.2.0. The bound views must already be set when super.onCreate returns.
        tvVersion.setText("Version "+ DeviceUtil.getVersionName(this).replace("V",""));
        tvTips.setText("《软件使用条款》和《示例出行使用协议》 \n 示例软件公司 版权所有");
    }
}
