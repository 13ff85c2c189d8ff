/*
 * Holds a result made of an int code, a message and a list of DataBean entries whose fields are
 * Strings except tj_icon and tq_sort, which are typed Object. Even id, gid, pay_num and the two
 * time fields are Strings, so getters and setters pass text through unchanged and any parsing of
 * numbers or times falls to callers.
 */
package com.tellerel.core.http.bean;

import java.util.List;

public class GameGiftBean {

    private int code;
    /**
     * The list reference is kept and returned as is, and it is null until setData is called.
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

    public static class DataBean {

        private String bgimg;
        private String cardname;
        private String cate;
        private String content;
        private String end_time;
        /**
         * ids are Strings, so compare them with equals, not ==, and note that "7" and "07" are not
         * equal as text.
         */
        private String gid;
        private String gname;
        private String icon;
        private String id;
        /**
         * is_huiyuan and is_pay are Strings that read null when unset, so a test written as
         * "1".equals(value) avoids the NullPointerException that value.equals("1") would throw.
         */
        private String is_huiyuan;
        private String is_pay;
        private String meth;
        /**
         * pay_num has to be parsed, e.g. with Integer.parseInt, before use as a number, and that
         * throws NumberFormatException on "" or on text that is not digits.
         */
        private String pay_num;
        /**
         * start_time and end_time are Strings, so ordering them with compareTo matches time order
         * only when both use the same fixed-width format.
         */
        private String start_time;
        /**
         * tj_icon and tq_sort are the only Object fields here, so callers must check their runtime
         * type before casting.
         */
        private Object tj_icon;
        private Object tq_sort;
        private String tuijian;
        private String type;

        public String getBgimg() {
            return bgimg;
        }

        public String getCardname() {
            return cardname;
        }

        public String getCate() {
            return cate;
        }

        public String getContent() {
            return content;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getGid() {
            return gid;
        }

        public String getGname() {
            return gname;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getIs_huiyuan() {
            return is_huiyuan;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public String getMeth() {
            return meth;
        }

        public String getPay_num() {
            return pay_num;
        }

        public String getStart_time() {
            return start_time;
        }

        public Object getTj_icon() {
            return tj_icon;
        }

        public Object getTq_sort() {
            return tq_sort;
        }

        public String getTuijian() {
            return tuijian;
        }

        public String getType() {
            return type;
        }

        public void setBgimg(String bgimg) {
            this.bgimg = bgimg;
        }

        public void setCardname(String cardname) {
            this.cardname = cardname;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_huiyuan(String is_huiyuan) {
            this.is_huiyuan = is_huiyuan;
        }

        public void setIs_pay(String is_pay) {
            this.is_pay = is_pay;
        }

        public void setMeth(String meth) {
            this.meth = meth;
        }

        public void setPay_num(String pay_num) {
            this.pay_num = pay_num;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setTj_icon(Object tj_icon) {
            this.tj_icon = tj_icon;
        }

        public void setTq_sort(Object tq_sort) {
            this.tq_sort = tq_sort;
        }

        public void setTuijian(String tuijian) {
            this.tuijian = tuijian;
        }

        /**
         * type is stored as the caller passes it, with no check against any set of allowed values.
         */
        public void setType(String type) {
            this.type = type;
        }
    }
}
