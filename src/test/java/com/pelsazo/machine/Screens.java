package com.pelsazo.machine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.pelsazo.host.Host;
import com.pelsazo.module.machine.bean.ManchineRentListBean;
import com.pelsazo.view.refreshview.XListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the machine tests do and read on the screens, as a person would. */
class Screens {

    /** From the launcher: 机械 → the first category (挖掘机) → its list. */
    static void openExcavatorList(Host host) {
        host.tap("机械").tap("#macheine_item_textview");
    }

    static void login(Host host) {
        host.tap("登录").type("#edit_phone", "13800000000").type("#edit_pass", "123456").tap("#btn_login");
    }

    /** A filter pick is fetched half a second later. */
    static void waitForFilter(Host host) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        host.settle();
    }

    /** The titles the list shows, in order. */
    static List<String> titles(Host host) {
        XListView list = find(host.top().getWindow().getDecorView());
        ListAdapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof ManchineRentListBean.Data) {
                titles.add(((ManchineRentListBean.Data) adapter.getItem(i)).title);
            }
        }
        return titles;
    }

    private static XListView find(View v) {
        if (v instanceof XListView) {
            return (XListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                XListView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
