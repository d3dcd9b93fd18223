package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.module_phone.activity.PCreateContactsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/** Issue 12, customers: the customers tab, the customer detail and creating or editing a customer. */
@RunWith(RobolectricTestRunner.class)
public class CustomersJobsTest {

    /** The form's input whose hint is the given text, in the rows the list shows. */
    static EditText input(View v, String hint) {
        if (v instanceof EditText && hint.contentEquals(((EditText) v).getHint() == null ? "" : ((EditText) v).getHint())
                && v.isShown()) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = input(((ViewGroup) v).getChildAt(i), hint);
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** Scrolls the form's list to the input with the given hint, as a user would. */
    static EditText field(ListView list, String hint) {
        for (int i = 0; i < list.getCount(); i++) {
            list.setSelection(i);
            ShadowLooper.idleMainLooper();
            EditText e = input(list, hint);
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /** Creates a customer through the "+" form (PCreateContactsActivity) and waits until it is saved. */
    static PCreateContactsActivity create(String name, String phone) {
        PCreateContactsActivity a = Robolectric.buildActivity(PCreateContactsActivity.class).setup().get();
        ListView form = a.findViewById(R.id.lv_user);
        Session.await(() -> form.getCount() > 0);
        field(form, "请输入姓名").setText(name);
        field(form, "请输入手机").setText(phone);
        Session.tap(a, R.id.tv_right);
        Session.await(a::isFinishing);
        return a;
    }

    /** Job 22: a customer made on the form is in the local DB with the server's id, and the server has it. */
    @Test
    public void createACustomer() {
        Session.login("13130000001", "secret13");
        create("王小明", "13130000101");
        Session.await(() -> UtilsCustomer.getCustomerInfoFromCache("13130000101") != null
                && UtilsCustomer.getCustomerInfoFromCache("13130000101").getId() != null);
        AtomicReference<String> server = new AtomicReference<>();
        AppFunctionUtils.getCustomerFromNet("13130000101", server::set);
        Session.await(() -> server.get() != null);
        assertTrue(server.get(), server.get().contains("王小明"));
        CustomerModel local = UtilsCustomer.getCustomerInfoFromCache("13130000101");
        assertEquals("王小明", local.getCustomerName());
    }
}
