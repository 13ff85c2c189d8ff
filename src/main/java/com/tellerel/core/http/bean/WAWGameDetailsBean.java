/*
 * Holds one response as plain mutable data: a numeric code, a message and a uid at the top level,
 * one DetailsBean with a long flat record, and a list of DataBean entries that carry a smaller set
 * of similar fields. Every type only stores what its setters receive and hands it back from the
 * matching getter. There is no validation, conversion, copying or required call order. Primitive
 * fields read as 0 or 0.0 until set, while String, List and nested-object fields read as null, so
 * callers must handle an unset value themselves.
 */
package com.tellerel.core.http.bean;

import java.util.List;

/**
 * Top-level container. Both nested types are declared static, so a DetailsBean or DataBean can be
 * created and filled on its own without any enclosing WAWGameDetailsBean instance.
 */
public class WAWGameDetailsBean {

    /**
     * Primitive int, so a code that was never set reads as 0. A caller cannot tell an absent code
     * from an explicit 0 by looking at this field alone.
     */
    private int code;
    /**
     * The message and uid strings stay null until their setters run, so callers should check for
     * null before calling string methods on them.
     */
    private String message;
    private String uid;
    /**
     * Null until setDetails is called. After that, getDetails returns that same object, so a
     * change made through either reference is seen through both.
     */
    private DetailsBean details;
    /**
     * Declared only as java.util.List. The concrete list class, whether it can be changed, and
     * whether it is empty or null all depend on the value passed to setData.
     */
    private List<DataBean> data;

    /**
     * Returns the stored int directly. An unset code yields 0, as described at the field.
     */
    public int getCode ( ) {
        return code;
    }

    public void setCode ( int code ) {
        this.code = code;
    }

    public String getMessage ( ) {
        return message;
    }

    public void setMessage ( String message ) {
        this.message = message;
    }

    public String getUid ( ) {
        return uid;
    }

    public void setUid ( String uid ) {
        this.uid = uid;
    }

    public DetailsBean getDetails ( ) {
        return details;
    }

