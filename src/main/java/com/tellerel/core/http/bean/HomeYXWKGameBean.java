/*
 * Holds a status code, a message and four lists of item objects, with one nested static class for
 * each item shape. Every member is a private field with a plain getter and setter. Nothing
 * validates, copies or derives a value, so an object holds exactly what was last assigned, and
 * reference fields stay null until set. SlideBean, Data10Bean, Data5Bean and Data6Bean share most
 * field names but differ in types. point is a double only in SlideBean, rand_num is a String only
 * in Data6Bean, and only Data5Bean carries a rand_imgs4 list. Each of the four declares its own
 * YddImgsImgsBean, so those are four unrelated types.
 */
package com.tellerel.core.http.bean;

import java.util.List;

/*首页游戏bean*/
public class HomeYXWKGameBean {
    /**
     * Starts at 0 and keeps that value if nothing assigns it. Nothing in this class ties it to msg
     * or to whether the lists are filled.
     */
    private int code;
    /**
     * Null until setMsg is called.
     */
    private String msg;
    private List<SlideBean> slide;//轮播图
    /**
     * Null until setData10 is called. An empty list and a null list are both kept as given, so
     * readers must handle both.
     */
    private List<Data10Bean> data10;
    /**
     * Element type is Data5Bean. Of the four item classes, only it can carry the extra rand_imgs4
     * list.
     */
    private List<Data5Bean> data5;
    /**
     * Element type is Data6Bean, whose rand_num is text rather than an int.
     */
    private List<Data6Bean> data6;

    /**
     * Returns 0 when the code was never set, so a caller cannot tell an unset code from an
     * explicit 0.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list reference itself, not a copy. Adding or removing elements through it
     * changes what this bean holds. The result may be null.
     */
    public List<Data10Bean> getData10() {
        return data10;
    }

    /**
     * Same reference as stored by setData5, or null if it was never set.
     */
    public List<Data5Bean> getData5() {
        return data5;
    }

    /**
     * Same reference as stored by setData6, or null if it was never set.
     */
    public List<Data6Bean> getData6() {
        return data6;
    }

    /**
     * May return null if no message was assigned.
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored slide list, or null. Changes made through the returned list are seen by
     * every later caller.
     */
    public List<SlideBean> getSlide() {
        return slide;
    }

    /**
     * Stores the value as is. No range or sign check is applied.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show up
     * through getData10.
     */
    public void setData10(List<Data10Bean> data10) {
        this.data10 = data10;
    }

    /**
     * Stores the reference unchanged. Passing null clears the field.
     */
    public void setData5(List<Data5Bean> data5) {
        this.data5 = data5;
    }

    /**
     * Stores the reference unchanged. Passing null clears the field.
     */
    public void setData6(List<Data6Bean> data6) {
        this.data6 = data6;
    }

    /**
     * No trimming or null check; the argument is kept exactly.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Keeps the caller's list itself. Two beans given the same list share it.
     */
    public void setSlide(List<SlideBean> slide) {
        this.slide = slide;
    }

    /**
     * Item type for the slide list. Its shape matches Data10Bean field for field except that point
     * is a double here.
     */
    public static class SlideBean {

        /**
         * Defaults to 0 when never assigned.
         */
        private int id;
        private String name;
        private String image;
        private String icon;
        private String tj_icon;
        /**
         * Text, while type1 beside it is an int. The two are independent fields with no link kept
         * by this class.
         */
        private String type;
        private int type1;
        private String time;
        private String biaoqian;
        private String introduce;
        /**
         * A double that defaults to 0.0. The other item classes keep this field as a String.
         */
        private double point;
        private int sort;
        /**
         * Plain strings. ydd_imgs_imgs holds wrapper objects that each carry one image string
         * instead.
         */
        private List<String> imgs;
        /**
         * Elements are SlideBean.YddImgsImgsBean, a type distinct from the same-named classes
         * inside the other item beans.
         */
        private List<YddImgsImgsBean> ydd_imgs_imgs;
        /**
         * An int here and in Data10Bean and Data5Bean, but a String in Data6Bean.
         */
        private int rand_num;
        /**
         * A single string, unlike the list-valued imgs field.
         */
        private String rand_imgs;
        /**
         * Defaults to 0 when never assigned.
         */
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
         * Returns 0.0 if the value was never set.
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
         * Returns the stored list of this class's own YddImgsImgsBean, or null.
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

        /**
         * Stores the reference given; no copy is made.
         */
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
         * Accepts any double, including negative, NaN or infinite values, since nothing checks the
         * range.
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

        /**
         * The list must hold SlideBean.YddImgsImgsBean. A list of another item class's
         * YddImgsImgsBean will not compile here.
         */
        public void setYdd_imgs_imgs(List<YddImgsImgsBean> ydd_imgs_imgs) {
            this.ydd_imgs_imgs = ydd_imgs_imgs;
        }

        /**
         * Wraps a single image string. To move one into another item class's list, create an
         * instance of that class's own wrapper and copy the image across.
         */
        public static class YddImgsImgsBean {

            /**
             * Null until setImage is called.
             */
            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }

