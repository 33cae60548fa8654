/*
 * A Retrofit interface whose one call GETs a house by id as an RxJava Observable.
 */
package com.qx.com2net.test;

import io.reactivex.Observable;

import lombok.NonNull;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface HouseDetailService {
    @GET("/api/v1/house/{id}")
    Observable<HouseDetailBean> getHouseDetail(@Path("id") @NonNull String id);
}
