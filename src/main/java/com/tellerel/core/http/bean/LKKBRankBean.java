/*
 * Holds an int code, a message and a list of DataBean items, each with its own id, name, image
 * links, type fields, a double point, a boolean zan flag and a sort number. The getters and
 * setters only read and replace fields. Nothing is validated or copied, and list fields stay null
 * until set.
 */
package com.tellerel.core.http.bean;

import java.util.List;

/**
 * Getters return the stored list and setters keep the caller's references.
 */
public class LKKBRankBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String image;
        private String icon;
        private String tj_icon;
        private String type;
        private int type1;
        private String time;
        private String introduce;
        /**
         * A double that defaults to 0.0 when never set.
         */
        private double point;
        /**
         * A boolean here, so its accessor is named isZan rather than getZan.
         */
        private boolean zan;
        private int sort;
        /**
         * Null until setImgs is called.
         */
        private List<String> imgs;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPoint() {
            return point;
        }

        public void setPoint(double point) {
            this.point = point;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTj_icon() {
            return tj_icon;
        }

        public void setTj_icon(String tj_icon) {
            this.tj_icon = tj_icon;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getType1() {
            return type1;
        }

        public void setType1(int type1) {
            this.type1 = type1;
        }

        /**
         * Returns false both when the flag was set false and when it was never set.
         */
        public boolean isZan() {
            return zan;
        }

        public void setZan(boolean zan) {
            this.zan = zan;
        }
    }
}
