/*
 * Subclasses give their layout id, which onCreate sets as the content view after storing this
 * activity in mActivity; getShareUtil builds a new ShareUtil bound to this activity on each call.
 */
package com.xd.smartlock.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.xd.smartlock.util.ShareUtil;

public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mActivity;

    protected abstract int provideContentViewId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(provideContentViewId());
    }

    public ShareUtil getShareUtil() {
        return new ShareUtil(this);
    }
}
