/*
 * Receives the item picked in a BottomChoicesSheet, wrapped in a Bundle.
 */
package com.zenmetor.carrental.ui.widgets.bottomdialog;

import android.os.Bundle;

public interface OnBottomSelectedListener {

    /**
     * 底部弹窗选择事件
     */
    void onBottomSelectedResult(BottomChoicesSheet sheet, Bundle bundle);
}
