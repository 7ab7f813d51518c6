package com.pelsazo;

import android.support.v4.app.Fragment;

/**
 * 说明:Fragment 基类; onSelect 在所在页签被选中时调用
 */
public class BaseFragment extends Fragment {

    public void onSelect() {
    }
}
