package com.teldeto.enterprisep;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.module_phone.activity.PLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import stubserver.CallLogProvider;
import stubserver.RomProvider;
import stubserver.StubServer;

/**
 * The test side of the device: the server stand-in, a work phone's IMEI and permissions, waiting
 * for the program's answers, and a user logged in through the program's own login screen.
 */
public final class Session {
    public static final String IMEI = "861234567890123";
    private static final ComponentName TELEPHONY = new ComponentName("com.android.phone", "com.android.services.telephony.TelephonyConnectionService");

    private static final Map<ComponentName, ServiceController<? extends Service>> SERVICES = new HashMap<>();
    private static final Map<ComponentName, Integer> START_IDS = new HashMap<>();
    private static final Map<ComponentName, Set<BroadcastReceiver>> RECEIVERS = new HashMap<>();

    private Session() {
    }

    /** Plays the work phone: starts the server stand-in, the ROM providers and the call log, grants permissions, two SIM cards (also its calling accounts). */
    public static void device() {
        StubServer.start();
        RomProvider.register();
        CallLogProvider.register();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei(0, IMEI);
        String[][] sims = {{"中国移动", "8986001234567890123"}, {"中国联通", "8986011234567890123"}};
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName(sims[0][0]).setIccId(sims[0][1]).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).setCarrierName(sims[1][0]).setIccId(sims[1][1]).buildSubscriptionInfo());
        // each SIM is also one of the phone's calling accounts, as the phone's telephony registers them
        for (String[] sim : sims) {
            app.getSystemService(TelecomManager.class).registerPhoneAccount(PhoneAccount.builder(new PhoneAccountHandle(TELEPHONY, sim[1]), sim[0])
                    .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER | PhoneAccount.CAPABILITY_SIM_SUBSCRIPTION)
                    .addSupportedUriScheme(PhoneAccount.SCHEME_TEL).setIsEnabled(true).build());
        }
    }

    /**
     * Creates and starts the program's own services it starts, and destroys those stopped, as the phone does (Robolectric
     * only records the intents). Robolectric gives every service the application's context, so the receivers a service
     * registers while it runs are noted as its own: the phone drops those it left registered when it is destroyed.
     */
    public static void services() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            ComponentName c = i.getComponent();
            if (c == null || !c.getClassName().startsWith(app.getPackageName() + ".")) continue;
            List<BroadcastReceiver> before = receivers();
            ServiceController<? extends Service> s = SERVICES.get(c);
            if (s == null) {
                SERVICES.put(c, s = Robolectric.buildService(Class.forName(c.getClassName()).asSubclass(Service.class), i).create());
                System.out.println("(service " + c.getShortClassName() + " created)");
            }
            START_IDS.merge(c, 1, Integer::sum);
            s.withIntent(i).startCommand(0, START_IDS.get(c));
            List<BroadcastReceiver> registered = receivers();
            registered.removeAll(before);
            RECEIVERS.computeIfAbsent(c, k -> new HashSet<>()).addAll(registered);
        }
        List<ComponentName> stopped = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) stopped.add(i.getComponent());
        // stopSelf(id) stops a service only after its latest start
        SERVICES.entrySet().removeIf(e -> {
            ShadowService s = shadowOf(e.getValue().get());
            int id = Math.max(s.getStopSelfId(), s.getStopSelfResultId());
            if (!stopped.contains(e.getKey()) && !(s.isStoppedBySelf() && (id == 0 || id == START_IDS.get(e.getKey())))) return false;
            e.getValue().destroy();
            START_IDS.remove(e.getKey());
            for (BroadcastReceiver r : RECEIVERS.remove(e.getKey())) if (receivers().contains(r)) app.unregisterReceiver(r);
            System.out.println("(service " + e.getKey().getShortClassName() + " destroyed)");
            return true;
        });
    }

    private static List<BroadcastReceiver> receivers() {
        List<BroadcastReceiver> all = new ArrayList<>();
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) all.add(w.broadcastReceiver);
        return all;
    }

    /** A request for the page a web view loaded, with the headers it loaded it with (Android's web view loads nothing here). */
    public static HttpURLConnection page(android.webkit.WebView w) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(w).getLastLoadedUrl()).openConnection();
        Map<String, String> headers = shadowOf(w).getLastAdditionalHttpHeaders();
        if (headers != null) headers.forEach(c::setRequestProperty);
        return c;
    }

    /** Runs the main looper until the condition holds (the server answers on OkHttp's threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the program");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The last SMS code the server stand-in issued for the phone, as a tester reads it in its log. */
    public static String smsCode(String phone) {
        String mark = "SMS code for " + phone + " ";
        try {
            List<String> lines = Files.readAllLines(new File("target/stubserver/server.log").toPath(), StandardCharsets.UTF_8);
            for (int i = lines.size() - 1; i >= 0; i--) {
                if (lines.get(i).contains(mark)) {
                    String line = lines.get(i);
                    return line.substring(line.lastIndexOf(' ') + 1).trim();
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    /**
     * Waits until the message a screen shows in its tv_toast has gone: the screen hides it a second later from an RxJava
     * timer thread, whose post would otherwise land in the next test's set-up and lay the old window out there.
     */
    public static void messageGone(View toast) {
        await(() -> toast.getVisibility() != View.VISIBLE);
    }

    /**
     * Logs the phone in through PLoginActivity, registering it first with the SMS code the server
     * issues when the account is unknown. Returns the login screen, once its message has gone.
     */
    public static PLoginActivity login(String phone, String password) {
        device();
        PLoginActivity a = Robolectric.buildActivity(PLoginActivity.class).setup().get();
        // the login form waits for the IMEI's server domain
        await(() -> !android.text.TextUtils.isEmpty(GreenDaoUtils.getHttpUrl()));
        type(a, com.teldeto.R.id.et_phone, phone);
        tap(a, com.teldeto.R.id.tv_next);
        await(() -> shown(a, com.teldeto.R.id.rl_verification) || shown(a, com.teldeto.R.id.tv_login));
        if (shown(a, com.teldeto.R.id.rl_verification)) {
            String before = smsCode(phone);
            tap(a, com.teldeto.R.id.tv_restart_code);
            await(() -> smsCode(phone) != null && !smsCode(phone).equals(before));
            // the screen says 发送成功 when the answer comes
            await(() -> shown(a, com.teldeto.R.id.tv_toast));
            type(a, com.teldeto.R.id.et_verification_code, smsCode(phone));
            type(a, com.teldeto.R.id.et_password, password);
            type(a, com.teldeto.R.id.et_password_two, password);
            tap(a, com.teldeto.R.id.tv_register);
        } else {
            type(a, com.teldeto.R.id.et_password, password);
            tap(a, com.teldeto.R.id.tv_login);
        }
        // this phone's login, not the one a login before it left behind
        await(() -> phone.equals(GreenDaoUtils.getUserPhone()));
        messageGone(a.findViewById(com.teldeto.R.id.tv_toast));
        return a;
    }
}
