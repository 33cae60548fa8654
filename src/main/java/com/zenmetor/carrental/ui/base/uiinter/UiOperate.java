package com.zenmetor.carrental.ui.base.uiinter;

import com.zenmetor.carrental.ui.base.recycler.KKView;

/**
 * Receives the operations an item view hands to the screen that shows it.
 */
public interface UiOperate {

    /**
     * token tells which operation this is; operate carries the item type and the value handed
     * over.
     */
    void operate(Token token, Operate operate);

    /**
     * Tells one operation from another.
     */
    interface Token {
    }

    /**
     * A plain holder: type is the kind of item that sent it, transfer whatever goes with it.
     */
    class Operate {
        private KKView.ViewBindObjType type;
        private Object transfer;

        public KKView.ViewBindObjType getType() {
            return type;
        }

        public void setType(KKView.ViewBindObjType type) {
            this.type = type;
        }

        public Object getTransfer() {
            return transfer;
        }

        public void setTransfer(Object transfer) {
            this.transfer = transfer;
        }
    }
}
