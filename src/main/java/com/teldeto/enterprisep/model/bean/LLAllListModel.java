/*
 * Models the posts list answer: a success flag and message around an LLAllData that holds a
 * scrollId string and a list of LLAllList posts. Each post carries many flat string and int fields
 * plus typed lists of LLAllComments and LLAllPraises. A post is filled either through setters or
 * in one step from an LLAllListModelDB, where scalars are copied across and the stored comments
 * and praises are parsed as JSON with Gson into those typed lists. All nested classes are static,
 * and only the comment and praise types are Serializable.
 */
package com.teldeto.enterprisep.model.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.Serializable;
import java.util.List;

/**
 * Answer of the sales-circle list: a page of posts with their comments and likes.
 */
public class LLAllListModel {
    /**
     * No constructor is declared, so success starts false and message and data start null until
     * their setters run.
     */
    private boolean success;
    private String message;
    private LLAllData data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored LLAllData itself; it is null until setData is called, so calling getList
     * on the result before then throws NullPointerException.
     */
    public LLAllData getData() {
        return data;
    }

    public void setData(LLAllData data) {
        this.data = data;
    }

    /**
     * Static nested, so it is created without an outer LLAllListModel; its two fields are
     * independent and both start null.
     */
    public static class LLAllData {
        /**
         * scrollId is kept as the string it was given; nothing in these classes reads, parses or
         * changes it.
         */
        private String scrollId;
        private List<LLAllList> list;

        public String getScrollId() {
            return scrollId;
        }

        public void setScrollId(String scrollId) {
            this.scrollId = scrollId;
        }

        /**
         * Returns the list by reference, not a copy, so adding or removing posts through it
         * changes this LLAllData directly.
         */
        public List<LLAllList> getList() {
            return list;
        }

        public void setList(List<LLAllList> list) {
            this.list = list;
        }

        /**
         * One post as flat fields covering ids, author and customer details, text and record data,
         * location data and two nested lists. Most values are strings kept exactly as given;
         * direction, duration, locationType and contactType are ints and read 0 when never set,
         * which looks the same as an explicit zero.
         */
        public static class LLAllList {
            private String id;
            private String userId;
            private String headImg;
            private String name;
            private String department;
            private String customerName;
            /**
             * customerId is a string like the other ids, so no numeric format or range is checked
             * when it is set.
             */
            private String customerId;
            private String customerPhone;
            private String customerCompany;
            private String progress;
            private String tipName;
            /**
             * time, startTime and endTime are plain strings; nothing here parses them as dates or
             * checks that the start comes before the end.
             */
            private String time;
            private String dataType;
            private String remark;
            private String praiseType;
            /**
             * comments and praises are typed lists: the constructor taking a db object fills them
             * by JSON parsing, while the setters take ready lists directly.
             */
            private List<LLAllComments> comments;
            private List<LLAllPraises> praises;
            private String content;
            private int direction;
            private String recordUrl;
            private int duration;
            private String wechatId;
            private String talker;
            private String friendName;
            private String startTime;
            private String endTime;
            private String send;
            private String receive;
            private String numCount;
            private String sensitiveWord;
            private String keyword;
            private String isSend;
            private String lastActiion;
            private String fileUrl;
            private String recodeType;
            private String types;
            private String title;
            private String text;
            private String topic;
            private int locationType;
            private String location;
            private String companyAddress;
            private String outLocation;
            private String longitude;
            private String latitude;
            private String buildName;
            private String companyName;
            private String modify;
            private int contactType;
            /**
             * loctype is a string and locationType an int; they are separate fields, and nothing
             * here links their values.
             */
            private String loctype;

            /**
             * Leaves every field at its default, null for objects and 0 for ints, so a post built
             * this way is filled through setters.
             */
            public LLAllList() {
            }

