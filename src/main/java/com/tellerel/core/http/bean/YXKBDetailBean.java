/*
 * Holds a response with a boxed Integer code, a message, a type string and a list of DataBean
 * entries, all as plain mutable data with getters and setters only. In DataBean, imgs is a
 * List<String>, and the shoucang-related values are three separate fields, so updating one leaves
 * the others unchanged.
 */
package com.tellerel.core.http.bean;

import java.util.List;

public class YXKBDetailBean {

    /**
     * Integer, so an unset code is null. Comparing it with == against another Integer compares
     * references, while equals or unboxing compares values.
     */
    private Integer code;
    private String message;
    private String type;
    private List<DataBean> data;

    public Integer getCode ( ) {
        return code;
    }

    public void setCode ( Integer code ) {
        this.code = code;
    }

    public String getMessage ( ) {
        return message;
    }

    public void setMessage ( String message ) {
        this.message = message;
    }

    public String getType ( ) {
        return type;
    }

    public void setType ( String type ) {
        this.type = type;
    }

    /**
     * Returns the stored list reference itself, so changes through the result affect this bean.
     */
    public List<DataBean> getData ( ) {
        return data;
    }

    public void setData ( List<DataBean> data ) {
        this.data = data;
    }

    public static class DataBean {
        private Integer id;
        private String name;
        private String tj_icon;
        private String introduce;
        private String fuli_info;
        /**
         * A List<String>, unlike the single String imgs in the other beans. It is null until
         * setImgs runs, and the same list object is shared with whoever set it.
         */
        private List<String> imgs;
        /**
         * is_shoucang (Integer), shoucang (String) and shoucang_id (Integer) are independent.
         * Setting one never updates the others.
         */
        private Integer is_shoucang;
        private String shoucang;
        private Integer shoucang_id;

        public String getFuli_info() {
            return fuli_info;
        }

        public void setFuli_info(String fuli_info) {
            this.fuli_info = fuli_info;
        }

        public Integer getId ( ) {
            return id;
        }

        public void setId ( Integer id ) {
            this.id = id;
        }

        public String getName ( ) {
            return name;
        }

        public void setName ( String name ) {
            this.name = name;
        }

        public String getTj_icon ( ) {
            return tj_icon;
        }

        public void setTj_icon ( String tj_icon ) {
            this.tj_icon = tj_icon;
        }

        public String getIntroduce ( ) {
            return introduce;
        }

        public void setIntroduce ( String introduce ) {
            this.introduce = introduce;
        }

        /**
         * Returns the same list object passed to setImgs, so adding to it changes the bean's
         * contents.
         */
        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        /**
         * May return null. Unboxing it to an int without a check throws a NullPointerException.
         */
        public Integer getIs_shoucang ( ) {
            return is_shoucang;
        }

        public void setIs_shoucang ( Integer is_shoucang ) {
            this.is_shoucang = is_shoucang;
        }

        public String getShoucang ( ) {
            return shoucang;
        }

        public void setShoucang ( String shoucang ) {
            this.shoucang = shoucang;
        }

        /**
         * Returns null when shoucang_id was never set.
         */
        public Integer getShoucang_id() {
            return shoucang_id;
        }

        public void setShoucang_id(Integer shoucang_id) {
            this.shoucang_id = shoucang_id;
        }
    }

}
