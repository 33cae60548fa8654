/*
 * Screen for editing one text value of the user. The type, checkTips and editAction fields are
 * restored through DataAutoAccess and saved again when state is saved. Tapping the navigation
 * bar's action checks the text against type. If the text passes, the presenter sends it under
 * editAction, drives the progress dialog, shows its message and calls onModifyResult, which closes
 * the screen.
 */
package com.zenmetor.carrental.ui.module.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lib2.ui.base.BaseActivity;
import com.thirtydegreesray.dataautoaccess.DataAutoAccess;
import com.thirtydegreesray.dataautoaccess.annotation.AutoAccess;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.ui.widgets.CarNetWaitDialog;
import com.zenmetor.tools.base.NavigateBar;
import com.zenmetor.tools.helper.CheckUtil;
import com.zenmetor.tools.widgets.UI;

public class EditInfoActivity extends BaseActivity<EditInfoActivityMvp.View, EditInfoActivityPresenter> implements EditInfoActivityMvp.View{
    public enum EditType {
        EMAIL, PHONE, STRING
    }

    @Override
    @NonNull
    public EditInfoActivityPresenter providePresenter() {
        return new EditInfoActivityPresenter();
    }

    @BindView(R.id.navigateBar)
    NavigateBar navigateBar;

    @BindView(R.id.etName)
    EditText etName;

    @AutoAccess
    String type;

    @AutoAccess
    String checkTips;

    @AutoAccess
    String editAction;

    CarNetWaitDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the click listener is installed, since valid and the modify call both
        // read these fields.
        DataAutoAccess.getData(this, savedInstanceState);

        ButterKnife.bind(this);

        navigateBar.setOnOperateClickListener((v) -> {
            if (valid()) {
                getPresenter().modify(editAction,etName.getText().toString());
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DataAutoAccess.saveData(this, outState);
    }

    @Override
    protected int layout() {
        return R.layout.activity_modify_name;
    }

    /**
     * The check is chosen by comparing type with the enum names: "EMAIL" uses isEmail, "PHONE"
     * uses isPhone, and anything else, null included, only needs non-empty text. A failing check
     * shows checkTips.
     */
    private boolean valid() {
        boolean result;
        String content = etName.getText().toString();

        if (EditType.EMAIL.toString().equals(type)) {
            result = CheckUtil.isEmail(content);
        } else if (EditType.PHONE.toString().equals(type)) {
            result = CheckUtil.isPhone(content);
        } else {
            result = !CheckUtil.isEmpty(content);
        }

        if (!result) UI.show(checkTips);

        return result;
    }

    @Override
    public void showBlockingProgress(int progressStatus) {
        // The returned dialog is kept so that hideProgress closes the same one.
        mDialog = CarNetWaitDialog.getAndShow(mDialog, this);
    }

    @Override
    public void hideProgress() {
        CarNetWaitDialog.close(mDialog);
    }

    @Override
    public void showErrorMessage(@NonNull String message) {
        UI.show(message);
    }

    @Override
    public void onModifyResult() {
        // This is reached only on success, so after a failed change the screen stays open with the
        // typed text.
        finish();
    }
}
