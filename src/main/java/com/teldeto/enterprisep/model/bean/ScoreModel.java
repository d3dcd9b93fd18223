/*
 * Response that adds one nested data object to BaseResponse; that object carries an id, four int
 * values named a, m, z and v, and a list of entries each pairing a field code with an int isShow.
 * All three classes are plain fields with accessors, so when a value is never set every int reads
 * 0 and every reference reads null.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class ScoreModel extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when never set rather than an empty list, so a caller iterating it must handle
         * null.
         */
        private List<OtherShowFieldsBean> otherShowFields;
        private String id;
        /**
         * The four single-letter ints are stored as named; this class gives them no meaning beyond
         * storage, and each reads 0 unless set.
         */
        private int a;
        private int m;
        private int z;
        private int v;

        public List<OtherShowFieldsBean> getOtherShowFields() {
            return otherShowFields;
        }

        public void setOtherShowFields(List<OtherShowFieldsBean> otherShowFields) {
            this.otherShowFields = otherShowFields;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getA() {
            return a;
        }

        public void setA(int a) {
            this.a = a;
        }

        public int getM() {
            return m;
        }

        public void setM(int m) {
            this.m = m;
        }

        public int getZ() {
            return z;
        }

        public void setZ(int z) {
            this.z = z;
        }

        public int getV() {
            return v;
        }

        public void setV(int v) {
            this.v = v;
        }

        public static class OtherShowFieldsBean implements Serializable {
            private String fieldCode;
            /**
             * An int, not a boolean, so it holds whatever number is set; nothing here limits it to
             * 0 or 1.
             */
            private int isShow;

            public String getFieldCode() {
                return fieldCode;
            }

            public void setFieldCode(String fieldCode) {
                this.fieldCode = fieldCode;
            }

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }
        }
    }
}
