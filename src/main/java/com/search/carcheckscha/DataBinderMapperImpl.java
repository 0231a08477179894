package com.search.carcheckscha;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import util.TextFormatUtil;

import com.search.carcheckscha.databinding.ActivityBaseVmBindingImpl;
import com.search.carcheckscha.databinding.ActivityBreakRuleBindingImpl;
import com.search.carcheckscha.databinding.ActivityBreakRuleResuleBindingImpl;
import com.search.carcheckscha.databinding.ActivityDialogEditVinBindingImpl;
import com.search.carcheckscha.databinding.ActivityEnforcementBindingImpl;
import com.search.carcheckscha.databinding.ActivityOrderDetailBindingImpl;
import com.search.carcheckscha.databinding.ActivitySettingBindingImpl;
import com.search.carcheckscha.databinding.ActivityTestBindingImpl;
import com.search.carcheckscha.databinding.ItemOrderDetailBindingImpl;
import com.search.carcheckscha.databinding.ItemOrderFunButtonBindingImpl;
import com.search.carcheckscha.databinding.ItemSettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBASEVM = 1;

  private static final int LAYOUT_ACTIVITYBREAKRULE = 2;

  private static final int LAYOUT_ACTIVITYBREAKRULERESULE = 3;

  private static final int LAYOUT_ACTIVITYDIALOGEDITVIN = 4;

  private static final int LAYOUT_ACTIVITYENFORCEMENT = 5;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 6;

  private static final int LAYOUT_ACTIVITYSETTING = 7;

  private static final int LAYOUT_ACTIVITYTEST = 8;

  private static final int LAYOUT_ITEMORDERDETAIL = 9;

  private static final int LAYOUT_ITEMORDERFUNBUTTON = 10;

  private static final int LAYOUT_ITEMSETTING = 11;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.search.carcheckscha.R.layout.activity_base_vm, LAYOUT_ACTIVITYBASEVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.search.carcheckscha.R.layout.activity_break_rule, LAYOUT_ACTIVITYBREAKRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.search.carcheckscha.R.layout.activity_break_rule_resule, LAYOUT_ACTIVITYBREAKRULERESULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.search.carcheckscha.R.layout.activity_dialog_edit_vin, LAYOUT_ACTIVITYDIALOGEDITVIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.search.carcheckscha.R.layout.activity_enforcement, LAYOUT_ACTIVITYENFORCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.search.carcheckscha.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.search.carcheckscha.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.search.carcheckscha.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.search.carcheckscha.R.layout.item_order_detail, LAYOUT_ITEMORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.search.carcheckscha.R.layout.item_order_fun_button, LAYOUT_ITEMORDERFUNBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.search.carcheckscha.R.layout.item_setting, LAYOUT_ITEMSETTING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASEVM: {
          if ("layout/activity_base_vm_0".equals(tag)) {
            return new ActivityBaseVmBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextFormatUtil.concat("The tag for activity_base_vm is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYBREAKRULE: {
          if ("layout/activity_break_rule_0".equals(tag)) {
            return new ActivityBreakRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextFormatUtil.concat("The tag for activity_break_rule is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYBREAKRULERESULE: {
          if ("layout/activity_break_rule_resule_0".equals(tag)) {
            return new ActivityBreakRuleResuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextFormatUtil.concat("The tag for activity_break_rule_resule is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYDIALOGEDITVIN: {
          if ("layout/activity_dialog_edit_vin_0".equals(tag)) {
            return new ActivityDialogEditVinBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextFormatUtil.concat("The tag for activity_dialog_edit_vin is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYENFORCEMENT: {
          if ("layout/activity_enforcement_0".equals(tag)) {
            return new ActivityEnforcementBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextFormatUtil.concat("The tag for activity_enforcement is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextFormatUtil.concat("The tag for activity_order_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextFormatUtil.concat("The tag for activity_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextFormatUtil.concat("The tag for activity_test is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMORDERDETAIL: {
          if ("layout/item_order_detail_0".equals(tag)) {
            return new ItemOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextFormatUtil.concat("The tag for item_order_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMORDERFUNBUTTON: {
          if ("layout/item_order_fun_button_0".equals(tag)) {
            return new ItemOrderFunButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextFormatUtil.concat("The tag for item_order_fun_button is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSETTING: {
          if ("layout/item_setting_0".equals(tag)) {
            return new ItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextFormatUtil.concat("The tag for item_setting is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_base_vm_0", com.search.carcheckscha.R.layout.activity_base_vm);
      sKeys.put("layout/activity_break_rule_0", com.search.carcheckscha.R.layout.activity_break_rule);
      sKeys.put("layout/activity_break_rule_resule_0", com.search.carcheckscha.R.layout.activity_break_rule_resule);
      sKeys.put("layout/activity_dialog_edit_vin_0", com.search.carcheckscha.R.layout.activity_dialog_edit_vin);
      sKeys.put("layout/activity_enforcement_0", com.search.carcheckscha.R.layout.activity_enforcement);
      sKeys.put("layout/activity_order_detail_0", com.search.carcheckscha.R.layout.activity_order_detail);
      sKeys.put("layout/activity_setting_0", com.search.carcheckscha.R.layout.activity_setting);
      sKeys.put("layout/activity_test_0", com.search.carcheckscha.R.layout.activity_test);
      sKeys.put("layout/item_order_detail_0", com.search.carcheckscha.R.layout.item_order_detail);
      sKeys.put("layout/item_order_fun_button_0", com.search.carcheckscha.R.layout.item_order_fun_button);
      sKeys.put("layout/item_setting_0", com.search.carcheckscha.R.layout.item_setting);
    }
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "funBean");
      sKeys.put(3, "orderText");
      sKeys.put(4, "result");
      sKeys.put(5, "setBean");
      sKeys.put(6, "vm");
    }
  }
}
