/*
 * Holds a tab view together with the fragment shown for it; there are no setters, so the pair
 * stays as constructed.
 */
package com.pelsazo;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 说明:页签视图与它对应的 Fragment
 */
public class ViewFragmentPari {
    private View mView;
    private Fragment mFragment;

    public ViewFragmentPari(View view, Fragment fragment) {
        this.mView = view;
        this.mFragment = fragment;
    }

    public View getView() {
        return mView;
    }

    public Fragment getFragment() {
        return mFragment;
    }
}
