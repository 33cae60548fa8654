// Stand-in for parkingwang keyboard's KeyboardInputController: applies the keys to the input view
// and tells the listeners. A plate is complete at 7 characters, or 8 once the lock button has
// switched to a new-energy plate.
package com.parkingwang.keyboard;

import android.util.Log;
import android.widget.Button;

import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;

public class KeyboardInputController {

    public static class ButtonProxyImpl {
        private final Button button;

        public ButtonProxyImpl(Button button) {
            this.button = button;
        }

        public void onNumberTypeChanged(boolean numberType) {
            button.setSelected(numberType);
        }
    }

    private final InputView input;
    private final ArrayList<OnInputChangedListener> listeners = new ArrayList<>();
    private boolean newEnergy;
    private boolean debug;

    KeyboardInputController(InputView input) {
        this.input = input;
    }

    public KeyboardInputController setDebugEnabled(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** The proxy's button switches between ordinary and new-energy plates. */
    public KeyboardInputController bindLockTypeProxy(ButtonProxyImpl proxy) {
        proxy.button.setOnClickListener(v -> {
            newEnergy = !newEnergy;
            proxy.onNumberTypeChanged(newEnergy);
            String number = input.getNumber();
            update(number.substring(0, Math.min(number.length(), maxLength())));
        });
        return this;
    }

    public KeyboardInputController addOnInputChangedListener(OnInputChangedListener listener) {
        listeners.add(listener);
        return this;
    }

    private int maxLength() {
        return newEnergy ? 8 : 7;
    }

    void type(String key) {
        String number = input.getNumber();
        if (number.length() < maxLength()) {
            update(number + key);
        }
    }

    void delete() {
        String number = input.getNumber();
        if (!number.isEmpty()) {
            update(number.substring(0, number.length() - 1));
        }
    }

    void confirm() {
        for (OnInputChangedListener listener : new ArrayList<>(listeners)) {
            listener.onCompleted(input.getNumber(), false);
        }
    }

    private void update(String number) {
        input.updateNumber(number);
        boolean completed = number.length() == maxLength();
        if (debug) {
            Log.d("KeyboardInput", number + (completed ? " (completed)" : ""));
        }
        for (OnInputChangedListener listener : new ArrayList<>(listeners)) {
            listener.onChanged(number, completed);
            if (completed) {
                listener.onCompleted(number, true);
            }
        }
    }
}
