/*
 * Connects MainActivity's annotated fields and click handlers to the views under source, and
 * undoes this in unbind. The constructor looks up each required view by id, casts it where a typed
 * field needs it, and attaches a debouncing listener that calls the matching activity method.
 * Views that got listeners are kept in the view fields so unbind can detach them. unbind then
 * nulls the activity fields and the target, and it may run only once.
 */
package com.xd.smartlock.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xd.smartlock.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View view2131558517;

  private View view2131558524;

  private View view2131558521;

  private View view2131558522;

  private View view2131558523;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This variable is reused for each view that has a click handler, and each view is stored in
    // its own field before the variable is overwritten.
    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or the view has the wrong type.
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.etPasswd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'etPasswd'", EditText.class);
    // tvTimeSelect is both a field and a click target, so it is found once, cast into the field,
    // and given the listener. The click passes this view on to selectTime.
    view = Utils.findRequiredView(source, R.id.tv_timeselect, "field 'tvTimeSelect' and method 'selectTime'");
    target.tvTimeSelect = Utils.castView(view, R.id.tv_timeselect, "field 'tvTimeSelect'", TextView.class);
    view2131558517 = view;
    // DebouncingOnClickListener drops clicks that follow each other too closely before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime(p0);
      }
    });
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_timelimit, "field 'tvTimeLimit'", TextView.class);
    target.etCrePasswd = Utils.findRequiredViewAsType(source, R.id.et_crepasswd, "field 'etCrePasswd'", EditText.class);
    // Views that only have a handler are not cast or stored on the activity; they are kept here
    // only so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'openRecord'");
    view2131558524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'createPd'");
    view2131558521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createPd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sms, "method 'sendSMS'");
    view2131558522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSMS();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wexin, "method 'sendWEXIN'");
    view2131558523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendWEXIN();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target has been cleared below, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.etPasswd = null;
    target.tvTimeSelect = null;
    target.tvTimeLimit = null;
    target.etCrePasswd = null;

    // Removing the listeners stops these views from holding references back to the target.
    view2131558517.setOnClickListener(null);
    view2131558517 = null;
    view2131558524.setOnClickListener(null);
    view2131558524 = null;
    view2131558521.setOnClickListener(null);
    view2131558521 = null;
    view2131558522.setOnClickListener(null);
    view2131558522 = null;
    view2131558523.setOnClickListener(null);
    view2131558523 = null;

    this.target = null;
  }
}
