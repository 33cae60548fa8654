/*
 * Response model whose data holds a list of drivers, each with an id, a distance and coordinates,
 * and one in-process order with its number, status code and status text. All four types are plain
 * beans with getters and setters only, and none implements Parcelable or Serializable.
 */
package com.zenmetor.carrental.reset.model;

import java.util.List;

public class GetDirverModel extends CommonModel {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Both fields stay null when the JSON omits them.
     */
    public static class DataBean {
        private List<DriversBean> drivers;
        private OrderInProcessBean orderInProcess;

        public void setDrivers(List<DriversBean> drivers) {
            this.drivers = drivers;
        }

        public void setOrderInProcess(OrderInProcessBean orderInProcess) {
            this.orderInProcess = orderInProcess;
        }

        public OrderInProcessBean getOrderInProcess() {
            return orderInProcess;
        }

        public List<DriversBean> getDrivers() {
            return drivers;
        }
    }

    /**
     * The order number is a long here, while DisPatchingOrderModel keeps it as a string; status is
     * a numeric code and statusTxt a separate text.
     */
    public static class OrderInProcessBean {
        private long orderNo;
        private int status;
        private String statusTxt;

        public void setOrderNo(long orderNo) {
            this.orderNo = orderNo;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusTxt(String statusTxt) {
            this.statusTxt = statusTxt;
        }

        public long getOrderNo() {
            return orderNo;
        }

        public String getStatusTxt() {
            return statusTxt;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * The driver id is an int and the distance a double, with no unit fixed here. Unset numeric
     * fields default to zero.
     */
    public static class DriversBean {
        private double distance;
        private int driverId;
        private double lat;
        private double lng;

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setDriverId(int driverId) {
            this.driverId = driverId;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public int getDriverId() {
            return driverId;
        }

        public double getLng() {
            return lng;
        }

        public double getDistance() {
            return distance;
        }

        public double getLat() {
            return lat;
        }
    }
}
