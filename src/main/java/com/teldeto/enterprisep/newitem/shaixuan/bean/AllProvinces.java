/*
 * Response body for the address filter. Its data object carries a flat list of provinces and a
 * flat list of cities, and each city points to its province through provinceId. Every nested type
 * is Serializable, so the object can be put into an Intent or Bundle. The check flags keep
 * selection state on the items themselves.
 */
package com.teldeto.enterprisep.newitem.shaixuan.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * All provinces and cities for the address filter.
 */
public class AllProvinces extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The lists are flat and separate, not nested.
         */
        private List<Provinces> allProvince;
        /**
         * Cities of every province share this one list; provinceId tells them apart.
         */
        private List<Cities> allCity;

        public List<Provinces> getAllProvince() {
            return allProvince;
        }

        public void setAllProvince(List<Provinces> allProvince) {
            this.allProvince = allProvince;
        }

        public List<Cities> getAllCity() {
            return allCity;
        }

        public void setAllCity(List<Cities> allCity) {
            this.allCity = allCity;
        }
    }

    public static class Provinces implements Serializable {
        private int id;
        private String provinceName;
        /**
         * Selection state only, not part of the server's identity for the province.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    public static class Cities implements Serializable {
        private int id;
        /**
         * Matches Provinces.id; the cities of a province are found by filtering allCity on this
         * value.
         */
        private int provinceId;
        private String cityName;
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
