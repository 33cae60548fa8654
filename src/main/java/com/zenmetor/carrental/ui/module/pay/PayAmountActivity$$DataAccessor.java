/*
 * Copies the activity's three parcelable fields out of a Bundle and back into one, under the keys
 * orderBean, itemBean and unfinishedPay. getData runs when the activity is created and saveData
 * when its state is saved, so the key sets of the two methods must stay matched.
 */
package com.zenmetor.carrental.ui.module.pay;

import android.os.Bundle;

import com.thirtydegreesray.dataautoaccess.DataAutoAccess;
import com.zenmetor.carrental.reset.bean.CouponItemBean;
import com.zenmetor.carrental.reset.model.AliPayModel;
import com.zenmetor.carrental.reset.model.OrderDetailModel;

public class PayAmountActivity$$DataAccessor<T extends PayAmountActivity> implements DataAutoAccess.DataAccessor<T> {
  @Override public void getData(T targetObj, Bundle data) {
    // Each field is set only when its key is present, so a missing key leaves the field as it was,
    // for example null on a fresh instance.
    if (data.containsKey("orderBean")) {
      targetObj.orderBean = (OrderDetailModel) DataAutoAccess.getCastData("orderBean", data);
    }
    if (data.containsKey("itemBean")) {
      targetObj.itemBean = (CouponItemBean) DataAutoAccess.getCastData("itemBean", data);
    }
    if (data.containsKey("unfinishedPay")) {
      targetObj.unfinishedPay = (AliPayModel) DataAutoAccess.getCastData("unfinishedPay", data);
    }
  }

  @Override public void saveData(T targetObj, Bundle data) {
    data.putParcelable("orderBean", targetObj.orderBean);
    data.putParcelable("itemBean", targetObj.itemBean);
    data.putParcelable("unfinishedPay", targetObj.unfinishedPay);
  }
}
