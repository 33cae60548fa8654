/*
 * Callback that LocationService invokes on each tick of its timer thread.
 */
package com.zenmetor.carrental.ui.module.service;

public interface OnTickerListener {

    void onTicker();
}
