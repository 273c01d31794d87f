// Stand-in for zhengsr viewpagerlib (not served by any registry): only the members this app calls.
package com.zhengsr.viewpagerlib.callback;

import android.view.View;

public interface PageHelperListener<T> {
    void bindView(View view, T data, int position);
}