    /**
     * Same fields as SlideBean, but point is a String.
     */
    public static class Data10Bean {
        private int id;
        private String name;
        private String image;
        private String icon;
        private String tj_icon;
        private String type;
        private int type1;
        private String time;
        private String biaoqian;
        private String introduce;
        /**
         * Kept as text, not a number, so code that compares or sums points must parse it first.
         */
        private String point;
        private int sort;
        private List<String> imgs;
        private List<YddImgsImgsBean> ydd_imgs_imgs;
        private int rand_num;
        private String rand_imgs;
        /**
         * Defaults to 0, like the other int fields, when never assigned.
         */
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
         * Returns the text as stored. Double.parseDouble on it throws NumberFormatException for
         * non-numeric text and NullPointerException for null.
         */
        public String getPoint() {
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
         * Returns a list of Data10Bean.YddImgsImgsBean, or null if never set.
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
         * Any string is accepted, including one that is not numeric.
         */
        public void setPoint(String point) {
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
         * Separate class from SlideBean.YddImgsImgsBean despite the identical single image field.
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

    /**
     * Shares the Data10Bean fields, with point as a String and rand_num as an int, and adds
     * rand_imgs4.
     */
    public static class Data5Bean {
        private int id;
        private String name;
        private String image;
        private String icon;
        private String tj_icon;
        private String type;
        private int type1;
        private String time;
        private String biaoqian;
        private String introduce;
        /**
         * Text rather than a number, as in Data10Bean.
         */
        private String point;
        private int sort;
        private List<String> imgs;
        private List<YddImgsImgsBean> ydd_imgs_imgs;
        private int rand_num;
        private String rand_imgs;
        private int random_price;

        /**
         * Null until setRand_imgs4 is called. Its elements use the wider RandImgs4Bean shape, not
         * the item shape of this class.
         */
        private List<RandImgs4Bean> rand_imgs4;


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

        public String getPoint() {
            return point;
        }

        public String getRand_imgs() {
            return rand_imgs;
        }

        /**
         * Returns the stored reference. Callers that change it change this bean.
         */
        public List<RandImgs4Bean> getRand_imgs4() {
            return rand_imgs4;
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

        public void setPoint(String point) {
            this.point = point;
        }

        public void setRand_imgs(String rand_imgs) {
            this.rand_imgs = rand_imgs;
        }

        /**
         * Stores the list reference unchanged. No copy is made.
         */
        public void setRand_imgs4(List<RandImgs4Bean> rand_imgs4) {
            this.rand_imgs4 = rand_imgs4;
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
         * A third distinct wrapper type with a single image string.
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

        /**
         * Record with its own id, title and image fields. Many of its fields are typed Object, so
         * they hold whatever value was assigned, and readers must check the runtime type before
         * casting.
         */
        public static class RandImgs4Bean {

            private int id;
            /**
             * An int that defaults to 0 when never assigned.
             */
            private int abgame;
            private String title;
            private String image;
            /**
             * Declared as Object. A cast to String throws ClassCastException if a value of another
             * type was stored.
             */
            private Object image_small;
            private Object image2;
            private Object image3;
            /**
             * An int here, while the enclosing Data5Bean keeps type as a String.
             */
            private int type;
            private int class_id;
            private int is_slide;
            /**
             * Object-typed, while the neighbouring is_slide and is_jinghua fields are ints.
             */
            private Object is_best;
            private int is_jinghua;
            private Object description;
            /**
             * Kept as text, not parsed by this class.
             */
            private String home;
            private String hot;
            private Object keywords;
            private Object content;
            private Object small_type;
            private Object big_type;
            private int is_image;
            /**
             * Object-typed. The enclosing Data5Bean keeps time as a String.
             */
            private Object time;
            /**
             * Object-typed, while the enclosing Data5Bean keeps sort as an int.
             */
            private Object sort;
            private Object bofang;
            private Object video;
            /**
             * An int that defaults to 0 when never assigned.
             */
            private int zan;
            private Object hdurl;
            private Object videourl;
            /**
             * Object-typed like most fields here.
             */
            private Object pingfen;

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

            /**
             * Reads end_time, which is declared just below. In Java, field order does not limit
             * access from methods.
             */
            public Object getEnd_time() {
                return end_time;
            }

            /**
             * Null until setEnd_time assigns it.
             */
            private Object end_time;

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

            /**
             * Reads is_retie, which is declared at the bottom of this class. It is 0 if never set.
             */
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

            /**
             * Returns Object, so callers need a type check before treating it as a number.
             */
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

            /**
             * Any object may be stored, with no conversion.
             */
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

            /**
             * Writes is_retie, the int declared after all the accessors.
             */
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

            /**
             * Takes Object, so sort can hold values of different types across instances.
             */
            public void setSort(Object sort) {
                this.sort = sort;
            }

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

            public void setZan(int zan) {
                this.zan = zan;
            }

            /**
             * Starts at 0 like the other int fields, whatever its position in the class.
             */
            private int is_retie;

        }
    }

    /**
     * Matches Data10Bean except that rand_num is a String.
     */
    public static class Data6Bean {
        private int id;
        private String name;
        private String image;
        private String icon;
        private String tj_icon;
        private String type;
        private int type1;
        private String time;
        private String biaoqian;
        private String introduce;
        /**
         * Text, as in Data10Bean and Data5Bean.
         */
        private String point;
        private int sort;
        private List<String> imgs;
        private List<YddImgsImgsBean> ydd_imgs_imgs;
        /**
         * A String here, while the other three item classes keep rand_num as an int. Code that
         * reads rand_num from several item classes must convert it.
         */
        private String rand_num;
        private String rand_imgs;
        /**
         * Still an int, unlike rand_num above.
         */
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

        public String getPoint() {
            return point;
        }

        public String getRand_imgs() {
            return rand_imgs;
        }

        /**
         * Returns the text as stored, or null. It is not parsed into a number.
         */
        public String getRand_num() {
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

        public void setPoint(String point) {
            this.point = point;
        }

        public void setRand_imgs(String rand_imgs) {
            this.rand_imgs = rand_imgs;
        }

        /**
         * Any string, numeric or not, is kept.
         */
        public void setRand_num(String rand_num) {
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
         * A fourth distinct wrapper type with the same single image field.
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
