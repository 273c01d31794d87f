package com.prinolix.qrcode.hunan_xiangtan.business.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the refund screens (not a ParentActivity): sets getLayoutResId(), then creates the presenter with
 * getPresenter(), then calls init().
 */
public abstract class BasePresenterActivity<P> extends AppCompatActivity {

    protected P presenter;

    protected abstract P getPresenter();

    public abstract int getLayoutResId();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        presenter = getPresenter();
        init();
    }
}
