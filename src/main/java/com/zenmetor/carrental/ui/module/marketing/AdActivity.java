/*
 * Splash-style screen that shows one ad image and, three seconds after creation, opens
 * MainActivity and closes itself. adUrl is restored through DataAutoAccess before the image is
 * loaded and saved again in onSaveInstanceState.
 */
package com.zenmetor.carrental.ui.module.marketing;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.android.lib2.ui.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.thirtydegreesray.dataautoaccess.DataAutoAccess;
import com.thirtydegreesray.dataautoaccess.annotation.AutoAccess;
import com.zenmetor.carrental.MainActivity;
import com.zenmetor.carrental.R;
import com.zenmetor.tools.widgets.UI;

public class AdActivity extends BaseActivity<AdActivityMvp.View, AdActivityPresenter> implements AdActivityMvp.View {

    @BindView(R.id.ivImg)
    ImageView ivImg;

    /**
     * Read and written by DataAutoAccess under the key "adUrl"; when it is null or empty, no image
     * is loaded.
     */
    @AutoAccess
    String adUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the adUrl check below, or a re-created activity would see no URL.
        DataAutoAccess.getData(this, savedInstanceState);
        if (!TextUtils.isEmpty(adUrl)) {
            Glide.with(this).load(adUrl).into(ivImg);
        }
        // After 3000 ms the activity moves on to MainActivity and finishes itself, unless it was
        // left or re-created meanwhile.
        new Handler().postDelayed(() -> {
            if (isFinishing() || isDestroyed()) return;
            UI.jump(AdActivity.this, MainActivity.class);
            AdActivity.this.finish();
        }, 3000);
    }

    @Override
    protected int layout() {
        return R.layout.activity_ad;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the URL across re-creation so the new instance can load the same image.
        DataAutoAccess.saveData(this, outState);
    }

    @NonNull
    @Override
    public AdActivityPresenter providePresenter() {
        // The presenter adds nothing beyond BasePresenter.
        return new AdActivityPresenter();
    }
}
