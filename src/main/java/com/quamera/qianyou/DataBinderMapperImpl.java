/*
 * Turns an Android layout resource id and its inflated root view, or array of root views, into the
 * matching ViewDataBinding subclass for this package, and turns a root-view tag string back into a
 * layout resource id. A resource id first goes through INTERNAL_LAYOUT_ID_LOOKUP to get a dense
 * internal number from 1 to 55. getDataBinder uses that number to pick one of two helper methods,
 * in blocks of 50, and each helper case checks the root tag before it constructs the binding.
 * InnerLayoutIdLookup holds the reverse table from tag to resource id for getLayoutId, and
 * ViewIdNames holds the names of binding-variable ids for convertBrIdToString. Every table is
 * static and filled once in a static initializer, and the shown code only reads them after that.
 */
package com.quamera.qianyou;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamera.qianyou.databinding.ActMoresBinding;
import com.quamera.qianyou.databinding.ActivityMyassetsBinding;
import com.quamera.qianyou.databinding.ActivityNoticeSettingsBinding;
import com.quamera.qianyou.databinding.ActivitySettingsv3Binding;
import com.quamera.qianyou.databinding.ActivityShareBinding;
import com.quamera.qianyou.databinding.ActivityStandardSettingsBinding;
import com.quamera.qianyou.databinding.ComItemArtListBinding;
import com.quamera.qianyou.databinding.ComItemArtListSmallBinding;
import com.quamera.qianyou.databinding.ComItemHomeTopBinding;
import com.quamera.qianyou.databinding.ComItemHomeTwoBinding;
import com.quamera.qianyou.databinding.DialogDescBinding;
import com.quamera.qianyou.databinding.DialogExchangeBinding;
import com.quamera.qianyou.databinding.DialogGetpointBinding;
import com.quamera.qianyou.databinding.DialogToverifyBinding;
import com.quamera.qianyou.databinding.FragArtsHomesBinding;
import com.quamera.qianyou.databinding.FragArtsYhsyBinding;
import com.quamera.qianyou.databinding.FragMeMenuDetailBinding;
import com.quamera.qianyou.databinding.FragMeV32Binding;
import com.quamera.qianyou.databinding.FragMeV32NewBinding;
import com.quamera.qianyou.databinding.FragMeV32ShouYouBinding;
import com.quamera.qianyou.databinding.FragMeV3TopDetailBinding;
import com.quamera.qianyou.databinding.FragmentDealProductDetailBinding;
import com.quamera.qianyou.databinding.FragmentVideoPlayBinding;
import com.quamera.qianyou.databinding.FragmentVideoPlayKeziBinding;
import com.quamera.qianyou.databinding.ItemDeallistTopItemBinding;
import com.quamera.qianyou.databinding.ItemGameBorderBinding;
import com.quamera.qianyou.databinding.ItemGameBorderNewBinding;
import com.quamera.qianyou.databinding.ItemGameBorderRightBinding;
import com.quamera.qianyou.databinding.ItemGameDiscussBinding;
import com.quamera.qianyou.databinding.ItemGameDiscussNewBinding;
import com.quamera.qianyou.databinding.ItemGameHomeContentItemBinding;
import com.quamera.qianyou.databinding.ItemGameSoildBinding;
import com.quamera.qianyou.databinding.ItemGameSoildNewBinding;
import com.quamera.qianyou.databinding.ItemGameYuyueBinding;
import com.quamera.qianyou.databinding.ItemGiftBinding;
import com.quamera.qianyou.databinding.ItemGiftDetailBinding;
import com.quamera.qianyou.databinding.ItemGiftDialogBinding;
import com.quamera.qianyou.databinding.ItemGroupchatBinding;
import com.quamera.qianyou.databinding.ItemHomeFindBinding;
import com.quamera.qianyou.databinding.ItemImagesBinding;
import com.quamera.qianyou.databinding.ItemMycouponBinding;
import com.quamera.qianyou.databinding.ItemMydiscussBinding;
import com.quamera.qianyou.databinding.ItemMygiftBinding;
import com.quamera.qianyou.databinding.ItemMyorderBinding;
import com.quamera.qianyou.databinding.ItemNoticeBinding;
import com.quamera.qianyou.databinding.ItemPointsmallBinding;
import com.quamera.qianyou.databinding.ItemServerV3Binding;
import com.quamera.qianyou.databinding.ItemSettingsSwitchBinding;
import com.quamera.qianyou.databinding.ItemSettingsTextBinding;
import com.quamera.qianyou.databinding.ItemSettingsV3Binding;
import com.quamera.qianyou.databinding.ItemShareCodeBinding;
import com.quamera.qianyou.databinding.ItemSmallAccountItem1Binding;
import com.quamera.qianyou.databinding.ItemSmallAccountItem2Binding;
import com.quamera.qianyou.databinding.ItemVideoAttentionBinding;
import com.quamera.qianyou.databinding.ItemVideoDiscussBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data-binding runtime can ask it about this package's layouts.
 * Each method either answers from its own tables or returns null or 0 to signal that the layout,
 * tag or id is not one of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so
   * 0 in getDataBinder means the layout is not listed. The expression (n - 1) / 50 on a number
   * decides which helper method handles it, so each constant must have its case in that helper.
   */
  private static final int LAYOUT_ACTMORES = 1;

  private static final int LAYOUT_ACTIVITYMYASSETS = 2;

  private static final int LAYOUT_ACTIVITYNOTICESETTINGS = 3;

  private static final int LAYOUT_ACTIVITYSETTINGSV3 = 4;

  private static final int LAYOUT_ACTIVITYSHARE = 5;

  private static final int LAYOUT_ACTIVITYSTANDARDSETTINGS = 6;

  private static final int LAYOUT_COMITEMARTLIST = 7;

  private static final int LAYOUT_COMITEMARTLISTSMALL = 8;

  private static final int LAYOUT_COMITEMHOMETOP = 9;

  private static final int LAYOUT_COMITEMHOMETWO = 10;

  private static final int LAYOUT_DIALOGDESC = 11;

  private static final int LAYOUT_DIALOGEXCHANGE = 12;

  private static final int LAYOUT_DIALOGGETPOINT = 13;

  private static final int LAYOUT_DIALOGTOVERIFY = 14;

  private static final int LAYOUT_FRAGARTSHOMES = 15;

  private static final int LAYOUT_FRAGARTSYHSY = 16;

  /**
   * Number 17 is the only layout whose binding is built from a View array. Both getDataBinder
   * overloads can produce it, and createBindingPart1 wraps a single view into a one-element array
   * for it.
   */
  private static final int LAYOUT_FRAGMEMENUDETAIL = 17;

  private static final int LAYOUT_FRAGMEV32 = 18;

  private static final int LAYOUT_FRAGMEV32NEW = 19;

  private static final int LAYOUT_FRAGMEV32SHOUYOU = 20;

  private static final int LAYOUT_FRAGMEV3TOPDETAIL = 21;

  private static final int LAYOUT_FRAGMENTDEALPRODUCTDETAIL = 22;

  private static final int LAYOUT_FRAGMENTVIDEOPLAY = 23;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYKEZI = 24;

  private static final int LAYOUT_ITEMDEALLISTTOPITEM = 25;

  private static final int LAYOUT_ITEMGAMEBORDER = 26;

  private static final int LAYOUT_ITEMGAMEBORDERNEW = 27;

  private static final int LAYOUT_ITEMGAMEBORDERRIGHT = 28;

  private static final int LAYOUT_ITEMGAMEDISCUSS = 29;

  private static final int LAYOUT_ITEMGAMEDISCUSSNEW = 30;

  private static final int LAYOUT_ITEMGAMEHOMECONTENTITEM = 31;

  private static final int LAYOUT_ITEMGAMESOILD = 32;

  private static final int LAYOUT_ITEMGAMESOILDNEW = 33;

  private static final int LAYOUT_ITEMGAMEYUYUE = 34;

  private static final int LAYOUT_ITEMGIFT = 35;

  private static final int LAYOUT_ITEMGIFTDETAIL = 36;

  private static final int LAYOUT_ITEMGIFTDIALOG = 37;

  private static final int LAYOUT_ITEMGROUPCHAT = 38;

  private static final int LAYOUT_ITEMHOMEFIND = 39;

  private static final int LAYOUT_ITEMIMAGES = 40;

  private static final int LAYOUT_ITEMMYCOUPON = 41;

  private static final int LAYOUT_ITEMMYDISCUSS = 42;

  private static final int LAYOUT_ITEMMYGIFT = 43;

  private static final int LAYOUT_ITEMMYORDER = 44;

  private static final int LAYOUT_ITEMNOTICE = 45;

  private static final int LAYOUT_ITEMPOINTSMALL = 46;

  private static final int LAYOUT_ITEMSERVERV3 = 47;

  private static final int LAYOUT_ITEMSETTINGSSWITCH = 48;

  private static final int LAYOUT_ITEMSETTINGSTEXT = 49;

  /**
   * 50 is the last number for which (n - 1) / 50 == 0, so it is the last layout dispatched to
   * createBindingPart1.
   */
  private static final int LAYOUT_ITEMSETTINGSV3 = 50;

  /**
   * 51 gives (51 - 1) / 50 == 1, so it is the first layout dispatched to createBindingPart2.
   */
  private static final int LAYOUT_ITEMSHARECODE = 51;

  private static final int LAYOUT_ITEMSMALLACCOUNTITEM1 = 52;

  private static final int LAYOUT_ITEMSMALLACCOUNTITEM2 = 53;

  private static final int LAYOUT_ITEMVIDEOATTENTION = 54;

  /**
   * 55 is the highest internal number, matching the 55 entries in INTERNAL_LAYOUT_ID_LOOKUP and in
   * InnerLayoutIdLookup.sKeys. A new layout numbered 56 to 100 would still go to
   * createBindingPart2. A layout numbered 101 or more would give block 2, which has no case in
   * getDataBinder's switch, so that method would return null for it.
   */
  private static final int LAYOUT_ITEMVIDEODISCUSS = 55;

  /**
   * Maps each R.layout resource id to its internal number. Resource ids are large and sparse, so a
   * SparseIntArray is used instead of an indexed array, and the capacity of 55 matches the 55
   * entries put below. A resource id absent from it reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Runs once when the class is initialized, and each number from 1 to 55 is put exactly once.
    // If two layouts were mapped to the same number, they would share one helper case, and the tag
    // check there would throw for one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_mores, LAYOUT_ACTMORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myassets, LAYOUT_ACTIVITYMYASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_settings, LAYOUT_ACTIVITYNOTICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settingsv3, LAYOUT_ACTIVITYSETTINGSV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_standard_settings, LAYOUT_ACTIVITYSTANDARDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.com_item_art_list, LAYOUT_COMITEMARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.com_item_art_list_small, LAYOUT_COMITEMARTLISTSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.com_item_home_top, LAYOUT_COMITEMHOMETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.com_item_home_two, LAYOUT_COMITEMHOMETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_desc, LAYOUT_DIALOGDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exchange, LAYOUT_DIALOGEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_getpoint, LAYOUT_DIALOGGETPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_toverify, LAYOUT_DIALOGTOVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_arts_homes, LAYOUT_FRAGARTSHOMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_arts_yhsy, LAYOUT_FRAGARTSYHSY);
    // frag_me_menu_detail maps to 17, the only number that the View-array overload of
    // getDataBinder also recognizes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_me_menu_detail, LAYOUT_FRAGMEMENUDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_me_v3_2, LAYOUT_FRAGMEV32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_me_v3_2_new, LAYOUT_FRAGMEV32NEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_me_v3_2_shou_you, LAYOUT_FRAGMEV32SHOUYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_me_v3_top_detail, LAYOUT_FRAGMEV3TOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deal_product_detail, LAYOUT_FRAGMENTDEALPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_play, LAYOUT_FRAGMENTVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_play_kezi, LAYOUT_FRAGMENTVIDEOPLAYKEZI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deallist_top_item, LAYOUT_ITEMDEALLISTTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_border, LAYOUT_ITEMGAMEBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_border_new, LAYOUT_ITEMGAMEBORDERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_border_right, LAYOUT_ITEMGAMEBORDERRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_discuss, LAYOUT_ITEMGAMEDISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_discuss_new, LAYOUT_ITEMGAMEDISCUSSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_home_content_item, LAYOUT_ITEMGAMEHOMECONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_soild, LAYOUT_ITEMGAMESOILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_soild_new, LAYOUT_ITEMGAMESOILDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_yuyue, LAYOUT_ITEMGAMEYUYUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift, LAYOUT_ITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_detail, LAYOUT_ITEMGIFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_dialog, LAYOUT_ITEMGIFTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_groupchat, LAYOUT_ITEMGROUPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_find, LAYOUT_ITEMHOMEFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_images, LAYOUT_ITEMIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mycoupon, LAYOUT_ITEMMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mydiscuss, LAYOUT_ITEMMYDISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mygift, LAYOUT_ITEMMYGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_myorder, LAYOUT_ITEMMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pointsmall, LAYOUT_ITEMPOINTSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_server_v3, LAYOUT_ITEMSERVERV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_switch, LAYOUT_ITEMSETTINGSSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_text, LAYOUT_ITEMSETTINGSTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_v3, LAYOUT_ITEMSETTINGSV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_code, LAYOUT_ITEMSHARECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_small_account_item1, LAYOUT_ITEMSMALLACCOUNTITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_small_account_item2, LAYOUT_ITEMSMALLACCOUNTITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_attention, LAYOUT_ITEMVIDEOATTENTION);
    // Last entry, number 55; the 55 puts in this block match the capacity given at construction.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_discuss, LAYOUT_ITEMVIDEODISCUSS);
  }

  /**
   * Returns mappers for the androidx data-binding base adapters and for com.chad.library, so
   * layouts and binding ids from those libraries are resolved by them; this class's own tables
   * list only this package's layouts. Each call builds a fresh list holding fresh mapper
   * instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 fits the two entries added below exactly.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Uses the argument as a key of ViewIdNames.ID_NAMES, whose keys are the binding-variable ids 0
   * to 15. For example, 2 gives "data" and 15 gives "vm". SparseArray.get returns null for any
   * other key, such as 16 or a negative value.
   */
  @Override
  public String convertBrIdToString(int layoutId) {
    return ViewIdNames.ID_NAMES.get(layoutId);
  }

  /**
   * Builds the binding for a layout inflated as one root view. If the resource id translates to 0,
   * the layout is not listed, and the method returns null without reading the view. Otherwise the
   * internal number picks a helper in blocks of 50. For example, 17 gives (17 - 1) / 50 = 0 and
   * goes to createBindingPart1, while 53 gives (53 - 1) / 50 = 1 and goes to createBindingPart2.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    final int mapped = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal numbers here are 1 to 55 and missing entries are 0, so any positive value means the
    // layout is listed.
    if (mapped > 0) {
      // The tag is read only after the layout is known to be listed, so views of unlisted layouts
      // may carry any tag or none.
      final Object tag = view.getTag();
      if (tag == null) {
        // A root without a tag cannot be matched to a key, so binding stops here with an exception
        // even though the layout is listed.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per helper method
      switch ((mapped - 1) / 50) {
        // Block 0 holds internal numbers 1 to 50.
        case 0: {
          return createBindingPart1(component, view, mapped, tag);
        }
        // Block 1 covers 51 to 100, of which only 51 to 55 are in use.
        case 1: {
          return createBindingPart2(component, view, mapped, tag);
        }
      }
    }
    // Reached for unlisted layouts and for any block with no case. Null tells the caller that this
    // mapper has no binding for the layout.
    return null;
  }

  /**
   * Builds a binding for a layout whose root is several views passed as an array, and only the
   * first view's tag is checked. Only internal number 17 (frag_me_menu_detail) has a case here.
   * Every other listed layout returns null from this overload, even though the single-view
   * overload would bind it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
          int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the view[0] access
    // below from failing.
    if (view == null || view.length == 0) {
          return null;
    }
    // Same translation from resource id to internal number as in the single-view overload; 0 means
    // the layout is not listed.
    final int mapped = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (mapped > 0) {
      // Only view[0] is inspected; tags on the remaining views are not checked here.
      final Object tag = view[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal number directly, with no blocks of 50, since only one layout is
      // handled.
      switch (mapped) {
        case LAYOUT_FRAGMEMENUDETAIL: {
          // The tag must be the same key string that InnerLayoutIdLookup maps to
          // R.layout.frag_me_menu_detail.
          if ("layout/frag_me_menu_detail_0".equals(tag)) {
            return new FragMeMenuDetailBinding(component, view);
          }
          // A listed layout with the wrong tag throws here instead of returning null, so the
          // exception reaches the caller rather than a null result.
          throw new IllegalArgumentException("The tag for frag_me_menu_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unlisted layouts and for every listed layout other than frag_me_menu_detail.
    return null;
  }

  /**
   * Handles internal numbers 1 to 50, one case per layout, in the same order as the constants.
   * Each case calls equals on the layout's key string with the root view's tag. A tag that is not
   * a String, or is a different string, fails the check and throws IllegalArgumentException naming
   * the layout and the tag received. Only a match constructs the binding with the given component
   * and view.
   */
  private final ViewDataBinding createBindingPart1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Every case below has this shape. Its key string, its binding class and the layout name in
      // its error message must all refer to the same layout, and the key must equal that layout's
      // entry in InnerLayoutIdLookup.
      case LAYOUT_ACTMORES: {
        if ("layout/act_mores_0".equals(tag)) {
          return new ActMoresBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for act_mores is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMYASSETS: {
        if ("layout/activity_myassets_0".equals(tag)) {
          return new ActivityMyassetsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_myassets is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYNOTICESETTINGS: {
        if ("layout/activity_notice_settings_0".equals(tag)) {
          return new ActivityNoticeSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice_settings is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSETTINGSV3: {
        if ("layout/activity_settingsv3_0".equals(tag)) {
          return new ActivitySettingsv3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settingsv3 is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSHARE: {
        if ("layout/activity_share_0".equals(tag)) {
          return new ActivityShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSTANDARDSETTINGS: {
        if ("layout/activity_standard_settings_0".equals(tag)) {
          return new ActivityStandardSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_standard_settings is invalid. Received: " + tag);
      }
      case LAYOUT_COMITEMARTLIST: {
        if ("layout/com_item_art_list_0".equals(tag)) {
          return new ComItemArtListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for com_item_art_list is invalid. Received: " + tag);
      }
      case LAYOUT_COMITEMARTLISTSMALL: {
        if ("layout/com_item_art_list_small_0".equals(tag)) {
          return new ComItemArtListSmallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for com_item_art_list_small is invalid. Received: " + tag);
      }
      case LAYOUT_COMITEMHOMETOP: {
        if ("layout/com_item_home_top_0".equals(tag)) {
          return new ComItemHomeTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for com_item_home_top is invalid. Received: " + tag);
      }
      case LAYOUT_COMITEMHOMETWO: {
        if ("layout/com_item_home_two_0".equals(tag)) {
          return new ComItemHomeTwoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for com_item_home_two is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGDESC: {
        if ("layout/dialog_desc_0".equals(tag)) {
          return new DialogDescBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_desc is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGEXCHANGE: {
        if ("layout/dialog_exchange_0".equals(tag)) {
          return new DialogExchangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exchange is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGGETPOINT: {
        if ("layout/dialog_getpoint_0".equals(tag)) {
          return new DialogGetpointBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_getpoint is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGTOVERIFY: {
        if ("layout/dialog_toverify_0".equals(tag)) {
          return new DialogToverifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_toverify is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGARTSHOMES: {
        if ("layout/frag_arts_homes_0".equals(tag)) {
          return new FragArtsHomesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_arts_homes is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGARTSYHSY: {
        if ("layout/frag_arts_yhsy_0".equals(tag)) {
          return new FragArtsYhsyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_arts_yhsy is invalid. Received: " + tag);
      }
      // FragMeMenuDetailBinding is built from a View array, so the single root view is wrapped in
      // a one-element array. This lets both getDataBinder overloads reach the same constructor.
      case LAYOUT_FRAGMEMENUDETAIL: {
        if ("layout/frag_me_menu_detail_0".equals(tag)) {
          return new FragMeMenuDetailBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for frag_me_menu_detail is invalid. Received: " + tag);
      }
      // frag_me_v3_2, frag_me_v3_2_new and frag_me_v3_2_shou_you are separate layouts with their
      // own binding classes and numbers 18 to 20. A root tagged for one of them fails the check in
      // the other two cases.
      case LAYOUT_FRAGMEV32: {
        if ("layout/frag_me_v3_2_0".equals(tag)) {
          return new FragMeV32Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_me_v3_2 is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMEV32NEW: {
        if ("layout/frag_me_v3_2_new_0".equals(tag)) {
          return new FragMeV32NewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_me_v3_2_new is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMEV32SHOUYOU: {
        if ("layout/frag_me_v3_2_shou_you_0".equals(tag)) {
          return new FragMeV32ShouYouBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_me_v3_2_shou_you is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMEV3TOPDETAIL: {
        if ("layout/frag_me_v3_top_detail_0".equals(tag)) {
          return new FragMeV3TopDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_me_v3_top_detail is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDEALPRODUCTDETAIL: {
        if ("layout/fragment_deal_product_detail_0".equals(tag)) {
          return new FragmentDealProductDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deal_product_detail is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTVIDEOPLAY: {
        if ("layout/fragment_video_play_0".equals(tag)) {
          return new FragmentVideoPlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_play is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTVIDEOPLAYKEZI: {
        if ("layout/fragment_video_play_kezi_0".equals(tag)) {
          return new FragmentVideoPlayKeziBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_play_kezi is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDEALLISTTOPITEM: {
        if ("layout/item_deallist_top_item_0".equals(tag)) {
          return new ItemDeallistTopItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deallist_top_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGAMEBORDER: {
        if ("layout/item_game_border_0".equals(tag)) {
          return new ItemGameBorderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_border is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGAMEBORDERNEW: {
        if ("layout/item_game_border_new_0".equals(tag)) {
          return new ItemGameBorderNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_border_new is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGAMEBORDERRIGHT: {
        if ("layout/item_game_border_right_0".equals(tag)) {
          return new ItemGameBorderRightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_border_right is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGAMEDISCUSS: {
        if ("layout/item_game_discuss_0".equals(tag)) {
          return new ItemGameDiscussBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_discuss is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGAMEDISCUSSNEW: {
        if ("layout/item_game_discuss_new_0".equals(tag)) {
          return new ItemGameDiscussNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_discuss_new is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGAMEHOMECONTENTITEM: {
        if ("layout/item_game_home_content_item_0".equals(tag)) {
          return new ItemGameHomeContentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_home_content_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGAMESOILD: {
        if ("layout/item_game_soild_0".equals(tag)) {
          return new ItemGameSoildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_soild is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGAMESOILDNEW: {
        if ("layout/item_game_soild_new_0".equals(tag)) {
          return new ItemGameSoildNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_soild_new is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGAMEYUYUE: {
        if ("layout/item_game_yuyue_0".equals(tag)) {
          return new ItemGameYuyueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_yuyue is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGIFT: {
        if ("layout/item_gift_0".equals(tag)) {
          return new ItemGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGIFTDETAIL: {
        if ("layout/item_gift_detail_0".equals(tag)) {
          return new ItemGiftDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGIFTDIALOG: {
        if ("layout/item_gift_dialog_0".equals(tag)) {
          return new ItemGiftDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGROUPCHAT: {
        if ("layout/item_groupchat_0".equals(tag)) {
          return new ItemGroupchatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_groupchat is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHOMEFIND: {
        if ("layout/item_home_find_0".equals(tag)) {
          return new ItemHomeFindBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_find is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMIMAGES: {
        if ("layout/item_images_0".equals(tag)) {
          return new ItemImagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_images is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMYCOUPON: {
        if ("layout/item_mycoupon_0".equals(tag)) {
          return new ItemMycouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mycoupon is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMYDISCUSS: {
        if ("layout/item_mydiscuss_0".equals(tag)) {
          return new ItemMydiscussBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mydiscuss is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMYGIFT: {
        if ("layout/item_mygift_0".equals(tag)) {
          return new ItemMygiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mygift is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMYORDER: {
        if ("layout/item_myorder_0".equals(tag)) {
          return new ItemMyorderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_myorder is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMNOTICE: {
        if ("layout/item_notice_0".equals(tag)) {
          return new ItemNoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOINTSMALL: {
        if ("layout/item_pointsmall_0".equals(tag)) {
          return new ItemPointsmallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pointsmall is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSERVERV3: {
        if ("layout/item_server_v3_0".equals(tag)) {
          return new ItemServerV3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_server_v3 is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSETTINGSSWITCH: {
        if ("layout/item_settings_switch_0".equals(tag)) {
          return new ItemSettingsSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_switch is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSETTINGSTEXT: {
        if ("layout/item_settings_text_0".equals(tag)) {
          return new ItemSettingsTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_text is invalid. Received: " + tag);
      }
      // Number 50 is the last case in this helper; the next layout, 51, is handled in
      // createBindingPart2.
      case LAYOUT_ITEMSETTINGSV3: {
        if ("layout/item_settings_v3_0".equals(tag)) {
          return new ItemSettingsV3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_v3 is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case above. getDataBinder passes only 1 to 50 here,
    // and each of those has a case.
    return null;
  }

  /**
   * Handles internal numbers 51 to 55 with the same tag check as createBindingPart1. A mismatch
   * throws IllegalArgumentException instead of moving on to another layout's case.
   */
  private final ViewDataBinding createBindingPart2(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // 51 is the first number of block 1.
      case LAYOUT_ITEMSHARECODE: {
        if ("layout/item_share_code_0".equals(tag)) {
          return new ItemShareCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_code is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSMALLACCOUNTITEM1: {
        if ("layout/item_small_account_item1_0".equals(tag)) {
          return new ItemSmallAccountItem1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_small_account_item1 is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSMALLACCOUNTITEM2: {
        if ("layout/item_small_account_item2_0".equals(tag)) {
          return new ItemSmallAccountItem2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_small_account_item2 is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMVIDEOATTENTION: {
        if ("layout/item_video_attention_0".equals(tag)) {
          return new ItemVideoAttentionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_attention is invalid. Received: " + tag);
      }
      // 55 is the highest internal number; any new layout numbered 56 to 100 needs its case added
      // in this helper.
      case LAYOUT_ITEMVIDEODISCUSS: {
        if ("layout/item_video_discuss_0".equals(tag)) {
          return new ItemVideoDiscussBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_discuss is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case above.
    return null;
  }

  /**
   * Maps a root-view tag string, such as "layout/item_gift_0", back to its R.layout resource id
   * through InnerLayoutIdLookup.sKeys. A null tag returns 0 before the table is touched, and an
   * unknown tag also returns 0, so 0 means the tag is not one of this package's layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup, because a nested class runs its
    // static block only when one of its static members is first used.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the Integer that was found. The null check comes first because unboxing null would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeps the tag-to-resource-id table in its own nested class, so the table is built on the first
   * getLayoutId call rather than when DataBinderMapperImpl itself is initialized.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 55 entries, one per listed layout. Each key is the tag the helper methods compare
     * against, and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to an
     * internal number. The two tables describe the same layouts from opposite ends.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Each key has the form layout/<layout name>_0. Renaming a layout means updating this key,
      // the key in its helper case and its error message together.
      sKeys.put("layout/act_mores_0", R.layout.act_mores);
      sKeys.put("layout/activity_myassets_0", R.layout.activity_myassets);
      sKeys.put("layout/activity_notice_settings_0", R.layout.activity_notice_settings);
      sKeys.put("layout/activity_settingsv3_0", R.layout.activity_settingsv3);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_standard_settings_0", R.layout.activity_standard_settings);
      sKeys.put("layout/com_item_art_list_0", R.layout.com_item_art_list);
      sKeys.put("layout/com_item_art_list_small_0", R.layout.com_item_art_list_small);
      sKeys.put("layout/com_item_home_top_0", R.layout.com_item_home_top);
      sKeys.put("layout/com_item_home_two_0", R.layout.com_item_home_two);
      sKeys.put("layout/dialog_desc_0", R.layout.dialog_desc);
      sKeys.put("layout/dialog_exchange_0", R.layout.dialog_exchange);
      sKeys.put("layout/dialog_getpoint_0", R.layout.dialog_getpoint);
      sKeys.put("layout/dialog_toverify_0", R.layout.dialog_toverify);
      sKeys.put("layout/frag_arts_homes_0", R.layout.frag_arts_homes);
      sKeys.put("layout/frag_arts_yhsy_0", R.layout.frag_arts_yhsy);
      // This is the same key that both getDataBinder overloads check for frag_me_menu_detail.
      sKeys.put("layout/frag_me_menu_detail_0", R.layout.frag_me_menu_detail);
      sKeys.put("layout/frag_me_v3_2_0", R.layout.frag_me_v3_2);
      sKeys.put("layout/frag_me_v3_2_new_0", R.layout.frag_me_v3_2_new);
      sKeys.put("layout/frag_me_v3_2_shou_you_0", R.layout.frag_me_v3_2_shou_you);
      sKeys.put("layout/frag_me_v3_top_detail_0", R.layout.frag_me_v3_top_detail);
      sKeys.put("layout/fragment_deal_product_detail_0", R.layout.fragment_deal_product_detail);
      sKeys.put("layout/fragment_video_play_0", R.layout.fragment_video_play);
      sKeys.put("layout/fragment_video_play_kezi_0", R.layout.fragment_video_play_kezi);
      sKeys.put("layout/item_deallist_top_item_0", R.layout.item_deallist_top_item);
      sKeys.put("layout/item_game_border_0", R.layout.item_game_border);
      sKeys.put("layout/item_game_border_new_0", R.layout.item_game_border_new);
      sKeys.put("layout/item_game_border_right_0", R.layout.item_game_border_right);
      sKeys.put("layout/item_game_discuss_0", R.layout.item_game_discuss);
      sKeys.put("layout/item_game_discuss_new_0", R.layout.item_game_discuss_new);
      sKeys.put("layout/item_game_home_content_item_0", R.layout.item_game_home_content_item);
      sKeys.put("layout/item_game_soild_0", R.layout.item_game_soild);
      sKeys.put("layout/item_game_soild_new_0", R.layout.item_game_soild_new);
      sKeys.put("layout/item_game_yuyue_0", R.layout.item_game_yuyue);
      sKeys.put("layout/item_gift_0", R.layout.item_gift);
      sKeys.put("layout/item_gift_detail_0", R.layout.item_gift_detail);
      sKeys.put("layout/item_gift_dialog_0", R.layout.item_gift_dialog);
      sKeys.put("layout/item_groupchat_0", R.layout.item_groupchat);
      sKeys.put("layout/item_home_find_0", R.layout.item_home_find);
      sKeys.put("layout/item_images_0", R.layout.item_images);
      sKeys.put("layout/item_mycoupon_0", R.layout.item_mycoupon);
      sKeys.put("layout/item_mydiscuss_0", R.layout.item_mydiscuss);
      sKeys.put("layout/item_mygift_0", R.layout.item_mygift);
      sKeys.put("layout/item_myorder_0", R.layout.item_myorder);
      sKeys.put("layout/item_notice_0", R.layout.item_notice);
      sKeys.put("layout/item_pointsmall_0", R.layout.item_pointsmall);
      sKeys.put("layout/item_server_v3_0", R.layout.item_server_v3);
      sKeys.put("layout/item_settings_switch_0", R.layout.item_settings_switch);
      sKeys.put("layout/item_settings_text_0", R.layout.item_settings_text);
      sKeys.put("layout/item_settings_v3_0", R.layout.item_settings_v3);
      sKeys.put("layout/item_share_code_0", R.layout.item_share_code);
      sKeys.put("layout/item_small_account_item1_0", R.layout.item_small_account_item1);
      sKeys.put("layout/item_small_account_item2_0", R.layout.item_small_account_item2);
      sKeys.put("layout/item_video_attention_0", R.layout.item_video_attention);
      sKeys.put("layout/item_video_discuss_0", R.layout.item_video_discuss);
    }
  }

  /**
   * Holds the names of binding-variable ids for convertBrIdToString, and is built lazily on first
   * access in the same way as InnerLayoutIdLookup.
   */
  private static class ViewIdNames {
    /**
     * A capacity of 16 fits the ids 0 to 15 put below. The ids are consecutive, so each name's
     * position in the block is its id.
     */
    static final SparseArray<String> ID_NAMES = new SparseArray<String>(16);

    static {
      // Id 0 maps to "_all". The names are put in ascending string order with consecutive ids, so
      // the ids follow that order too; for example, "mData" is 7 and "mFragment" is 8.
      ID_NAMES.put(0, "_all");
          ID_NAMES.put(1, "config");
          ID_NAMES.put(2, "data");
          ID_NAMES.put(3, "desc");
          ID_NAMES.put(4, "desc2");
          ID_NAMES.put(5, "info");
          ID_NAMES.put(6, "isLast");
          ID_NAMES.put(7, "mData");
          ID_NAMES.put(8, "mFragment");
          ID_NAMES.put(9, "mTtitle");
          ID_NAMES.put(10, "myGameIcon");
          ID_NAMES.put(11, "quanziIcon");
          ID_NAMES.put(12, "rank");
          ID_NAMES.put(13, "text");
          ID_NAMES.put(14, "title");
          ID_NAMES.put(15, "vm");
    }
  }
}
