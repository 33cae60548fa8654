/*
 * Shows a full-screen image pager built from resource ids passed in the Intent, with an optional
 * page counter and an enter button on the last page. onCreate parses the ids into mImages, which
 * both the adapter and the page listener read. The enter button and a tap on the last image both
 * run finishGuide. finishGuide writes a preference pair taken from the Intent and then hands over
 * to LoginUIProvider.
 */
package com.zenmetor.module.login.modules;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lib2.helper.PrefHelper;
import com.zenmetor.carrental.R;
import com.zenmetor.module.login.LoginUIProvider;

/**
 * 引导页：imagesRes 中逗号分隔的图片，最后一页进入主页
 */
public class GuideActivity extends AppCompatActivity {

    private int[] mImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // A missing imagesRes extra gives a NullPointerException here. An empty string splits into
        // one empty entry, which parseInt then rejects.
        String[] ids = getIntent().getStringExtra("imagesRes").split(",");
        mImages = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // trim lets the list carry spaces: "12, 34" yields {12, 34} and two pages.
            mImages[i] = Integer.parseInt(ids[i].trim());
        }
        ViewPager vpGuide = findViewById(R.id.vpGuide);
        TextView tvIndicator = findViewById(R.id.tvIndicator);
        View btEnter = findViewById(R.id.btEnter);
        tvIndicator.setVisibility(getIntent().getBooleanExtra("showIndicator", false) ? View.VISIBLE : View.GONE);
        btEnter.setOnClickListener(v -> finishGuide());
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(GuideActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageResource(mImages[position]);
                // Only the last page gets a tap handler, so tapping it works like the enter
                // button.
                if (position == mImages.length - 1) {
                    image.setOnClickListener(v -> finishGuide());
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndicator.setText((position + 1) + "/" + mImages.length);
                btEnter.setVisibility(position == mImages.length - 1 ? View.VISIBLE : View.GONE);
            }
        };
        vpGuide.addOnPageChangeListener(listener);
        // Called once by hand so page 0 gets its counter and button state before any swipe. With a
        // single image this shows "1/1" and the enter button at once.
        listener.onPageSelected(0);
    }

    private void finishGuide() {
        PrefHelper.set(getIntent().getStringExtra("flagKey"), getIntent().getStringExtra("flagValue"));
        LoginUIProvider.onGuildFinished(this);
    }
}
