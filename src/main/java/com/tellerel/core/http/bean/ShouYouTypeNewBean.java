/*
 * Holds an int code, a message and a list of DataBean entries. Each entry carries text fields, two
 * image collections, a double point, int sort, rand_num and random_price values, and a list of
 * one-string YddImgsImgsBean wrappers. The accessors only store and return fields without copying
 * or checking, so a getter returns null for any reference field not yet assigned.
 */
package com.tellerel.core.http.bean;

import java.util.List;

/*游戏分类*/
public class ShouYouTypeNewBean {
    /**
     * 0 until setCode is called.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called. getData returns this same reference.
     */
    private List<DataBean> data;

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

    /**
     * Keeps the caller's list. Later changes to that list are visible through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /*分类bean*/
    public static class DataBean {
        private int id;
        private String biaoqian;
        private String name;
        private String image;
        /**
         * Plain strings, separate from the wrapper objects in ydd_imgs_imgs below.
         */
        private List<String> imgs ;
        /**
         * Elements must be this DataBean's own YddImgsImgsBean type.
         */
        private List<YddImgsImgsBean> ydd_imgs_imgs ;
        private String introduce;
        private String icon;
        private String tj_icon;
        private String type;
        private int type1;
        private String time;
        /**
         * A double that defaults to 0.0 when never set.
         */
        private double point;
        private int sort;
        /**
         * An int that defaults to 0. It is independent of rand_imgs, which this class never
         * derives or checks.
         */
        private int rand_num;
        private String rand_imgs;
        private int random_price;

        public String getBiaoqian() {
            return biaoqian;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns 0.0 when no value was assigned.
         */
        public double getPoint() {
            return point;
        }

        public String getRand_imgs() {
            return rand_imgs;
        }

        public int getRand_num() {
            return rand_num;
        }

        public int getRandom_price() {
            return random_price;
        }

        public int getSort() {
            return sort;
        }

        public String getTime() {
            return time;
        }

        public String getTj_icon() {
            return tj_icon;
        }

        public String getType() {
            return type;
        }

        public int getType1() {
            return type1;
        }

        /**
         * Returns the stored list reference, or null.
         */
        public List<YddImgsImgsBean> getYdd_imgs_imgs() {
            return ydd_imgs_imgs;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Any double is accepted, including negative or NaN values.
         */
        public void setPoint(double point) {
            this.point = point;
        }

        public void setRand_imgs(String rand_imgs) {
            this.rand_imgs = rand_imgs;
        }

        public void setRand_num(int rand_num) {
            this.rand_num = rand_num;
        }

        public void setRandom_price(int random_price) {
            this.random_price = random_price;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTj_icon(String tj_icon) {
            this.tj_icon = tj_icon;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setType1(int type1) {
            this.type1 = type1;
        }

        public void setYdd_imgs_imgs(List<YddImgsImgsBean> ydd_imgs_imgs) {
            this.ydd_imgs_imgs = ydd_imgs_imgs;
        }

        /**
         * Wraps a single image string. This type is unrelated to the same-named classes in other
         * beans.
         */
        public static class YddImgsImgsBean {

            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
