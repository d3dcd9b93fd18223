/*
 * Robolectric UI tests drive the customer detail screen's related-contacts flow. A customer is
 * created and its detail opened. The add form is then checked for its required name, filled with
 * help from the contact picker and saved. Finally the new contact is found in the detail's pager
 * and deleted there. The static helper detail is shared with DetailJobsTest, and every test starts
 * from the reset that CustomersJobsTest.freshProcess performs.
 */
package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.module_phone.activity.NewPCreateContactsActivity;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.detail.LianxiRenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.teldeto.enterprisep.CustomersJobsTest.click;
import static com.teldeto.enterprisep.CustomersJobsTest.field;
import static com.teldeto.enterprisep.CustomersJobsTest.run;
import static com.teldeto.enterprisep.CustomersJobsTest.text;

/** Customers: related contacts, more actions, the team's customers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CustomersMoreJobsTest {

    /**
     * JUnit runs this before each test; freshProcess is an instance method of CustomersJobsTest,
     * so a throwaway instance is made just to reuse its reset.
     */
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        new CustomersJobsTest().freshProcess();
    }

    /**
     * Removes the stub.openRelationContacts system property after each test so a value left by a
     * test cannot carry into later tests run in the same JVM.
     */
    @After
    public void companyDefaults() {
        System.clearProperty("stub.openRelationContacts");
    }

    /** Makes one customer and opens its detail once the server's timeline is shown. */
    static PContactsDetailsActivity detail(String name, String phone) {
        CustomersJobsTest.create(name, phone);
        // The detail screen looks its customer up by the "number" extra, here the phone the
        // customer was just created with.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PContactsDetailsActivity.class).putExtra("number", phone);
        PContactsDetailsActivity a = Robolectric.buildActivity(PContactsDetailsActivity.class, open).setup().get();
        // run polls the condition; returning before it holds would hand callers a screen whose
        // rows are not drawn yet, so their taps and lookups would miss.
        run(() -> text(a.getWindow().getDecorView(), "新建客户") != null);
        return a;
    }

    /** With related contacts on, "add" needs a name, saves the contact, lists it; delete removes it. */
    @Test
    public void relatedContacts() throws InterruptedException {
        Session.login("13190000001", "secret19");
        // Set before detail() builds the screen, so the 关联联系人 entry tapped below is there.
        CustomersActionsJobsTest.companyConfig("openRelationContacts", "1", PhoneUtil::showGuanlianType);
        PContactsDetailsActivity detail = detail("蒋一", "13190000101");
        click(text(detail.getWindow().getDecorView(), "关联联系人"));
        Session.tap(detail, R.id.tv_tianjia);
        // The intent is kept because Robolectric does not return results on its own; it is fed
        // back to the detail with receiveResult once the form has saved.
        Intent add = shadowOf(detail).getNextStartedActivity();
        NewPCreateContactsActivity a = Robolectric.buildActivity(NewPCreateContactsActivity.class, add).setup().get();
        ListView form = a.findViewById(R.id.lv_user);
        // The form's rows fill asynchronously, and field or row lookups made before the list has
        // items would find nothing.
        Session.await(() -> form.getCount() > 0);
        // the required name is marked
        android.widget.TextView required = CreateFormJobsTest.row(form, "姓名").findViewById(R.id.tv_required);
        // Both parts must hold: the marker text is exactly "*" and it is actually visible, not
        // just present in the row layout.
        assertTrue("*".contentEquals(required.getText()) && required.isShown());
        field(form, "请输入手机").setText("13190000201");
        // Saving with a phone but an empty name must stop with the toast below rather than finish
        // the form.
        Session.tap(a, R.id.tv_right);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        // 选择联系人 lists the customer and hands back the one tapped
        click(CreateFormJobsTest.row(form, "姓名").findViewById(R.id.ll_image));
        // The picker is built from the intent that the name row's image button started, so it runs
        // with whatever extras the form passed.
        LianxiRenActivity picker = Robolectric.buildActivity(LianxiRenActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        run(() -> text(picker.findViewById(R.id.swipe_target), "蒋一") != null);
        click(text(picker.findViewById(R.id.swipe_target), "蒋一"));
        // The picker hands the tapped customer back serialized under the "CustomerModelmData"
        // extra.
        assertEquals("蒋一", ((CustomerModel) shadowOf(picker).getResultIntent().getSerializableExtra("CustomerModelmData")).getCustomerName());
        field(form, "请输入姓名").setText("蒋夫人");
        Thread.sleep(1000); // the save button ignores a second tap within a second
        Session.tap(a, R.id.tv_right);
        // Blocks until the save completes and the form closes itself; delivering the result
        // earlier would reload the detail before the contact exists.
        Session.await(a::isFinishing);
        // RESULT_OK makes the detail reload its list, which is what brings 蒋夫人 into the pager.
        shadowOf(detail).receiveResult(add, Activity.RESULT_OK, null);
        run(() -> text(detail.findViewById(R.id.view_pager), "蒋夫人") != null);
        click(detail.findViewById(R.id.view_pager).findViewById(R.id.delete));
        // Deletion only happens after the confirm button of the dialog the delete icon opened.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_three));
        // Waits for the reload after deletion, passing only once no view under the pager shows the
        // name.
        run(() -> text(detail.findViewById(R.id.view_pager), "蒋夫人") == null);
    }
}
