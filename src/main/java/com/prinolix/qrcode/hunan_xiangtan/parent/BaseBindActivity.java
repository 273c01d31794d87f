package com.prinolix.qrcode.hunan_xiangtan.parent;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.prinolix.qrcode.hunan_xiangtan.R;

/**
 * ParentActivity built on the ViewBinding from initBinding(). init receives the saved state when there is
 * one, otherwise the intent's extras (like BaseBindFragment with its arguments); initStatusBar runs after it.
 */
public abstract class BaseBindActivity<T extends ViewBinding> extends ParentActivity {

    public T binding;
    private Bundle savedState;

    protected abstract T initBinding();

    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeLayout() {
    }

    @Override
    protected void setActivityLayout() {
        binding = initBinding();
        setContentView(binding.getRoot());
    }

    @Override
    protected void onCreatebindView() {
    }

    @Override
    protected void onCreateInitView() {
        init(savedState != null ? savedState : getIntent().getExtras());
        initStatusBar();
    }

    @Override
    protected void afterLayout() {
    }

    /** Colours the status bar like the title bar; screens override it. */
    public void initStatusBar() {
        getWindow().setStatusBarColor(getColors(R.color.titleBackgroundBlueColor));
    }
}
