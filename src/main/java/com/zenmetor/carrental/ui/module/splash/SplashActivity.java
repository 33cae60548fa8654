/*
 * Splash screen that shows a full-screen image for three seconds and then picks the next screen.
 * While it waits, the presenter fetches marketing data into MainActivity.model through
 * onMarketingSuccess. When the delay ends, a user who has not seen the guide is sent to the login
 * component's guide. Otherwise the user goes to AdActivity if an ad image URL has arrived, or to
 * MainActivity. The marketing result only affects this choice if it arrives within the three
 * seconds.
 */
package com.zenmetor.carrental.ui.module.splash;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.lib2.helper.Bundler;
import com.android.lib2.ui.base.BaseActivity;
import com.billy.cc.core.component.CC;
import com.bumptech.glide.Glide;
import com.zenmetor.carrental.MainActivity;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.reset.intercept.UserStore;
import com.zenmetor.carrental.reset.model.MarketingActivityModel;
import com.zenmetor.carrental.ui.module.marketing.AdActivity;
import com.zenmetor.tools.widgets.UI;

public class SplashActivity extends BaseActivity<SplashActivityMvp.View, SplashActivityPresenter> implements SplashActivityMvp.View {
    /**
     * Found with findViewById in onCreate rather than through a binding.
     */
    ImageView ivSplash;


    @Override
    protected int layout() {
        return R.layout.activity_splash;
    }

    @Override
    @NonNull
    public SplashActivityPresenter providePresenter() {
        return new SplashActivityPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status and navigation bars; the sticky immersive flag lets them reappear
        // briefly on a swipe.
        findViewById(R.id.main).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        ivSplash = (ImageView) findViewById(R.id.ivSplash);
        Glide.with(this).
                load(R.mipmap.bg_splash).
                into(ivSplash);
        // Kept so the callbacks below can finish this activity.
        SplashActivity activity = this;
        new Handler().postDelayed(() -> {
            // A splash that was left or re-created meanwhile goes nowhere.
            if (isFinishing() || isDestroyed()) return;
            if (!UserStore.isGuided()) {
                // The guide pages are passed as one comma-joined string of resource ids, each
                // followed by a comma; three ids give "a,b,c,".
                int[] image = {R.mipmap.leader1, R.mipmap.leader2, R.mipmap.leader3};
                String imageRes = "";
                for (int i : image) {
                    imageRes += i + ",";
                }
                // The flag key and value are passed to the guide, and this splash finishes only
                // when the component's callback arrives on the main thread.
                CC.obtainBuilder("componentLogin")
                        .setActionName("showGuide")
                        .addParam("imagesRes", imageRes)
                        .addParam("showIndicator", false)
                        .addParam("flagValue", "guideYes")
                        .addParam("flagKey", "KEY_GUIDE_STATE")
                        .build()
                        .callAsyncCallbackOnMainThread((cc, result) -> activity.finish());
            } else {
                // Each part of the chain is null-checked because the marketing request may not
                // have answered, or may have returned no image.
                if (MainActivity.model != null && MainActivity.model.getData() != null && !TextUtils.isEmpty(MainActivity.model.getData().getImg())) {
                    UI.jumpWithArgs(AdActivity.class, Bundler.start().put("adUrl", MainActivity.model.getData().getImg()).end());
                    activity.finish();
                } else {
                    UI.jump(this, MainActivity.class);
                    activity.finish();
                }
            }
        }, 3000);
        // The request starts after the delayed task is posted, so the two run side by side.
        getPresenter().getMarketingActivity();
    }

    @Override
    public void onMarketingSuccess(MarketingActivityModel marketingActivityModel) {
        // A null result leaves any earlier MainActivity.model in place.
        if(marketingActivityModel!=null) {
            MainActivity.model = marketingActivityModel;
        }
    }
}
