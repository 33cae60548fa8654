/*
 * Shows a small square waiting dialog that cannot be dismissed by back or an outside tap. show
 * adds it to an activity's or a parent fragment's manager, and close dismisses it even after state
 * is saved. getAndShow ties these together by closing a previous instance and returning a fresh
 * one that the caller should keep for the next close.
 */
package com.zenmetor.tools.widgets.dialog;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zenmetor.tools.R;
import com.zenmetor.tools.base.DensityUtils;

/**
 * 网络等待Dialog
 */
public class NetWaitDialog extends BaseDialog {

    /**
     * Edge length in dp, passed to DensityUtils.dip2px for both window width and height.
     */
    int size = 70;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_net_wait, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void setShowPosition(WindowManager.LayoutParams lp) {
        // Runs the base positioning first, then overrides width and height, so size 70 gives a
        // square window of dip2px(70) pixels on each side.
        super.setShowPosition(lp);
        lp.width = DensityUtils.dip2px(getContext(), size);
        lp.height = DensityUtils.dip2px(getContext(), size);
    }


    public void show(FragmentActivity act) {
        // Turns off outside-tap and back cancelling before the fragment is added; the null tag
        // means it cannot be found by tag later, so the instance itself is the only handle.
        this.setOnOutAndBackCancel(false, false);
        FragmentTransaction transaction = act.getSupportFragmentManager().beginTransaction();
        transaction.add(this, null);
        // Committing with state loss allowed avoids an exception when the host has already saved
        // its state.
        transaction.commitAllowingStateLoss();
    }


    public void show(Fragment f) {
        this.setOnOutAndBackCancel(false, false);
        // Uses the parent's child fragment manager, so the dialog is hosted by that fragment
        // rather than the activity.
        FragmentTransaction transaction = f.getChildFragmentManager().beginTransaction();
        transaction.add(this, null);
        transaction.commitAllowingStateLoss();
    }


    public static void close(NetWaitDialog d) {
        if (d != null && !d.isRemoving()) {
            try {
                d.dismissAllowingStateLoss();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Closes d if given, then always creates, shows and returns a new dialog; callers should
     * assign the result back to the field they passed in.
     */
    public static NetWaitDialog getAndShow(NetWaitDialog d, FragmentActivity act) {
        if (d != null) {
            close(d);
        }
        d = new NetWaitDialog();
        d.setCancelable(false);
        d.show(act);
        return d;
    }

    public static NetWaitDialog getAndShow(NetWaitDialog d, Fragment f) {
        if (d != null) {
            close(d);
        }
        d = new NetWaitDialog();
        d.setCancelable(false);
        d.show(f);
        return d;
    }
}
