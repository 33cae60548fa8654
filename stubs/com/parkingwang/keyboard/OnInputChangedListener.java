// Stand-in for parkingwang keyboard's OnInputChangedListener.
package com.parkingwang.keyboard;

public interface OnInputChangedListener {
    /** The number changed; isCompleted when it has a plate's full length. */
    void onChanged(String number, boolean isCompleted);

    /** The number reached its full length (isAutoCompleted) or the confirm key was pressed. */
    void onCompleted(String number, boolean isAutoCompleted);
}
