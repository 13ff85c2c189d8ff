/*
 * A game record that LitePal can save as a database row, since the class extends LitePalSupport.
 * Every field starts as an empty string or empty list, not null. Only packageName and aurl have
 * setters. The others are only read.
 */
package com.gushenge.core.beans;

import java.util.ArrayList;

import org.litepal.crud.LitePalSupport;

/** A game: the fields the lists show, and the install record kept for a downloaded APK. */
public class Game extends LitePalSupport {
    private String gid = "";
    private String name = "";
    private String icon = "";
    private String zhekou = "";
    private ArrayList<String> biaoqian = new ArrayList<>();
    private String packageName = "";
    private String aurl = "";
    private String shoucang = "";
    private String shoucang_id = "";

    public String getGid() { return gid; }
    public String getName() { return name; }
    public String getIcon() { return icon; }
    public String getZhekou() { return zhekou; }
    /**
     * Returns the stored list itself, so changes to it change this game.
     */
    public ArrayList<String> getBiaoqian() { return biaoqian; }
    public String getPackageName() { return packageName; }
    /**
     * Together with setAurl, this is one of only two ways to change a field after construction.
     */
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getAurl() { return aurl; }
    public void setAurl(String aurl) { this.aurl = aurl; }
    public String getShoucang() { return shoucang; }
    public String getShoucang_id() { return shoucang_id; }
}