    public void setDetails ( DetailsBean details ) {
        this.details = details;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes what this bean holds.
     */
    public List<DataBean> getData ( ) {
        return data;
    }

    /**
     * Keeps the caller's reference. Later changes the caller makes to that list show up through
     * getData, and passing null makes getData return null again.
     */
    public void setData ( List<DataBean> data ) {
        this.data = data;
    }

    /**
     * Flat record of independent fields mixing int, double and String. No setter touches any field
     * other than its own, so values can be set in any order and one field never derives from
     * another.
     */
    public static class DetailsBean {

        /**
         * Primitive int. An unset id reads as 0, the same as an explicit 0.
         */
        private int id;
        private String appid;
        /**
         * This type is a String, while DataBean.type further down is an int. Nothing in this file
         * converts between the two, so code moving values across must parse or format them itself.
         */
        private String type;
        private String name;
        private String content;
        private String introduce;
        private String biaoqian;
        private String icon;
        private String imgs;
        /**
         * type1 is an int in both DetailsBean and DataBean, so unlike type it can be copied
         * between them directly.
         */
        private int type1;
        private String hot;
        private String home;
        private String video;
        private int status;
        private String shangjia;
        private int bw;
        /**
         * point and size are the only double fields in the file. They keep fractional values such
         * as 4.5, read as 0.0 when unset, and accept any double, including negative numbers and
         * NaN.
         */
        private double point;
        private double size;
        /**
         * Fields whose names contain underscores, such as image_sl_pc, keep those underscores in
         * their accessor names (getImage_sl_pc and setImage_sl_pc), so every field matches its
         * accessor pair one to one.
         */
        private String image_sl_pc;
        private String beizhu;
        private String version;
        private String server;
        private String image2;
        /**
         * These ints default to 0 and accept any int value. No range check is done anywhere in
         * this class.
         */
        private int dengji;
        private int rand_num;
        private int fuchi;
        private int consumption;
        private int jx;
        private int fword;
        private int is_pledge;
        private int sort;
        private String filing;
        /**
         * fcbl is held as a String, not a number. Any numeric meaning must be parsed by the
         * caller, and an empty or non-numeric value is stored as it is.
         */
        private String fcbl;
        private String app_name;
        private int juhe;
        private String image;
        /**
         * api_key, login_key and pay_key are ordinary String fields with public getters and
         * setters. Anything holding a DetailsBean can read or replace them.
         */
        private String api_key;
        private String image1;
        private String guanwang;
        private String login_key;
        private String pay_key;
        private String login_bg;
        private String fuli_info;
        private String keywords;
        private String aurl;
        private String bgimg;
        private String callback_pay;
        private String changer;
        private String channel_g_id;
        /**
         * This data is a single String that belongs to DetailsBean. It is independent of the outer
         * class's List<DataBean> data and shares only the name; getData and setData here work on
         * this String.
         */
        private String data;
        private String description;
        private int down_status;
        /**
         * end_time, random_time and time are plain Strings. No date or number parsing happens
         * here, so any format the setter receives is kept unchanged.
         */
        private String end_time;
        private String factory;
        private String fanli_info;
        private int gtype;
        private String h5share_bgimg;
        private String h5share_color;
        private String h5share_con;
        private String h5share_img;
        private int index_sort;
        private String ios;
        /**
         * The capital S in ios_Schemes carries into getIos_Schemes and setIos_Schemes. Renaming
         * the field without the accessors, or the other way round, breaks that match.
         */
        private String ios_Schemes;
        private String ios_name;
        private String ios_plist;
        /**
         * Flag-like fields such as is_94hwan, is_bt, is_coupon and is_video are ints, not
         * booleans. Any integer is accepted, and an unset one reads as 0.
         */
        private int is_94hwan;
        private int is_bt;
        private int is_coupon;
        private int is_video;
        private int number;
        private String oid;
        private int open_id;
        private int open_status;
        private String pinyin;
        private String qdfc;
        private String random_time;
        private String summary;
        /**
         * system is a String and system_type is an int. They are separate fields with separate
         * accessors, and setting one leaves the other unchanged.
         */
        private String system;
        private int system_type;
        private String time;
        private String tj_icon;

        /**
         * This accessor comes before its field's declaration. Java lets a method use a field
         * declared later in the class body, so this placement has no effect on behaviour.
         */
        public int getFenbao ( ) {
            return fenbao;
        }

        public void setFenbao ( int fenbao ) {
            this.fenbao = fenbao;
        }

        /**
         * fenbao sits between methods but is an ordinary instance field like the ones above. It
         * starts at 0 when unset.
         */
        private int fenbao;

        public String getZhekou ( ) {
            return zhekou;
        }

        public void setZhekou ( String zhekou ) {
            this.zhekou = zhekou;
        }

        /**
         * zhekou is a String, declared after its accessors, and defaults to null.
         */
        private String zhekou;
        /**
         * These fields are declared here but their accessors appear much later, from getFanli
         * onward. Declaration order has no effect on behaviour.
         */
        private String fanli;
        private String channel;
        private String callback_url_ios;
        private String callback_url;
        /**
         * pay_callbak and the callback_pay field declared earlier are two separate Strings with
         * separate accessor pairs. A value written to one is never visible through the other.
         */
        private String pay_callbak;
        /**
         * fid and pattern are ints that default to 0.
         */
        private int fid;
        private int pattern;

        public int getZid ( ) {
            return zid;
        }

        public void setZid ( int zid ) {
            this.zid = zid;
        }

        /**
         * zid, like fenbao and zhekou, is declared right after its accessors. It defaults to 0.
         */
        private int zid;

        public int getId ( ) {
            return id;
        }

        public void setId ( int id ) {
            this.id = id;
        }

        public String getAppid ( ) {
            return appid;
        }

        public void setAppid ( String appid ) {
            this.appid = appid;
        }

        public String getType ( ) {
            return type;
        }

        public void setType ( String type ) {
            this.type = type;
        }

        public String getName ( ) {
            return name;
        }

        public void setName ( String name ) {
            this.name = name;
        }

        public String getContent ( ) {
            return content;
        }

        public void setContent ( String content ) {
            this.content = content;
        }

        public String getIntroduce ( ) {
            return introduce;
        }

        public void setIntroduce ( String introduce ) {
            this.introduce = introduce;
        }

        public String getBiaoqian ( ) {
            return biaoqian;
        }

        public void setBiaoqian ( String biaoqian ) {
            this.biaoqian = biaoqian;
        }

        public String getIcon ( ) {
            return icon;
        }

        public void setIcon ( String icon ) {
            this.icon = icon;
        }

        public String getImgs ( ) {
            return imgs;
        }

        public void setImgs ( String imgs ) {
            this.imgs = imgs;
        }

        public int getType1 ( ) {
            return type1;
        }

        public void setType1 ( int type1 ) {
            this.type1 = type1;
        }

        public String getHot ( ) {
            return hot;
        }

        public void setHot ( String hot ) {
            this.hot = hot;
        }

        public String getHome ( ) {
            return home;
        }

        public void setHome ( String home ) {
            this.home = home;
        }

        public String getVideo ( ) {
            return video;
        }

        public void setVideo ( String video ) {
            this.video = video;
        }

        public int getStatus ( ) {
            return status;
        }

        public void setStatus ( int status ) {
            this.status = status;
        }

        public String getShangjia ( ) {
            return shangjia;
        }

        public void setShangjia ( String shangjia ) {
            this.shangjia = shangjia;
        }

        public int getBw ( ) {
            return bw;
        }

        public void setBw ( int bw ) {
            this.bw = bw;
        }

        /**
         * Returns the stored double unchanged. No rounding is applied, so 4.5 comes back as 4.5.
         */
        public double getPoint ( ) {
            return point;
        }

        public void setPoint ( double point ) {
            this.point = point;
        }

        public double getSize ( ) {
            return size;
        }

        /**
         * Stores the argument as given. A negative or NaN size is kept and returned unchanged by
         * getSize.
         */
        public void setSize ( double size ) {
            this.size = size;
        }

        public String getImage_sl_pc ( ) {
            return image_sl_pc;
        }

        public void setImage_sl_pc ( String image_sl_pc ) {
            this.image_sl_pc = image_sl_pc;
        }

        public String getBeizhu ( ) {
            return beizhu;
        }

        public void setBeizhu ( String beizhu ) {
            this.beizhu = beizhu;
        }

        public String getVersion ( ) {
            return version;
        }

        public void setVersion ( String version ) {
            this.version = version;
        }

        public String getServer ( ) {
            return server;
        }

        public void setServer ( String server ) {
            this.server = server;
        }

        public String getImage2 ( ) {
            return image2;
        }

        public void setImage2 ( String image2 ) {
            this.image2 = image2;
        }

        public int getDengji ( ) {
            return dengji;
        }

        public void setDengji ( int dengji ) {
            this.dengji = dengji;
        }

        public int getRand_num ( ) {
            return rand_num;
        }

        public void setRand_num ( int rand_num ) {
            this.rand_num = rand_num;
        }

        public int getFuchi ( ) {
            return fuchi;
        }

        public void setFuchi ( int fuchi ) {
            this.fuchi = fuchi;
        }

        public int getConsumption ( ) {
            return consumption;
        }

        public void setConsumption ( int consumption ) {
            this.consumption = consumption;
        }

        public int getJx ( ) {
            return jx;
        }

        public void setJx ( int jx ) {
            this.jx = jx;
        }

        public int getFword ( ) {
            return fword;
        }

        public void setFword ( int fword ) {
            this.fword = fword;
        }

        /**
         * Returns the int as stored. Callers that treat it as a flag must decide themselves how
         * values other than 0 and 1 are handled.
         */
        public int getIs_pledge ( ) {
            return is_pledge;
        }

        public void setIs_pledge ( int is_pledge ) {
            this.is_pledge = is_pledge;
        }

        public int getSort ( ) {
            return sort;
        }

        public void setSort ( int sort ) {
            this.sort = sort;
        }

        public String getFiling ( ) {
            return filing;
        }

        public void setFiling ( String filing ) {
            this.filing = filing;
        }

        public String getFcbl ( ) {
            return fcbl;
        }

        public void setFcbl ( String fcbl ) {
            this.fcbl = fcbl;
        }

        public String getApp_name ( ) {
            return app_name;
        }

        public void setApp_name ( String app_name ) {
            this.app_name = app_name;
        }

        public int getJuhe ( ) {
            return juhe;
        }

        public void setJuhe ( int juhe ) {
            this.juhe = juhe;
        }

        public String getImage ( ) {
            return image;
        }

        public void setImage ( String image ) {
            this.image = image;
        }

        /**
         * Hands back the stored String reference, or null when setApi_key was never called.
         */
        public String getApi_key ( ) {
            return api_key;
        }

        public void setApi_key ( String api_key ) {
            this.api_key = api_key;
        }

        public String getImage1 ( ) {
            return image1;
        }

        public void setImage1 ( String image1 ) {
            this.image1 = image1;
        }

        public String getGuanwang ( ) {
            return guanwang;
        }

        public void setGuanwang ( String guanwang ) {
            this.guanwang = guanwang;
        }

        public String getLogin_key ( ) {
            return login_key;
        }

        public void setLogin_key ( String login_key ) {
            this.login_key = login_key;
        }

        public String getPay_key ( ) {
            return pay_key;
        }

        public void setPay_key ( String pay_key ) {
            this.pay_key = pay_key;
        }

        public String getLogin_bg ( ) {
            return login_bg;
        }

        public void setLogin_bg ( String login_bg ) {
            this.login_bg = login_bg;
        }

        public String getFuli_info ( ) {
            return fuli_info;
        }

        public void setFuli_info ( String fuli_info ) {
            this.fuli_info = fuli_info;
        }

        public String getFanli ( ) {
            return fanli;
        }

        public void setFanli ( String fanli ) {
            this.fanli = fanli;
        }

        public String getChannel ( ) {
            return channel;
        }

        public void setChannel ( String channel ) {
            this.channel = channel;
        }

        public String getCallback_url_ios ( ) {
            return callback_url_ios;
        }

        public void setCallback_url_ios ( String callback_url_ios ) {
            this.callback_url_ios = callback_url_ios;
        }

        public String getCallback_url ( ) {
            return callback_url;
        }

        public void setCallback_url ( String callback_url ) {
            this.callback_url = callback_url;
        }

        /**
         * The spelling pay_callbak is used in the field and in both accessor names, so all three
         * must stay in step.
         */
        public String getPay_callbak ( ) {
            return pay_callbak;
        }

        public void setPay_callbak ( String pay_callbak ) {
            this.pay_callbak = pay_callbak;
        }

        public int getFid ( ) {
            return fid;
        }

        public void setFid ( int fid ) {
            this.fid = fid;
        }

        /**
         * From here on the accessors use getX() spacing instead of getX ( ). Only the formatting
         * differs; the method names and behaviour follow the same get and set pattern.
         */
        public int getPattern() {
            return pattern;
        }

        public void setPattern(int pattern) {
            this.pattern = pattern;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getAurl() {
            return aurl;
        }

        public void setAurl(String aurl) {
            this.aurl = aurl;
        }

        public String getBgimg() {
            return bgimg;
        }

        public void setBgimg(String bgimg) {
            this.bgimg = bgimg;
        }

        public String getCallback_pay() {
            return callback_pay;
        }

        public void setCallback_pay(String callback_pay) {
            this.callback_pay = callback_pay;
        }

        public String getChanger() {
            return changer;
        }

        public void setChanger(String changer) {
            this.changer = changer;
        }

        public String getChannel_g_id() {
            return channel_g_id;
        }

        public void setChannel_g_id(String channel_g_id) {
            this.channel_g_id = channel_g_id;
        }

        /**
         * Returns DetailsBean's own String data, not the outer list. It is null until
         * setData(String) is called on this DetailsBean.
         */
        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getDown_status() {
            return down_status;
        }

        public void setDown_status(int down_status) {
            this.down_status = down_status;
        }

        /**
         * The time value comes back exactly as it was stored, with no parsing or time-zone
         * handling.
         */
        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getFactory() {
            return factory;
        }

        public void setFactory(String factory) {
            this.factory = factory;
        }

        public String getFanli_info() {
            return fanli_info;
        }

        public void setFanli_info(String fanli_info) {
            this.fanli_info = fanli_info;
        }

        public int getGtype() {
            return gtype;
        }

        public void setGtype(int gtype) {
            this.gtype = gtype;
        }

        public String getH5share_bgimg() {
            return h5share_bgimg;
        }

        public void setH5share_bgimg(String h5share_bgimg) {
            this.h5share_bgimg = h5share_bgimg;
        }

        public String getH5share_color() {
            return h5share_color;
        }

        public void setH5share_color(String h5share_color) {
            this.h5share_color = h5share_color;
        }

        public String getH5share_con() {
            return h5share_con;
        }

        public void setH5share_con(String h5share_con) {
            this.h5share_con = h5share_con;
        }

        public String getH5share_img() {
            return h5share_img;
        }

        public void setH5share_img(String h5share_img) {
            this.h5share_img = h5share_img;
        }

        public int getIndex_sort() {
            return index_sort;
        }

        public void setIndex_sort(int index_sort) {
            this.index_sort = index_sort;
        }

        public String getIos() {
            return ios;
        }

        public void setIos(String ios) {
            this.ios = ios;
        }

        public String getIos_Schemes() {
            return ios_Schemes;
        }

        public void setIos_Schemes(String ios_Schemes) {
            this.ios_Schemes = ios_Schemes;
        }

        public String getIos_name() {
            return ios_name;
        }

        public void setIos_name(String ios_name) {
            this.ios_name = ios_name;
        }

        public String getIos_plist() {
            return ios_plist;
        }

        public void setIos_plist(String ios_plist) {
            this.ios_plist = ios_plist;
        }

        public int getIs_94hwan() {
            return is_94hwan;
        }

        public void setIs_94hwan(int is_94hwan) {
            this.is_94hwan = is_94hwan;
        }

        public int getIs_bt() {
            return is_bt;
        }

        public void setIs_bt(int is_bt) {
            this.is_bt = is_bt;
        }

        public int getIs_coupon() {
            return is_coupon;
        }

        public void setIs_coupon(int is_coupon) {
            this.is_coupon = is_coupon;
        }

        public int getIs_video() {
            return is_video;
        }

        public void setIs_video(int is_video) {
            this.is_video = is_video;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public int getOpen_id() {
            return open_id;
        }

        public void setOpen_id(int open_id) {
            this.open_id = open_id;
        }

        public int getOpen_status() {
            return open_status;
        }

        public void setOpen_status(int open_status) {
            this.open_status = open_status;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getQdfc() {
            return qdfc;
        }

        public void setQdfc(String qdfc) {
            this.qdfc = qdfc;
        }

        public String getRandom_time() {
            return random_time;
        }

        public void setRandom_time(String random_time) {
            this.random_time = random_time;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getSystem() {
            return system;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        /**
         * Returns the int system_type, which defaults to 0. It has no connection to the String
         * returned by getSystem.
         */
        public int getSystem_type() {
            return system_type;
        }

        public void setSystem_type(int system_type) {
            this.system_type = system_type;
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
    }

    /**
     * Short entry type for the outer data list. It repeats several DetailsBean field names, but
     * type is an int here and a String there, so values cannot be copied between the two field by
     * field without conversion.
     */
    public static class DataBean {

        /**
         * id and type1 are primitive ints that default to 0, matching the same-named fields in
         * DetailsBean.
         */
        private int id;
        private String name;
        private String icon;
        private int type1;
        /**
         * An int here, so an unset type reads as 0, unlike DetailsBean.type, which reads as null.
         */
        private int type;
        private String fuli_info;
        private String introduce;
        private String appid;
        /**
         * imgs and rand_imgs are single Strings here. Any splitting into several images has to be
         * done by the caller.
         */
        private String imgs;
        private String rand_imgs;
        private String tj_icon;

        public int getId ( ) {
            return id;
        }

        public void setId ( int id ) {
            this.id = id;
        }

        public String getName ( ) {
            return name;
        }

        public void setName ( String name ) {
            this.name = name;
        }

        public String getIcon ( ) {
            return icon;
        }

        public void setIcon ( String icon ) {
            this.icon = icon;
        }

        public int getType1 ( ) {
            return type1;
        }

        public void setType1 ( int type1 ) {
            this.type1 = type1;
        }

        /**
         * Returns the primitive int type, which is 0 when unset.
         */
        public int getType ( ) {
            return type;
        }

        public void setType ( int type ) {
            this.type = type;
        }

        public String getFuli_info ( ) {
            return fuli_info;
        }

        public void setFuli_info ( String fuli_info ) {
            this.fuli_info = fuli_info;
        }

        public String getIntroduce ( ) {
            return introduce;
        }

        public void setIntroduce ( String introduce ) {
            this.introduce = introduce;
        }

        public String getAppid ( ) {
            return appid;
        }

        public void setAppid ( String appid ) {
            this.appid = appid;
        }

        /**
         * Returns the imgs String unchanged, or null if it was never set.
         */
        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getRand_imgs() {
            return rand_imgs;
        }

        public void setRand_imgs(String rand_imgs) {
            this.rand_imgs = rand_imgs;
        }

        public String getTj_icon() {
            return tj_icon;
        }

        public void setTj_icon(String tj_icon) {
            this.tj_icon = tj_icon;
        }
    }
}
