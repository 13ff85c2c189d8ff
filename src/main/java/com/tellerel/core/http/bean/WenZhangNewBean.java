/*
 * Holds a code, a message and a list of DataBean records as plain mutable data, with no logic
 * beyond getters and setters. DataBean uses boxed Integer for its numeric fields, so each one
 * reads as null until set. It also types many fields as Object, which leaves any cast or type
 * check to the caller.
 */
package com.tellerel.core.http.bean;

import java.util.List;

public class WenZhangNewBean {

    /**
     * Primitive int, so an unset code reads as 0. This differs from the Integer code in
     * YXKBDetailBean, which reads as null.
     */
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list reference, not a copy. It is null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every numeric field here is a boxed Integer. Assigning one of the getters' results to an int
     * while it is null throws a NullPointerException, so compare with null first.
     */
    public static class DataBean {

        /**
         * Integer rather than int, so an unset value is null, not 0.
         */
        private Integer abgame;
        /**
         * Object-typed fields such as big_type, bofang, description and hdurl accept any value. A
         * caller must use instanceof before casting, or a wrong guess throws ClassCastException.
         */
        private Object big_type;
        private Object bofang;
        private Integer class_id;
        private String content;
        private Object description;
        private Object end_time;
        private Object hdurl;
        private String home;
        private String hot;
        private Integer id;
        private String image;
        private Object image2;
        private Object image3;
        private Object image_small;
        private Object is_best;
        private Integer is_image;
        private Integer is_jinghua;
        private Integer is_retie;
        private Integer is_slide;
        private Object keywords;
        private Object pingfen;
        private Object small_type;
        private Integer sort;
        /**
         * time is an Integer here, whereas DetailsBean in WAWGameDetailsBean stores time as a
         * String. Moving a value between them needs explicit conversion.
         */
        private Integer time;
        private String title;
        private Integer type;
        private Object video;
        private Object videourl;
        private Integer zan;

        public Integer getAbgame() {
            return abgame;
        }

        public void setAbgame(Integer abgame) {
            this.abgame = abgame;
        }

        public Object getBig_type() {
            return big_type;
        }

        public void setBig_type(Object big_type) {
            this.big_type = big_type;
        }

        public Object getBofang() {
            return bofang;
        }

        public void setBofang(Object bofang) {
            this.bofang = bofang;
        }

        public Integer getClass_id() {
            return class_id;
        }

        public void setClass_id(Integer class_id) {
            this.class_id = class_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public Object getEnd_time() {
            return end_time;
        }

        public void setEnd_time(Object end_time) {
            this.end_time = end_time;
        }

        public Object getHdurl() {
            return hdurl;
        }

        public void setHdurl(Object hdurl) {
            this.hdurl = hdurl;
        }

        public String getHome() {
            return home;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public Object getImage2() {
            return image2;
        }

        public void setImage2(Object image2) {
            this.image2 = image2;
        }

        public Object getImage3() {
            return image3;
        }

        public void setImage3(Object image3) {
            this.image3 = image3;
        }

        public Object getImage_small() {
            return image_small;
        }

        public void setImage_small(Object image_small) {
            this.image_small = image_small;
        }

        public Object getIs_best() {
            return is_best;
        }

        public void setIs_best(Object is_best) {
            this.is_best = is_best;
        }

        public Integer getIs_image() {
            return is_image;
        }

        public void setIs_image(Integer is_image) {
            this.is_image = is_image;
        }

        public Integer getIs_jinghua() {
            return is_jinghua;
        }

        public void setIs_jinghua(Integer is_jinghua) {
            this.is_jinghua = is_jinghua;
        }

        public Integer getIs_retie() {
            return is_retie;
        }

        public void setIs_retie(Integer is_retie) {
            this.is_retie = is_retie;
        }

        public Integer getIs_slide() {
            return is_slide;
        }

        public void setIs_slide(Integer is_slide) {
            this.is_slide = is_slide;
        }

        public Object getKeywords() {
            return keywords;
        }

        public void setKeywords(Object keywords) {
            this.keywords = keywords;
        }

        public Object getPingfen() {
            return pingfen;
        }

        public void setPingfen(Object pingfen) {
            this.pingfen = pingfen;
        }

        public Object getSmall_type() {
            return small_type;
        }

        public void setSmall_type(Object small_type) {
            this.small_type = small_type;
        }

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        /**
         * May return null. Unboxing it directly to int throws a NullPointerException in that case.
         */
        public Integer getTime() {
            return time;
        }

        public void setTime(Integer time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        /**
         * Returns whatever object was stored, with no type guarantee, or null.
         */
        public Object getVideo() {
            return video;
        }

        public void setVideo(Object video) {
            this.video = video;
        }

        public Object getVideourl() {
            return videourl;
        }

        public void setVideourl(Object videourl) {
            this.videourl = videourl;
        }

        /**
         * May return null when zan was never set. Check before doing arithmetic with it.
         */
        public Integer getZan() {
            return zan;
        }

        public void setZan(Integer zan) {
            this.zan = zan;
        }
    }
}
