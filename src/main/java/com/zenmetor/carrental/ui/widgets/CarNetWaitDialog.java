/*
 * Non-cancelable waiting dialog that animates an image while a network call runs. The static
 * getAndShow helpers close any dialog passed in, show a fresh one and return it. Callers keep the
 * returned reference and pass it back on the next call. The animation starts when the view is
 * created and is cleared when the dialog is dismissed by either dismiss path.
 */
package com.zenmetor.carrental.ui.widgets;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.zenmetor.carrental.R;
import com.zenmetor.tools.widgets.dialog.NetWaitDialog;

public class CarNetWaitDialog extends NetWaitDialog {
    ImageView ivBg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_net_wait_car, null);

        ivBg = view.findViewById(R.id.ivBg);
        // Starts the looping animation as soon as ivBg is found, before the view is handed back.
        showAnimal();
        return view;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        stopAnimal();

    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        stopAnimal();

    }

    /**
     * Clears the animation at once and again 2000 ms later. The null check covers a dismissal
     * before onCreateView ran, and any exception is swallowed.
     */
    private void stopAnimal() {
        if (ivBg != null) {
            try {
                ivBg.postDelayed(() -> ivBg.clearAnimation(), 2000);
                ivBg.clearAnimation();
            } catch (Exception e) {
            }
        }
    }

    private void showAnimal() {
        AnimationSet animationSet = new AnimationSet(true);
        // Height scales from 1.0 to 0.1 while width stays at 1.0, pivoting on the image's
        // bottom-right corner (1.0, 1.0 relative to itself). The image squashes toward its bottom
        // edge over 2000 ms, then grows back over the next 2000 ms because of REVERSE.
        Animation mAnimation = new ScaleAnimation(
                1.0f, 1.0f, 1.0f, .1f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f

        );
        mAnimation.setDuration(2000);
        // 给动画添加无极循环
        mAnimation.setRepeatCount(Integer.MAX_VALUE);
        mAnimation.setRepeatMode(Animation.REVERSE);//反转，以相反方向执行
        animationSet.addAnimation(mAnimation);
        ivBg.startAnimation(animationSet);
    }

    public static CarNetWaitDialog getAndShow(CarNetWaitDialog dialog, FragmentActivity activity) {
        if (dialog != null) {
            NetWaitDialog.close(dialog);
        }
        dialog = new CarNetWaitDialog();
        dialog.setCancelable(false);
        dialog.show(activity);
        return dialog;
    }


    public static CarNetWaitDialog getAndShow(CarNetWaitDialog dialog, Fragment fragment) {
        if (dialog != null) {
            NetWaitDialog.close(dialog);
        }
        dialog = new CarNetWaitDialog();
        dialog.setCancelable(false);
        dialog.show(fragment);
        return dialog;
    }
}
