package com.zenmetor.tools.widgets.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog without title and window background, whose cancel flags and window position are set
 * by its subclass.
 */
public class BaseDialog extends DialogFragment {

    protected boolean outCancleFlag = true;
    protected boolean backCancleFlag = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; a theme of 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    /**
     * Whether a touch outside, and the back key, cancel the dialog.
     */
    public void setOnOutAndBackCancel(Boolean outCancel, Boolean backCancel) {
        // Kept so onStart can apply the outside rule to a dialog not yet created. A null Boolean
        // throws on unboxing.
        outCancleFlag = outCancel;
        backCancleFlag = backCancel;
        // With backCancel false the dialog cannot be cancelled at all, whatever outCancel says.
        setCancelable(backCancel);
        // getDialog() is null before onCreateDialog, so the flag waits for onStart.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(outCancel);
        }
    }

    /**
     * Sets the window's layout when it is shown; subclasses set its size.
     */
    public void setShowPosition(WindowManager.LayoutParams lp) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied here because the dialog exists by now even if the setter ran earlier.
        getDialog().setCanceledOnTouchOutside(outCancleFlag);
        Window window = getDialog().getWindow();
        // A transparent window leaves only the subclass layout visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        setShowPosition(lp);
        // Changes to lp take effect only once written back.
        window.setAttributes(lp);
    }
}
