package com.tellerel.core.http.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The home page's sections. The server sends them all in one object; the home list makes one row
 * per section, holding only that section, with viewType naming the row's kind.
 */
data class HomeBeans(
    val slide: ArrayList<Slide> = arrayListOf(),
    val top: Section<TopList> = Section(),
    val zhongbang_list: Section<ZhongBangList> = Section(),
    val huazhi_list: HuaZhi = HuaZhi(),
    val hot_list: Section<ZhongBangList> = Section(),
    val xiaobian_list: Section<ZhongBangList> = Section(),
    val kaifu: Section<KaiFuList> = Section(),
    val zhongbang_xinyou_list: Section<ZhongBangList> = Section(),
    val renqi_list: Section<ZhongBangList> = Section(),
    val genuine_list: Section<ZhongBangList> = Section(),
    val viewType: Int = 0,
    val tuijian: Tuijian = Tuijian(arrayListOf(), "", "", "", "", ""),
    val game: ArrayList<GameX> = arrayListOf(),
    val gameTop: String = "",
    val gameBottom: String = "",
    val gamex: ArrayList<GameX> = arrayListOf(),
    val fenlei: ArrayList<Fenlei> = arrayListOf(),
    val fuli: ArrayList<Fuli> = arrayListOf(),
    val banner_top: Section<BannerTopList> = Section(),
    val banner_bottom: Section<BannerTopList> = Section(),
    val banner_lowest: Section<BannerTopList> = Section(),
    /** The row's kind as the channel build's home list names it; viewType when not given. */
    val type: Int = viewType
) : MultiItemEntity {
    override val itemType: Int
        get() = type

    data class Section<T>(val title: String = "", val list: ArrayList<T> = arrayListOf(), val msg: String = "")
}
