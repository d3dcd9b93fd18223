/*
 * Holds seven independent nullable Integer counters. Each is read and written only through its own
 * getter and setter pair, with no validation or derived values. Because the fields are boxed, a
 * counter that was never set reads back as null rather than 0, so a caller that unboxes it into an
 * int must check for null first.
 */
package com.teldeto.enterprisep.model.bean;

public class progressCount_Model {
        /**
         * Indexes 1 to 7 are separate fields, not an array, so an eighth counter needs a new field
         * plus its own getter and setter.
         */
        private Integer	progress1;
        private Integer	progress2;
        private Integer	progress3;
        private Integer	progress4;
        private Integer	progress5;
        private Integer	progress6;
        private Integer	progress7;

        public Integer getProgress1() {
            return progress1;
        }

        public void setProgress1(Integer progress1) {
            this.progress1 = progress1;
        }

        public Integer getProgress2() {
            return progress2;
        }

        public void setProgress2(Integer progress2) {
            this.progress2 = progress2;
        }

        public Integer getProgress3() {
            return progress3;
        }

        public void setProgress3(Integer progress3) {
            this.progress3 = progress3;
        }

        public Integer getProgress4() {
            return progress4;
        }

        public void setProgress4(Integer progress4) {
            this.progress4 = progress4;
        }

        public Integer getProgress5() {
            return progress5;
        }

        public void setProgress5(Integer progress5) {
            this.progress5 = progress5;
        }

        public Integer getProgress6() {
            return progress6;
        }

        public void setProgress6(Integer progress6) {
            this.progress6 = progress6;
        }

        public Integer getProgress7() {
            return progress7;
        }

        public void setProgress7(Integer progress7) {
            this.progress7 = progress7;
        }
}