            /**
             * Copies each scalar from db by calling its getter, so a null db throws
             * NullPointerException at the first call. The two lists are rebuilt by parsing, so the
             * post holds newly created comment and praise objects rather than objects shared with
             * db.
             */
            public LLAllList(LLAllListModelDB db) {
                this.id = db.getId();
                this.userId = db.getUserId();
                this.headImg = db.getHeadImg();
                this.name = db.getName();
                this.department = db.getDepartment();
                this.customerName = db.getCustomerName();
                this.customerId = db.getCustomerId();
                this.customerPhone = db.getCustomerPhone();
                this.customerCompany = db.getCustomerCompany();
                this.progress = db.getProgress();
                this.tipName = db.getTipName();
                this.time = db.getTime();
                this.dataType = db.getDataType();
                this.remark = db.getRemark();
                this.praiseType = db.getPraiseType();
                // The anonymous TypeToken subclass keeps the generic type List<LLAllComments> at
                // runtime, so Gson creates LLAllComments elements; with a raw List it would create
                // generic map objects instead. For example, a stored value
                // [{"id":"7","username":"u1","content":"ok"}] gives one comment with id "7",
                // username "u1" and content "ok", while userId and replayUserName stay null. Text
                // that is not valid JSON makes Gson throw JsonSyntaxException, which aborts the
                // whole constructor.
                this.comments = new Gson().fromJson(db.getComments(), new TypeToken<List<LLAllComments>>() {}.getType());
                // Praises are parsed the same way: a stored [{"username":"u1"},{"username":"u2"}]
                // becomes two LLAllPraises in that order, and any JSON keys that LLAllPraises
                // lacks are ignored by Gson.
                this.praises = new Gson().fromJson(db.getPraises(), new TypeToken<List<LLAllPraises>>() {}.getType());
                this.content = db.getContent();
                this.direction = db.getDirection();
                this.recordUrl = db.getRecordUrl();
                this.duration = db.getDuration();
                this.wechatId = db.getWechatId();
                this.talker = db.getTalker();
                this.friendName = db.getFriendName();
                this.startTime = db.getStartTime();
                this.endTime = db.getEndTime();
                this.send = db.getSend();
                this.receive = db.getReceive();
                this.numCount = db.getNumCount();
                this.sensitiveWord = db.getSensitiveWord();
                this.keyword = db.getKeyword();
                this.isSend = db.getIsSend();
                this.lastActiion = db.getLastActiion();
                this.fileUrl = db.getFileUrl();
                this.recodeType = db.getRecodeType();
                this.types = db.getTypes();
                this.title = db.getTitle();
                this.text = db.getText();
                this.topic = db.getTopic();
                this.locationType = db.getLocationType();
                this.location = db.getLocation();
                this.companyAddress = db.getCompanyAddress();
                this.outLocation = db.getOutLocation();
                this.longitude = db.getLongitude();
                this.latitude = db.getLatitude();
                this.buildName = db.getBuildName();
                this.companyName = db.getCompanyName();
                this.modify = db.getModify();
                this.contactType = db.getContactType();
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDepartment() {
                return department;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getCustomerPhone() {
                return customerPhone;
            }

            public void setCustomerPhone(String customerPhone) {
                this.customerPhone = customerPhone;
            }

            public String getCustomerCompany() {
                return customerCompany;
            }

            public void setCustomerCompany(String customerCompany) {
                this.customerCompany = customerCompany;
            }

            public String getProgress() {
                return progress;
            }

            public void setProgress(String progress) {
                this.progress = progress;
            }

            public String getTipName() {
                return tipName;
            }

            public void setTipName(String tipName) {
                this.tipName = tipName;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getDataType() {
                return dataType;
            }

            public void setDataType(String dataType) {
                this.dataType = dataType;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getPraiseType() {
                return praiseType;
            }

            public void setPraiseType(String praiseType) {
                this.praiseType = praiseType;
            }

            /**
             * Returns the comments list itself, so a caller that appends a comment through it
             * changes this post directly; it is null when never set.
             */
            public List<LLAllComments> getComments() {
                return comments;
            }

            /**
             * Stores the given list by reference, so later changes the caller makes to that list
             * show up in this post.
             */
            public void setComments(List<LLAllComments> comments) {
                this.comments = comments;
            }

            /**
             * Like comments, the praises list is returned without a copy and is null if never set.
             */
            public List<LLAllPraises> getPraises() {
                return praises;
            }

            public void setPraises(List<LLAllPraises> praises) {
                this.praises = praises;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Returns the raw int direction code; no mapping to a name or range check happens
             * here.
             */
            public int getDirection() {
                return direction;
            }

            public void setDirection(int direction) {
                this.direction = direction;
            }

            public String getRecordUrl() {
                return recordUrl;
            }

            public void setRecordUrl(String recordUrl) {
                this.recordUrl = recordUrl;
            }

            /**
             * duration is returned as an int in whatever unit the source supplied; nothing here
             * converts it.
             */
            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public String getWechatId() {
                return wechatId;
            }

            public void setWechatId(String wechatId) {
                this.wechatId = wechatId;
            }

            public String getTalker() {
                return talker;
            }

            public void setTalker(String talker) {
                this.talker = talker;
            }

            public String getFriendName() {
                return friendName;
            }

            public void setFriendName(String friendName) {
                this.friendName = friendName;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getSend() {
                return send;
            }

            public void setSend(String send) {
                this.send = send;
            }

            public String getReceive() {
                return receive;
            }

            public void setReceive(String receive) {
                this.receive = receive;
            }

            public String getNumCount() {
                return numCount;
            }

            public void setNumCount(String numCount) {
                this.numCount = numCount;
            }

            public String getSensitiveWord() {
                return sensitiveWord;
            }

            public void setSensitiveWord(String sensitiveWord) {
                this.sensitiveWord = sensitiveWord;
            }

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public String getIsSend() {
                return isSend;
            }

            public void setIsSend(String isSend) {
                this.isSend = isSend;
            }

            /**
             * Under Gson's default field-name mapping, a JSON key fills this field only if it is
             * spelled lastActiion exactly as the field is.
             */
            public String getLastActiion() {
                return lastActiion;
            }

            public void setLastActiion(String lastActiion) {
                this.lastActiion = lastActiion;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            /**
             * The same spelling rule applies here: a name-based mapping reaches this field only
             * through the key recodeType.
             */
            public String getRecodeType() {
                return recodeType;
            }

            public void setRecodeType(String recodeType) {
                this.recodeType = recodeType;
            }

            public String getTypes() {
                return types;
            }

            public void setTypes(String types) {
                this.types = types;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getTopic() {
                return topic;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }

            public int getLocationType() {
                return locationType;
            }

            public void setLocationType(int locationType) {
                this.locationType = locationType;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getCompanyAddress() {
                return companyAddress;
            }

            public void setCompanyAddress(String companyAddress) {
                this.companyAddress = companyAddress;
            }

            public String getOutLocation() {
                return outLocation;
            }

            public void setOutLocation(String outLocation) {
                this.outLocation = outLocation;
            }

            /**
             * longitude and latitude are kept as strings, not numbers, so no format or range is
             * checked when they are set.
             */
            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getBuildName() {
                return buildName;
            }

            public void setBuildName(String buildName) {
                this.buildName = buildName;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getModify() {
                return modify;
            }

            public void setModify(String modify) {
                this.modify = modify;
            }

            public int getContactType() {
                return contactType;
            }

            public void setContactType(int contactType) {
                this.contactType = contactType;
            }

            public String getLoctype() {
                return loctype;
            }

            public void setLoctype(String loctype) {
                this.loctype = loctype;
            }

            /**
             * Static nested and Serializable with only String fields, so a comment can go through
             * Java serialization; with no declared serialVersionUID, changing its fields changes
             * the derived version. Instances come from the Gson parse in the db constructor or
             * from setters.
             */
            public static class LLAllComments implements Serializable {
                private String id;
                private String userId;
                private String username;
                /**
                 * replayUserName is stored as given and may be null; a name-based JSON mapping
                 * needs that exact key spelling to fill it.
                 */
                private String replayUserName;
                private String content;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getReplayUserName() {
                    return replayUserName;
                }

                public void setReplayUserName(String replayUserName) {
                    this.replayUserName = replayUserName;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }

            /**
             * Serializable holder with a single username per praise; a praise list built by the db
             * constructor holds one of these for each JSON element.
             */
            public static class LLAllPraises implements Serializable {
                private String username;

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }
        }
    }
}
