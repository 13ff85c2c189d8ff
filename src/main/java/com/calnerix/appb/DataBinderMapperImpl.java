/*
 * Maps Android layout resource ids and view tags to the data-binding classes of fourteen layouts,
 * and names the binding variable ids. getDataBinder looks the layout id up in a SparseIntArray to
 * get a local number from 1 to 14. It then checks the root view's tag against that layout's
 * expected "layout/<name>_0" string before building the binding. getLayoutId and
 * convertBrIdToString read the two static tables in the nested lookup classes, and
 * collectDependencies returns three further mappers from other packages. All tables are filled
 * once in static initializers and only read afterwards.
 */
package com.calnerix.appb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBinderMapper;
import unnamed.DataBindingComponent;
import unnamed.ItemPointsmallBinding;
import unnamed.ItemSaveTaskBinding;
import unnamed.ItemSettingsV3Binding;
import unnamed.ItemGameBorderBinding;
import unnamed.FragMeV3TwoNewBinding;
import unnamed.ItemGameBorderRightBinding;
import unnamed.ActivityMemberCenterBinding;
import unnamed.FragMeV3TopDetailBinding;
import unnamed.SettingsActivityBinding;
import unnamed.ItemGameSoildBinding;
import unnamed.ItemGiftDetailBinding;
import unnamed.ItemIconTaskBinding;
import unnamed.ItemMycouponBinding;
import unnamed.ItemMyorderBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the switch in getDataBinder; they start at 1 because a missing key in the
   * SparseIntArray reads as 0, so 0 stands for an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYMEMBERCENTER = 1;

  private static final int LAYOUT_FRAGMEV32NEW = 2;

  private static final int LAYOUT_FRAGMEV3TOPDETAIL = 3;

  private static final int LAYOUT_ITEMGAMEBORDER = 4;

  private static final int LAYOUT_ITEMGAMEBORDERRIGHT = 5;

  private static final int LAYOUT_ITEMGAMESOILD = 6;

  private static final int LAYOUT_ITEMGIFTDETAIL = 7;

  private static final int LAYOUT_ITEMICONTASK = 8;

  private static final int LAYOUT_ITEMMYCOUPON = 9;

  private static final int LAYOUT_ITEMMYORDER = 10;

  private static final int LAYOUT_ITEMPOINTSMALL = 11;

  private static final int LAYOUT_ITEMSAVETASK = 12;

  private static final int LAYOUT_ITEMSETTINGSV3 = 13;

  private static final int LAYOUT_SETTINGSACTIVITY = 14;

  /**
   * Keys are R.layout ids and values are the local numbers above; its fourteen entries cover the
   * same layouts as the fourteen tags in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_center, LAYOUT_ACTIVITYMEMBERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_me_v3_2_new, LAYOUT_FRAGMEV32NEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_me_v3_top_detail, LAYOUT_FRAGMEV3TOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_border, LAYOUT_ITEMGAMEBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_border_right, LAYOUT_ITEMGAMEBORDERRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_soild, LAYOUT_ITEMGAMESOILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_detail, LAYOUT_ITEMGIFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icon_task, LAYOUT_ITEMICONTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mycoupon, LAYOUT_ITEMMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_myorder, LAYOUT_ITEMMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pointsmall, LAYOUT_ITEMPOINTSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_save_task, LAYOUT_ITEMSAVETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_v3, LAYOUT_ITEMSETTINGSV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_activity, LAYOUT_SETTINGSACTIVITY);
  }

  /**
   * Builds the binding for one inflated root view. Example: R.layout.item_myorder reads back as
   * 10, the tag must equal "layout/item_myorder_0", and an ItemMyorderBinding is returned. A
   * layout id outside the table reads as 0 and gives null without the tag being checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string of its own layout; any other tag throws
      // IllegalArgumentException with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMEMBERCENTER: {
          if ("layout/activity_member_center_0".equals(tag)) {
            return new ActivityMemberCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMEV32NEW: {
          if ("layout/frag_me_v3_2_new_0".equals(tag)) {
            return new FragMeV3TwoNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_me_v3_2_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMEV3TOPDETAIL: {
          if ("layout/frag_me_v3_top_detail_0".equals(tag)) {
            return new FragMeV3TopDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_me_v3_top_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEBORDER: {
          if ("layout/item_game_border_0".equals(tag)) {
            return new ItemGameBorderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_border is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEBORDERRIGHT: {
          if ("layout/item_game_border_right_0".equals(tag)) {
            return new ItemGameBorderRightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_border_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMESOILD: {
          if ("layout/item_game_soild_0".equals(tag)) {
            return new ItemGameSoildBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_soild is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTDETAIL: {
          if ("layout/item_gift_detail_0".equals(tag)) {
            return new ItemGiftDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMICONTASK: {
          if ("layout/item_icon_task_0".equals(tag)) {
            return new ItemIconTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_icon_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCOUPON: {
          if ("layout/item_mycoupon_0".equals(tag)) {
            return new ItemMycouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mycoupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYORDER: {
          if ("layout/item_myorder_0".equals(tag)) {
            return new ItemMyorderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_myorder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOINTSMALL: {
          if ("layout/item_pointsmall_0".equals(tag)) {
            return new ItemPointsmallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pointsmall is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVETASK: {
          if ("layout/item_save_task_0".equals(tag)) {
            return new ItemSaveTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_save_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSV3: {
          if ("layout/item_settings_v3_0".equals(tag)) {
            return new ItemSettingsV3Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSACTIVITY: {
          if ("layout/settings_activity_0".equals(tag)) {
            return new SettingsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since every known case either returns
    // or throws.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views, where the tag is read from the first
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, which also keeps views[0]
    // from being read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id; a null tag and an unknown tag both give
   * 0, the same value the SparseIntArray gives for a missing key.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id from InnerBrLookup; ids outside 0 to 8 give null,
   * as SparseArray.get does for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of three other packages, the data-binding library's base adapters among
   * them, so their layouts and ids can be resolved alongside these.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.tellerel.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids 0 to 8 in order, with 0 standing for "_all"; the sizing hint of 9 matches
   * the entry count.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "config");
      sKeys.put(2, "data");
      sKeys.put(3, "desc");
      sKeys.put(4, "info");
      sKeys.put(5, "myGameIcon");
      sKeys.put(6, "quanziIcon");
      sKeys.put(7, "text");
      sKeys.put(8, "title");
    }

    private InnerBrLookup() {}
  }

  /**
   * Maps each layout's tag, built as "layout/" plus the layout name plus "_0", to its R.layout id.
   * getDataBinder compares against the same literals, so both places must change together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_member_center_0", R.layout.activity_member_center);
      sKeys.put("layout/frag_me_v3_2_new_0", R.layout.frag_me_v3_2_new);
      sKeys.put("layout/frag_me_v3_top_detail_0", R.layout.frag_me_v3_top_detail);
      sKeys.put("layout/item_game_border_0", R.layout.item_game_border);
      sKeys.put("layout/item_game_border_right_0", R.layout.item_game_border_right);
      sKeys.put("layout/item_game_soild_0", R.layout.item_game_soild);
      sKeys.put("layout/item_gift_detail_0", R.layout.item_gift_detail);
      sKeys.put("layout/item_icon_task_0", R.layout.item_icon_task);
      sKeys.put("layout/item_mycoupon_0", R.layout.item_mycoupon);
      sKeys.put("layout/item_myorder_0", R.layout.item_myorder);
      sKeys.put("layout/item_pointsmall_0", R.layout.item_pointsmall);
      sKeys.put("layout/item_save_task_0", R.layout.item_save_task);
      sKeys.put("layout/item_settings_v3_0", R.layout.item_settings_v3);
      sKeys.put("layout/settings_activity_0", R.layout.settings_activity);
    }

    private InnerLayoutIdLookup() {}
  }
}
