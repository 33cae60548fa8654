// Stand-in for parkingwang keyboard's PopupKeyboard: a tap on the input view shows a key grid at
// the bottom of the dialog; the keys offered follow the position typed (province, letter, then
// letters and digits), plus 删除 (delete) and 确定 (confirm).
package com.parkingwang.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.parkingwang.keyboard.view.InputView;

public class PopupKeyboard {
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ";

    private final LinearLayout keyboard;
    private InputView input;
    private KeyboardInputController controller;

    public PopupKeyboard(Context context) {
        keyboard = new LinearLayout(context);
        keyboard.setOrientation(LinearLayout.VERTICAL);
    }

    public void attach(InputView input, Dialog dialog) {
        this.input = input;
        controller = new KeyboardInputController(input);
        input.setOnClickListener(v -> {
            if (keyboard.getParent() == null) {
                dialog.addContentView(keyboard, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            showKeys();
        });
    }

    public KeyboardInputController getController() {
        return controller;
    }

    private void showKeys() {
        keyboard.removeAllViews();
        int typed = input.getNumber().length();
        // The keys stop at provinces, letters and digits; the library's keyboard also offers
        // suffix characters such as 学, 警, 港 and 澳 at later positions.
        String keys = typed == 0 ? PROVINCES : typed == 1 ? LETTERS : "0123456789" + LETTERS;
        LinearLayout row = null;
        for (int i = 0; i < keys.length(); i++) {
            if (i % 10 == 0) {
                row = new LinearLayout(keyboard.getContext());
                keyboard.addView(row);
            }
            String key = keys.substring(i, i + 1);
            addKey(row, key, () -> controller.type(key));
        }
        row = new LinearLayout(keyboard.getContext());
        keyboard.addView(row);
        addKey(row, "删除", controller::delete);
        addKey(row, "确定", controller::confirm);
    }

    private void addKey(LinearLayout row, String label, Runnable action) {
        Button key = new Button(row.getContext());
        key.setText(label);
        key.setOnClickListener(v -> {
            action.run();
            showKeys();
        });
        row.addView(key, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
}
