/*
 * Shows a completed payment amount and closes when its button is pressed. payAmount is restored
 * through DataAutoAccess in onCreate and written back in onSaveInstanceState. The restored value
 * is formatted with StringUtil.getPrettyNumber into tvAmount. The presenter adds no behaviour of
 * its own.
 */
package com.zenmetor.carrental.ui.module.pay.result;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib2.ui.base.BaseActivity;
import com.thirtydegreesray.dataautoaccess.DataAutoAccess;
import com.thirtydegreesray.dataautoaccess.annotation.AutoAccess;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.helper.StringUtil;

public class PayResultActivity extends BaseActivity<PayResultActivityMvp.View,PayResultActivityPresenter> implements PayResultActivityMvp.View {

    @BindView(R.id.btButton)
    Button btButton;
    @BindView(R.id.tvAmount)
    TextView tvAmount;

    @AutoAccess
    String payAmount;

    @Override
    protected int layout() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring must run before the amount is shown below, or the text would use the
        // unrestored field.
        DataAutoAccess.getData(this, savedInstanceState);

        tvAmount.setText(StringUtil.getPrettyNumber(payAmount));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DataAutoAccess.saveData(this, outState);
    }

    @NonNull
    @Override
    public PayResultActivityPresenter providePresenter() {
        return new PayResultActivityPresenter();
    }

    @OnClick(R.id.btButton)
    public void close(){
        // Finishing the activity is the screen's only action.
        finish();
    }

}
