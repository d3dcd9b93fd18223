/*
 * Robolectric tests that, after a call ends, the app looks up the customer, posts a "callLog"
 * event on EventBus and starts AppCallLogService. Each test starts from the same fresh state as
 * CustomersJobsTest. It logs in through Session, places a call with CallUtils.callWithPhone, ends
 * it with CallLogProvider.hangup, then waits with Session.await for the effects to appear.
 */
package com.teldeto.enterprisep;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.teldeto.enterprisep.applog.AppCallLogService;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.CallLogProvider;

/** After-call processing on hang-up. */
@RunWith(RobolectricTestRunner.class)
public class AfterCallJobsTest {

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        // Reuses CustomersJobsTest's freshProcess so both classes start from the same state.
        new CustomersJobsTest().freshProcess();
    }

    /** The call-log screens listen for the program's "callLog" event. */
    public static class Events {
        /**
         * A copy-on-write list, because EventBus may call on from another thread while the test
         * thread reads seen.
         */
        final List<String> seen = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(String event) {
            seen.add(event);
        }
    }

    @Test
    public void hangUpLooksUpTheCustomerRefreshesTheLogAndStartsTheLogService() throws Exception {
        Activity a = Session.login("13120000081", "secret1");
        HomeJobsTest.newCustomer("吴九", "13912000081");
        Events events = new Events();
        EventBus.getDefault().register(events);
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the record of started services first means the later check can only find an
        // AppCallLogService started by this hang-up.
        shadowOf(app).clearStartedServices();
        // the call from the customer's detail listens for the phone's state
        CallUtils.callWithPhone(a, "13912000081", "吴九");
        CallLogProvider.hangup(app, "13912000081", 30, "out");
        // Waits for both the cached customer and the event, since they may arrive in either order.
        Session.await(() -> UtilsCustomer.getCustomerInfoFromCache("13912000081") != null && events.seen.contains("callLog"));
        Session.await(() -> shadowOf(app).getAllStartedServices().stream().anyMatch(i -> i.getComponent() != null
                && AppCallLogService.class.getName().equals(i.getComponent().getClassName())));
        // Unregistered so this subscriber stops collecting events for later tests.
        EventBus.getDefault().unregister(events);
        assertNotNull(UtilsCustomer.getCustomerInfoFromCache("13912000081").getCellPhone());
    }

    @Test
    public void everyHangUpRunsTheLogServiceAgain() throws Exception {
        Activity a = Session.login("13120000082", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        // Three different numbers in a row check that the service starts after each hang-up, not
        // only after the first.
        for (String number : new String[]{"13912000091", "13912000092", "13912000093"}) {
            CallUtils.callWithPhone(a, number, "");
            CallsJobsTest.dialed(0);
            CallLogProvider.hangup(app, number, 30, "out");
            // the phone runs the log service the hang-up starts and stops, and the one started 5 s on
            Session.services();
            Session.await(() -> shadowOf(app).getAllStartedServices().stream().anyMatch(i -> i.getComponent() != null
                    && AppCallLogService.class.getName().equals(i.getComponent().getClassName())));
            Session.services();
        }
    }
}
