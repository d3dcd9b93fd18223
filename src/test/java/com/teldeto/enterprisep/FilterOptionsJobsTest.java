/*
 * Logs in and stores two customers that differ only in their customerSource value, then opens
 * PScreenActivity and picks "展会" from the dialog of the "客户来源" field. Tapping the sure button
 * starts KehuScreenActivity. That screen's list is filled by calling its pull-down listener
 * directly, and only the customer with the picked source may show in it.
 */
package com.teldeto.enterprisep;

import static com.teldeto.enterprisep.AppsJobsTest.next;
import static com.teldeto.enterprisep.CustomersJobsTest.click;
import static com.teldeto.enterprisep.CustomersJobsTest.refreshListener;
import static com.teldeto.enterprisep.CustomersJobsTest.run;
import static com.teldeto.enterprisep.CustomersJobsTest.text;
import static com.teldeto.enterprisep.FilterJobsTest.customer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldeto.R;
import com.teldeto.enterprisep.newitem.shaixuan.KehuScreenActivity;
import com.teldeto.enterprisep.newitem.shaixuan.PScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** An option field of the server filter (the customer source) is picked from its popup. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FilterOptionsJobsTest {

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        // Runs the same freshProcess step as CustomersJobsTest before each test here, so both
        // classes start from that setup.
        new CustomersJobsTest().freshProcess();
    }

    /** The source field lists the sources the server sends; the one picked lists only its customer. */
    @Test
    public void filterCustomersByAPickedOption() {
        Session.login("13440000001", "secret44");
        customer("展会甲", "13440000101", "customerSource", "展会");
        customer("转介乙", "13440000102", "customerSource", "转介绍");
        PScreenActivity screen = Robolectric.buildActivity(PScreenActivity.class).setup().get();
        RecyclerView fields = screen.findViewById(R.id.rv_screen);
        // The field rows appear only after the screen is set up, so run is handed the condition
        // that the "客户来源" row shows before that row is clicked.
        run(() -> text(fields, "客户来源") != null);

        click(text(fields, "客户来源"));
        // Both sources must show in the dialog before its view is taken, so the pick on the next
        // lines sees the full list the server sent.
        run(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "转介绍") != null);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(text(popup, "展会"));
        run(() -> text(fields, "展会") != null);
        // "(1)" in the button label counts the picked options, so exactly one must be picked at
        // this point.
        assertEquals("确定(1)", ((Button) screen.findViewById(R.id.screen_sure)).getText().toString());

        // Takes every intent started earlier, so that peekNextStartedActivity below can only see
        // the one the sure button starts.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // screens the registration opened earlier
        }
        Session.tap(screen, R.id.screen_sure);
        run(() -> shadowOf(screen).peekNextStartedActivity() != null);
        KehuScreenActivity result = next(screen, KehuScreenActivity.class);
        SmartRefreshLayout pull = result.findViewById(R.id.swipeToLoadLayout);
        // Calls the refresh listener directly instead of acting out a pull gesture on the layout.
        refreshListener(pull).onRefresh(pull);
        RecyclerView list = result.findViewById(R.id.swipe_target);
        run(() -> text(list, "展会甲") != null);
        // The customer whose source was not picked must be absent from the result list.
        assertNull(text(list, "转介乙"));
    }
}
