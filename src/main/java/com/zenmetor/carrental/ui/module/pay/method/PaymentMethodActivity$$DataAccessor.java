/*
 * Copies the four @AutoAccess fields of PaymentMethodActivity between the activity and a Bundle,
 * keyed by field name: saveData writes all of them and getData reads back only the keys that are
 * present.
 */
package com.zenmetor.carrental.ui.module.pay.method;

import android.os.Bundle;

import com.thirtydegreesray.dataautoaccess.DataAutoAccess;
import com.zenmetor.carrental.reset.bean.CouponItemBean;
import com.zenmetor.carrental.reset.model.AliPayModel;
import com.zenmetor.carrental.reset.model.OrderDetailModel;

public class PaymentMethodActivity$$DataAccessor<T extends PaymentMethodActivity>
  implements DataAutoAccess.DataAccessor<T>
{
  /**
   * A missing key leaves that field's current value unchanged; mPayMethod is stored boxed and
   * unboxed here from Integer.
   */
  public void getData(T target, Bundle bundle)
  {
    if (bundle.containsKey("orderBean")) {
      target.orderBean = ((OrderDetailModel)DataAutoAccess.getCastData("orderBean", bundle));
    }
    if (bundle.containsKey("couponBean")) {
      target.couponBean = ((CouponItemBean)DataAutoAccess.getCastData("couponBean", bundle));
    }
    if (bundle.containsKey("mPayMethod")) {
      target.mPayMethod = ((Integer)DataAutoAccess.getCastData("mPayMethod", bundle)).intValue();
    }
    if (bundle.containsKey("unfinishedPay")) {
      target.unfinishedPay = ((AliPayModel)DataAutoAccess.getCastData("unfinishedPay", bundle));
    }
  }
  
  /**
   * Every key is written, including null parcelables, so a later getData finds all four keys.
   */
  public void saveData(T target, Bundle bundle)
  {
    bundle.putParcelable("orderBean", target.orderBean);
    bundle.putParcelable("couponBean", target.couponBean);
    bundle.putInt("mPayMethod", target.mPayMethod);
    bundle.putParcelable("unfinishedPay", target.unfinishedPay);
  }
}
