/*
 * Builds a bottom-sheet dialog from a subclass layout, binds its views with ButterKnife, then
 * hands the inflated view to the subclass. The binding is released when the view is destroyed.
 */
package com.zenmetor.carrental.ui.widgets.bottomdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Both abstract methods are package-private, so subclasses must live in this package.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    Unbinder mBinder;

    /**
     * Fragment view 子类实现
     */
    abstract int getLayoutId();

    /**
     * Dialog 初始化
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View inflate = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        // Binding happens before onSheetViewCreate, so subclass @BindView fields are already set
        // when the hook runs.
        mBinder = ButterKnife.bind(this, inflate);
        // Measures with unspecified width and height, because the view has no parent yet.
        inflate.measure(0, 0);
        dialog.setContentView(inflate);
        this.onSheetViewCreate(inflate);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mBinder stays null if onCreateDialog never ran.
        if (mBinder != null) {
            mBinder.unbind();
        }
    }

    /**
     * 初始化完成
     */
    abstract void onSheetViewCreate(View inflate);
}
