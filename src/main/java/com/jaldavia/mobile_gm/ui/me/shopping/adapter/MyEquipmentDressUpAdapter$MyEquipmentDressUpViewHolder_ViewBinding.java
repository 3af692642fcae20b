/*
 * Butter Knife binding for the dress-up row holder. The constructor fills the holder's image and
 * type-name fields from the row view, and unbind clears them; unbind may only be called once.
 */
package com.jaldavia.mobile_gm.ui.me.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.app.R;

public class MyEquipmentDressUpAdapter$MyEquipmentDressUpViewHolder_ViewBinding implements Unbinder {
  private MyEquipmentDressUpAdapter.MyEquipmentDressUpViewHolder target;

  @UiThread
  public MyEquipmentDressUpAdapter$MyEquipmentDressUpViewHolder_ViewBinding(
      MyEquipmentDressUpAdapter.MyEquipmentDressUpViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has another view type; the quoted text
    // names the field in that error.
    target.ivDressUp = Utils.findRequiredViewAsType(source, R.id.iv_dress_up, "field 'ivDressUp'", ImageView.class);
    target.tvDressUpTypeName = Utils.findRequiredViewAsType(source, R.id.tv_dress_up_type_name, "field 'tvDressUpTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEquipmentDressUpAdapter.MyEquipmentDressUpViewHolder target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields lets the holder and its views be released.
    this.target = null;

    target.ivDressUp = null;
    target.tvDressUpTypeName = null;
  }
}
