// Stand-in for parkingwang keyboard's InputView: a field showing the plate number typed so far.
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class InputView extends TextView {

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateNumber(String number) {
        setText(number);
    }

    public String getNumber() {
        return getText().toString();
    }
}
