/*
 * Holds a result made of an int code, a text message and a list of DataBean entries, each of which
 * carries its own list of PinglunBean entries. Data is reached by going from the outer object to
 * getData(), then to each entry's getPinglun(). All three classes are plain mutable holders: every
 * field is private and is read or written only through a matching getter and setter, with no
 * checks and no state shared between instances. Nothing is computed here, and until a setter runs,
 * int and long fields read 0 and references read null.
 */
package com.tellerel.core.http.bean;

import java.util.List;

public class GameDetailBean {

    private int code;
    /**
     * The list is stored and returned as the same reference, so changes made through getData() are
     * seen by every holder of this object; it is null when never set, so check before iterating.
     */
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Being static, a DataBean can be created without an outer GameDetailBean instance; each one
     * is an element of the outer data list.
     */
    public static class DataBean {

        private String fuli_info;
        private int id;
        private String introduce;
        /**
         * A null pinglun and an empty list are different states: null means setPinglun was never
         * called (or was given null), while an empty list means it was set with no entries.
         */
        private List<PinglunBean> pinglun;

        public String getFuli_info() {
            return fuli_info;
        }

        public int getId() {
            return id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public List<PinglunBean> getPinglun() {
            return pinglun;
        }

        public void setFuli_info(String fuli_info) {
            this.fuli_info = fuli_info;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setPinglun(List<PinglunBean> pinglun) {
            this.pinglun = pinglun;
        }

        /**
         * Each instance is one element of a DataBean's pinglun list; the ints gid, pid and uid are
         * plain numbers, and nothing here ties them to any other object.
         */
        public static class PinglunBean {
            private int cai;
            private String content;
            private String face;
            private String fujian;
            private int gid;
            private int id;
            private String imgs;
            private int jiajing;
            private String name;
            private int pid;
            private int pingfen;
            private int status;
            /**
             * time is the only long field, so it can hold values above 2147483647, which would
             * overflow int fields such as zan or cai.
             */
            private long time;
            private int uid;
            private int zan;

            public int getCai() {
                return cai;
            }

            public String getContent() {
                return content;
            }

            public String getFace() {
                return face;
            }

            public String getFujian() {
                return fujian;
            }

            public int getGid() {
                return gid;
            }

            public int getId() {
                return id;
            }

            public String getImgs() {
                return imgs;
            }

            public int getJiajing() {
                return jiajing;
            }

            public String getName() {
                return name;
            }

            public int getPid() {
                return pid;
            }

            public int getPingfen() {
                return pingfen;
            }

            public int getStatus() {
                return status;
            }

            public long getTime() {
                return time;
            }

            public int getUid() {
                return uid;
            }

            public int getZan() {
                return zan;
            }

            public void setCai(int cai) {
                this.cai = cai;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public void setFujian(String fujian) {
                this.fujian = fujian;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public void setJiajing(int jiajing) {
                this.jiajing = jiajing;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public void setPingfen(int pingfen) {
                this.pingfen = pingfen;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * No conversion or range check is applied, so the value kept is exactly what the
             * caller passes, including 0 or a negative number.
             */
            public void setTime(long time) {
                this.time = time;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setZan(int zan) {
                this.zan = zan;
            }
        }
    }
}
