/*
 * Models a reply that, like LiuYanResponse, keeps its own _code and _msg instead of extending
 * BaseResponse, with _data typed as a list of DataBean entries. The data nests three levels deep:
 * each DataBean has a recordCustomerList of RecordCustomerListBean, and each of those has a
 * recordCustomerProjectList of RecordCustomerProjectListBean. DataBean also holds two fields with
 * initializers, isZhankai and retaBarCount, which start at false and 0. All accessors store and
 * return references directly, so a list obtained from a getter is the live list inside the bean.
 */
package com.teldeto.enterprisep.model.response;

import java.util.List;

public class MyKehuResponse {

    private String _code;
    private String _msg;
    /**
     * _data stays null until set_data is called, so iterating get_data() without a null check
     * throws a NullPointerException when nothing was set.
     */
    private List<DataBean> _data;

    public String get_code() {
        return _code;
    }

    public void set_code(String code) {
        this._code = code;
    }

    public String get_msg() {
        return _msg;
    }

    public void set_msg(String msg) {
        this._msg = msg;
    }

    public List<DataBean> get_data() {
        return _data;
    }

    public void set_data(List<DataBean> data) {
        this._data = data;
    }

    /**
     * One entry in _data. Its fields mix String values, such as id and the time fields, with int
     * values such as pushtype, isread and isvalid. The ints read as 0 whenever they were never
     * set, so a 0 cannot be told apart from a missing value.
     */
    public static class DataBean {

        private String id;
        private int pushtype;
        private String pushuseroa;
        private String pushuserid;
        private String pushtitle;
        private String pushcontent;
        /**
         * pushtime, readtime and createtime are kept as raw text. No parsing or ordering happens
         * in this class, so comparing them requires the caller to parse them first.
         */
        private String pushtime;
        private int isread;
        private String readtime;
        private String createtime;
        private int isvalid;
        private List<RecordCustomerListBean> recordCustomerList;
        /**
         * The initializer runs whenever the bean is built through its implicit no-argument
         * constructor, so a new entry starts at false unless a setter or mapper overwrites it.
         */
        private boolean isZhankai = false;//是否是展开状态
        /**
         * retaBarCount is a float starting at 0. This class never derives it from the score
         * fields, so it changes only through setRetaBarCount.
         */
        private float retaBarCount = 0;

        public float getRetaBarCount() {
            return retaBarCount;
        }

        public void setRetaBarCount(float retaBarCount) {
            this.retaBarCount = retaBarCount;
        }

        /**
         * The accessors drop the is prefix, so the bean property is zhankai while the field is
         * isZhankai. A tool that maps by property name and one that maps by field name therefore
         * see different keys.
         */
        public boolean isZhankai() {
            return isZhankai;
        }

