package com.pelsazo.secondary;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.pelsazo.R;
import com.pelsazo.StaticInfo;
import com.pelsazo.TitleActivity;
import com.pelsazo.host.Host;
import com.pelsazo.module.login.LoginActivity;
import com.pelsazo.module.machine.utils.StaticClass;
import com.pelsazo.module.secondary.activity.SecondaryListNewActivity;
import com.pelsazo.view.refreshview.XListView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What a person does on the used-machine screens, for the tests of this package. */
class Screens {

    /** Logs in with the account's phone and password, as on the login screen. */
    static Host login(String phone, String password) throws Exception {
        Host host = new Host().launch(LoginActivity.class);
        host.type("#edit_phone", phone).type("#edit_pass", password).tap("#btn_login");
        return host;
    }

    /** 二手 → the category (0-based, as in StaticClass) → its used-machine list, located nowhere. */
    static Host openList(Host host, int category) {
        return openList(host, category, 0, 0);
    }

    /** The same with the device located at latitude, longitude. */
    static Host openList(Host host, int category, double latitude, double longitude) {
        StaticInfo.BDLatitude = latitude;
        StaticInfo.BDLongitude = longitude;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondaryListNewActivity.class);
        intent.putExtra(TitleActivity.MANCHINE_TYPE, StaticClass.getMachineData().get(category));
        intent.putExtra(TitleActivity.ACTIVITY_PARAMS, StaticClass.SECONDARY_TYPE);
        return host.launch(intent);
    }

    /** Opens a drop-down filter and picks an entry; the list asks again half a second later. */
    static void filter(Host host, String tab, String entry) {
        host.tap(tab);
        wait(host, 100);
        host.tap(entry);
        wait(host, 500);
    }

    /** Lets time pass on the screen. */
    static void wait(Host host, long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        host.settle();
    }

    static ListView list(Host host) {
        return find(host.top().getWindow().getDecorView());
    }

    /** Rows the list holds (without its header and footer). */
    static int rows(Host host) {
        return ((HeaderViewListAdapter) list(host).getAdapter()).getWrappedAdapter().getCount();
    }

    /** Scrolls to the end and taps 查看更多. */
    static void loadMore(Host host) {
        ListView list = list(host);
        View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
        footer.findViewById(R.id.xlistview_footer_content).performClick();
        host.settle();
    }

    /** Pulls the list down from its top and lets go. */
    static void pullToRefresh(Host host) {
        ListView list = list(host);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 500, 0));
        host.settle();
    }

    private static ListView find(View v) {
        if (v instanceof XListView && v.getVisibility() == View.VISIBLE) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
