/*
 * Holds a result made of an int code, a text field named msg rather than message, and a list of
 * DataBean entries. Each DataBean is a flat record of thirty private fields with one getter and
 * one setter apiece; the setters store values unchanged and the getters return them as stored.
 * Fields typed Object accept any value, so their declared type tells a reader nothing, and the
 * runtime type must be tested before use. No field is derived from another, and no method depends
 * on another having been called first.
 */
package com.tellerel.core.http.bean;

import java.util.List;

public class GameDetailsImgBean {

    private int code;
    /**
     * The same list reference goes in through setData and comes out of getData, with no copy; it
     * is null until setData runs.
     */
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private int abgame;
        /**
         * getBig_type() returns whatever object was stored, so a cast without an instanceof test
         * throws ClassCastException when the stored type differs, for example casting a String to
         * Integer.
         */
        private Object big_type;
        private Object bofang;
        private int class_id;
        private Object content;
        private Object description;
        private Object end_time;
        private Object hdurl;
        private String home;
        /**
         * hot is a String while zan is an int, so hot orders by text: "10".compareTo("9") is
         * negative even though 10 is greater than 9.
         */
        private String hot;
        private int id;
        private String image;
        private Object image2;
        private Object image3;
        private Object image_small;
        /**
         * is_best is an Object while is_image, is_jinghua, is_retie and is_slide are ints that
         * default to 0, so only is_best needs a type check before it can be read as a number.
         */
        private Object is_best;
        private int is_image;
        private int is_jinghua;
        private int is_retie;
        private int is_slide;
        private Object keywords;
        /**
         * pingfen here is an Object, unlike the int pingfen in GameDetailBean's PinglunBean, so no
         * numeric range or default applies; it reads null until set.
         */
        private Object pingfen;
        private Object small_type;
        private Object sort;
        /**
         * time is an Object here, unlike the long time in GameDetailBean's PinglunBean, so
         * comparing or sorting by it needs a type check first.
         */
        private Object time;
        private String title;
        private int type;
        private Object video;
        private Object videourl;
        private int zan;

        public int getAbgame() {
            return abgame;
        }

        public Object getBig_type() {
            return big_type;
        }

        public Object getBofang() {
            return bofang;
        }

        public int getClass_id() {
            return class_id;
        }

        public Object getContent() {
            return content;
        }

        public Object getDescription() {
            return description;
        }

        public Object getEnd_time() {
            return end_time;
        }

        public Object getHdurl() {
            return hdurl;
        }

        public String getHome() {
            return home;
        }

        public String getHot() {
            return hot;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public Object getImage2() {
            return image2;
        }

        public Object getImage3() {
            return image3;
        }

        public Object getImage_small() {
            return image_small;
        }

        public Object getIs_best() {
            return is_best;
        }

        public int getIs_image() {
            return is_image;
        }

        public int getIs_jinghua() {
            return is_jinghua;
        }

        public int getIs_retie() {
            return is_retie;
        }

        public int getIs_slide() {
            return is_slide;
        }

        public Object getKeywords() {
            return keywords;
        }

        public Object getPingfen() {
            return pingfen;
        }

        public Object getSmall_type() {
            return small_type;
        }

        public Object getSort() {
            return sort;
        }

        public Object getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public Object getVideo() {
            return video;
        }

        public Object getVideourl() {
            return videourl;
        }

        public int getZan() {
            return zan;
        }

        public void setAbgame(int abgame) {
            this.abgame = abgame;
        }

        /**
         * Any object, including null, is accepted and kept as the same reference.
         */
        public void setBig_type(Object big_type) {
            this.big_type = big_type;
        }

        public void setBofang(Object bofang) {
            this.bofang = bofang;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setEnd_time(Object end_time) {
            this.end_time = end_time;
        }

        public void setHdurl(Object hdurl) {
            this.hdurl = hdurl;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImage2(Object image2) {
            this.image2 = image2;
        }

        public void setImage3(Object image3) {
            this.image3 = image3;
        }

        public void setImage_small(Object image_small) {
            this.image_small = image_small;
        }

        public void setIs_best(Object is_best) {
            this.is_best = is_best;
        }

        public void setIs_image(int is_image) {
            this.is_image = is_image;
        }

        public void setIs_jinghua(int is_jinghua) {
            this.is_jinghua = is_jinghua;
        }

        public void setIs_retie(int is_retie) {
            this.is_retie = is_retie;
        }

        public void setIs_slide(int is_slide) {
            this.is_slide = is_slide;
        }

        public void setKeywords(Object keywords) {
            this.keywords = keywords;
        }

        public void setPingfen(Object pingfen) {
            this.pingfen = pingfen;
        }

        public void setSmall_type(Object small_type) {
            this.small_type = small_type;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        /**
         * As with the other Object setters, nothing checks that successive calls store values of
         * the same type.
         */
        public void setTime(Object time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideo(Object video) {
            this.video = video;
        }

        public void setVideourl(Object videourl) {
            this.videourl = videourl;
        }

        /**
         * The value is stored as given; negative counts are not rejected.
         */
        public void setZan(int zan) {
            this.zan = zan;
        }
    }
}