        public void setZhankai(boolean zhankai) {
            isZhankai = zhankai;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getPushtype() {
            return pushtype;
        }

        public void setPushtype(int pushtype) {
            this.pushtype = pushtype;
        }

        public String getPushuseroa() {
            return pushuseroa;
        }

        public void setPushuseroa(String pushuseroa) {
            this.pushuseroa = pushuseroa;
        }

        public String getPushuserid() {
            return pushuserid;
        }

        public void setPushuserid(String pushuserid) {
            this.pushuserid = pushuserid;
        }

        public String getPushtitle() {
            return pushtitle;
        }

        public void setPushtitle(String pushtitle) {
            this.pushtitle = pushtitle;
        }

        public String getPushcontent() {
            return pushcontent;
        }

        public void setPushcontent(String pushcontent) {
            this.pushcontent = pushcontent;
        }

        public String getPushtime() {
            return pushtime;
        }

        public void setPushtime(String pushtime) {
            this.pushtime = pushtime;
        }

        public int getIsread() {
            return isread;
        }

        public void setIsread(int isread) {
            this.isread = isread;
        }

        public String getReadtime() {
            return readtime;
        }

        public void setReadtime(String readtime) {
            this.readtime = readtime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(int isvalid) {
            this.isvalid = isvalid;
        }

        /**
         * Returns the stored list itself, or null; adding to or removing from the result changes
         * this entry.
         */
        public List<RecordCustomerListBean> getRecordCustomerList() {
            return recordCustomerList;
        }

        public void setRecordCustomerList(List<RecordCustomerListBean> recordCustomerList) {
            this.recordCustomerList = recordCustomerList;
        }

        /**
         * One row of recordCustomerList. For both will and ability it holds a numeric score and a
         * separate display string: willscore with willScoreShow, and abilityscore with
         * abilityScoreShow. The setters are independent, so changing a score does not refresh its
         * display text.
         */
        public static class RecordCustomerListBean {

            /**
             * id and recordid are Strings while customerid and umpsid are ints, so the ints
             * default to 0 when unset and the Strings to null.
             */
            private String id;
            private String recordid;
            private int customerid;
            private String customername;
            private String customerposition;
            private String customercompanyname;
            private String customerphone;
            private String createtime;
            /**
             * willscore is a primitive double, so an unset value reads as 0.0, which looks the
             * same as a real score of zero.
             */
            private double willscore;
            private String willScoreShow;
            private double abilityscore;
            private String abilityScoreShow;
            private int umpsid;
            /**
             * customerPhoneKey is held beside customerphone as its own field; this class never
             * derives one from the other.
             */
            private String customerPhoneKey;
            private List<RecordCustomerProjectListBean> recordCustomerProjectList;



            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRecordid() {
                return recordid;
            }

            public void setRecordid(String recordid) {
                this.recordid = recordid;
            }

            public int getCustomerid() {
                return customerid;
            }

            public void setCustomerid(int customerid) {
                this.customerid = customerid;
            }

            public String getCustomername() {
                return customername;
            }

            public void setCustomername(String customername) {
                this.customername = customername;
            }

            public String getCustomerposition() {
                return customerposition;
            }

            public void setCustomerposition(String customerposition) {
                this.customerposition = customerposition;
            }

            public String getCustomercompanyname() {
                return customercompanyname;
            }

            public void setCustomercompanyname(String customercompanyname) {
                this.customercompanyname = customercompanyname;
            }

            public String getCustomerphone() {
                return customerphone;
            }

            public void setCustomerphone(String customerphone) {
                this.customerphone = customerphone;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }


            public double getWillscore() {
                return willscore;
            }

            public void setWillscore(double willscore) {
                this.willscore = willscore;
            }

            public String getWillScoreShow() {
                return willScoreShow;
            }

            public void setWillScoreShow(String willScoreShow) {
                this.willScoreShow = willScoreShow;
            }

            public double getAbilityscore() {
                return abilityscore;
            }

            public void setAbilityscore(double abilityscore) {
                this.abilityscore = abilityscore;
            }

            public String getAbilityScoreShow() {
                return abilityScoreShow;
            }

            public void setAbilityScoreShow(String abilityScoreShow) {
                this.abilityScoreShow = abilityScoreShow;
            }

            public int getUmpsid() {
                return umpsid;
            }

            public void setUmpsid(int umpsid) {
                this.umpsid = umpsid;
            }

            public String getCustomerPhoneKey() {
                return customerPhoneKey;
            }

            public void setCustomerPhoneKey(String customerPhoneKey) {
                this.customerPhoneKey = customerPhoneKey;
            }

            /**
             * Returns the stored project list itself, or null when none was set, so callers
             * looping over it must check for null first.
             */
            public List<RecordCustomerProjectListBean> getRecordCustomerProjectList() {
                return recordCustomerProjectList;
            }

            public void setRecordCustomerProjectList(List<RecordCustomerProjectListBean> recordCustomerProjectList) {
                this.recordCustomerProjectList = recordCustomerProjectList;
            }

            /**
             * One row of recordCustomerProjectList. Its id is an int, unlike the String ids of the
             * two outer beans. recordcustomerid is a String, so comparing it with
             * RecordCustomerListBean.getId(), also a String, needs equals rather than ==.
             */
            public static class RecordCustomerProjectListBean {

                private int id;
                private String recordcustomerid;
                /**
                 * umpsid appears here as well as in RecordCustomerListBean; the two are separate
                 * fields and nothing keeps them equal.
                 */
                private int umpsid;
                private int projectid;
                private String projectname;
                /**
                 * The four scores are doubles that default to 0.0. totalscore is stored as given,
                 * and this class does not compute it from willscore, abilityscore and
                 * preferencescore.
                 */
                private double willscore;
                private double abilityscore;
                private double preferencescore;
                private double totalscore;
                private String createtime;


                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getRecordcustomerid() {
                    return recordcustomerid;
                }

                public void setRecordcustomerid(String recordcustomerid) {
                    this.recordcustomerid = recordcustomerid;
                }

                public int getUmpsid() {
                    return umpsid;
                }

                public void setUmpsid(int umpsid) {
                    this.umpsid = umpsid;
                }

                public int getProjectid() {
                    return projectid;
                }

                public void setProjectid(int projectid) {
                    this.projectid = projectid;
                }

                public String getProjectname() {
                    return projectname;
                }

                public void setProjectname(String projectname) {
                    this.projectname = projectname;
                }

                public double getWillscore() {
                    return willscore;
                }

                public void setWillscore(double willscore) {
                    this.willscore = willscore;
                }

                public double getAbilityscore() {
                    return abilityscore;
                }

                public void setAbilityscore(double abilityscore) {
                    this.abilityscore = abilityscore;
                }

                public double getPreferencescore() {
                    return preferencescore;
                }

                public void setPreferencescore(double preferencescore) {
                    this.preferencescore = preferencescore;
                }

                public double getTotalscore() {
                    return totalscore;
                }

                public void setTotalscore(double totalscore) {
                    this.totalscore = totalscore;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }
            }
        }
    }
}
