/*
 * Binds RecordActivity's views by id in the constructor and wires the back arrow to backFinish and
 * the delete-all text to delAllRecord; unbind undoes all of it. Each lookup throws if the view is
 * missing or has another type, naming the field or method in the message. The clickable views are
 * kept in fields only so that unbind can detach their listeners.
 */
package com.xd.smartlock.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xd.smartlock.R;

public class RecordActivity_ViewBinding<T extends RecordActivity> implements Unbinder {
  protected T target;

  private View view2131099745;

  private View view2131099746;

  @UiThread
  public RecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    // iv_back is both stored on the target and given a click handler, so it is looked up once and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'backFinish'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131099745 = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap calls
    // backFinish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backFinish();
      }
    });
    // tv_del_all gets no field on the target, only the click handler.
    view = Utils.findRequiredView(source, R.id.tv_del_all, "method 'delAllRecord'");
    view2131099746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delAllRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.ivBack = null;

    // The listeners capture the target, so detaching them stops the views from holding the
    // activity.
    view2131099745.setOnClickListener(null);
    view2131099745 = null;
    view2131099746.setOnClickListener(null);
    view2131099746 = null;

    this.target = null;
  }
}
