package com.teldeto.enterprisep;

import static com.teldeto.enterprisep.AppsJobsTest.post;
import static com.teldeto.enterprisep.CustomersJobsTest.click;
import static com.teldeto.enterprisep.CustomersJobsTest.field;
import static com.teldeto.enterprisep.CustomersJobsTest.run;
import static com.teldeto.enterprisep.CustomersJobsTest.text;
import static com.teldeto.enterprisep.DetailJobsTest.containing;
import static com.teldeto.enterprisep.DetailJobsTest.serverCopy;
import static com.teldeto.enterprisep.ScheduleJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocalPlace;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.model.bean.ShowFieldsModel;
import com.teldeto.enterprisep.module.activity.create.PCommonActivity;
import com.teldeto.enterprisep.module_phone.activity.PCreateContactsActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.bindwechat.PdfReaderActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.fenbu.MapChangeActivity;
import com.teldeto.enterprisep.photopicker.PhotoPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** The create form's own fields (CreateUserAdapter): an address picked on the map, attachments and their preview. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CreateFormJobsTest {

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        new CustomersJobsTest().freshProcess();
    }

    /** The company's console adds an address field and an attachment field; the "+" form then shows them. */
    static PCreateContactsActivity form(String user) {
        Session.login(user, "secret42");
        String console = RequestPathConfig.GETISSHOWFIELDS.replace("getIsShowFields", "admin/save");
        assertTrue(post(console, Map.of("fields", List.of(Map.of("fn", "客户地址", "ft", 7), Map.of("fn", "资料", "ft", 9)))).contains("10000"));
        PCreateContactsActivity a = Robolectric.buildActivity(PCreateContactsActivity.class).setup().get();
        ListView form = a.findViewById(R.id.lv_user);
        run(() -> row(form, "资料") != null);
        return a;
    }

    /** Scrolls the form to the row labelled with the given field name (rows are made anew on each change). */
    static View row(ListView form, String label) {
        for (int i = 0; i < form.getCount(); i++) {
            form.setSelection(i);
            ShadowLooper.idleMainLooper();
            for (int c = 0; c < form.getChildCount(); c++) {
                TextView name = form.getChildAt(c).findViewById(R.id.tv_filed);
                if (name != null && label.contentEquals(name.getText())) {
                    return form.getChildAt(c);
                }
            }
        }
        return null;
    }

    /** The attachment field's list of uploaded files. */
    static View files(ListView form) {
        return row(form, "资料").findViewById(R.id.lv_list);
    }

    /** Taps the field's add button, which opens the map or the attachment choices. */
    static void add(PCreateContactsActivity a, String label) {
        click(row(a.findViewById(R.id.lv_user), label).findViewById(R.id.iv_add_cusphone));
    }

    /** Name and number, then 保存: waits until the customer is on the server and returns the server's copy. */
    static String save(PCreateContactsActivity a, String name, String phone) {
        ListView form = a.findViewById(R.id.lv_user);
        field(form, "请输入姓名").setText(name);
        field(form, "请输入手机").setText(phone);
        Session.tap(a, R.id.tv_right);
        Session.await(a::isFinishing);
        Session.await(() -> UtilsCustomer.getCustomerInfoFromCache(phone).getId() != null);
        return serverCopy(phone);
    }

    /** Map-pick: the map screen lists the place at the phone's fix; 保存 puts it in the field and the customer keeps it with its point. */
    @Test
    public void anAddressPickedOnTheMapIsSavedWithTheCustomer() {
        PCreateContactsActivity a = form("13420000001");
        // the required name is marked
        TextView required = row(a.findViewById(R.id.lv_user), "姓名").findViewById(R.id.tv_required);
        assertTrue("*".contentEquals(required.getText()) && required.isShown());
        add(a, "客户地址");
        Intent pick = started(a, MapChangeActivity.class);
        MapChangeActivity map = Robolectric.buildActivity(MapChangeActivity.class, pick).setup().get();
        RecyclerView places = map.findViewById(R.id.rv_clock_location);
        run(() -> places.getAdapter().getItemCount() == 1);
        places.measure(0, 0);
        places.layout(0, 0, 1000, 1000);
        places.getChildAt(0).performClick();
        Session.tap(map, R.id.tv_right);
        assertTrue(map.isFinishing());
        shadowOf(a).receiveResult(pick, 10927, shadowOf(map).getResultIntent());
        ListView form = a.findViewById(R.id.lv_user);
        run(() -> LocalPlace.address().contentEquals(((TextView) row(form, "客户地址").findViewById(R.id.tv_dizhi)).getText()));
        String saved = save(a, "周一", "13420000101");
        assertTrue(saved, saved.contains(LocalPlace.address() + "###" + LocalPlace.longitude() + "," + LocalPlace.latitude()));
    }

    /** Album photo: it is uploaded, listed in the field, saved with the customer, and tapping it previews the picture. */
    @Test
    public void aPhotoFromTheAlbumIsUploadedSavedAndPreviewed() throws Exception {
        PCreateContactsActivity a = form("13420000002");
        add(a, "资料");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        Intent album = started(a, PhotoPickerActivity.class);
        assertEquals(10, album.getIntExtra("PHOTO_COUNT", 0));
        // a WebP from the album goes up as it is (a .jpg or .png is first converted by the native webp library, which is not here)
        File photo = new File(a.getCacheDir(), "door.webp");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 90, out);
        }
        shadowOf(a).receiveResult(album, 2000, new Intent().putStringArrayListExtra("SELECTED_PHOTOS",
                new java.util.ArrayList<>(List.of(photo.getPath()))));
        ListView form = a.findViewById(R.id.lv_user);
        run(() -> containing(files(form), "door.webp") != null);
        click(containing(files(form), "door.webp"));
        Intent view = started(a, PdfReaderActivity.class);
        assertEquals("2", view.getStringExtra("fileType"));
        PdfReaderActivity reader = Robolectric.buildActivity(PdfReaderActivity.class, view).setup().get();
        assertTrue(Session.shown(reader, R.id.iv_icon));
        String saved = save(a, "吴二", "13420000102");
        assertTrue(saved, saved.contains(view.getStringExtra("fileurl")));
    }

    /** Picked file: it is uploaded and saved with the customer; tapping it offline gets the network message, online it downloads into the document preview. */
    @Test
    public void aPickedFileIsUploadedSavedAndPreviewed() throws Exception {
        PCreateContactsActivity a = form("13420000003");
        add(a, "资料");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wenjianliulan).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File doc = new File(RuntimeEnvironment.getApplication().getFilesDir(), "offer.pdf");
        Files.write(doc.toPath(), "%PDF-1.4 offer".getBytes(StandardCharsets.US_ASCII));
        // a file: link, since Robolectric on Java 17 can't close a content provider's file descriptor
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        ListView form = a.findViewById(R.id.lv_user);
        run(() -> containing(files(form), "offer.pdf") != null);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        while (shadowOf(a).getNextStartedActivity() != null) {
            // screens started before this tap
        }
        click(containing(files(form), "offer.pdf"));
        assertEquals("请检查网络是否可用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(cm).setActiveNetworkInfo(online);
        click(containing(files(form), "offer.pdf"));
        Intent view = started(a, PdfReaderActivity.class);
        assertEquals("1", view.getStringExtra("fileType"));
        PdfReaderActivity reader = Robolectric.buildActivity(PdfReaderActivity.class, view).setup().get();
        String url = view.getStringExtra("fileurl");
        // the stand-in X5 core has no document engine: the preview falls back to the file reader, which closes
        Session.await(reader::isFinishing);
        File local = new File(reader.getExternalCacheDir(), url.substring(url.lastIndexOf('/') + 1));
        assertEquals("%PDF-1.4 offer", new String(Files.readAllBytes(local.toPath()), StandardCharsets.US_ASCII));
        String saved = save(a, "郑三", "13420000103");
        assertTrue(saved, saved.contains(url));
    }

    /** The company field suggests the companies the business-information lookup knows for what is typed; one picked fills its details. */
    @Test
    public void theCompanyFieldSuggestsKnownCompanies() throws Exception {
        Session.login("13420000004", "secret42");
        FindMoreJobsTest.clue("星河科技有限公司", "13420000401", "comAddress", "杭州市星河路1号");
        PCreateContactsActivity a = Robolectric.buildActivity(PCreateContactsActivity.class).setup().get();
        Session.tap(a, R.id.rl_qiye);
        ListView fields = a.findViewById(R.id.lv_qiye);
        run(() -> fields.getChildCount() > 0);
        AutoCompleteTextView company = fields.getChildAt(0).findViewById(R.id.actv_company); // 公司名称, the first company field
        // the other rows keep their plain input, without a second company box
        assertEquals(View.GONE, fields.getChildAt(1).findViewById(R.id.actv_company).getVisibility());
        company.setText("星河");
        run(() -> company.getAdapter() != null && company.getAdapter().getCount() == 1);
        assertEquals("星河科技有限公司", company.getAdapter().getItem(0));
        ListView dropDown = new ListView(a);
        dropDown.setAdapter(company.getAdapter());
        company.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        run(() -> "杭州市星河路1号".contentEquals(((TextView) fields.getChildAt(1).findViewById(R.id.et_input)).getText())); // 公司地址
    }

    /** An e-mail refused as wrong and then cleared is not kept: the next 保存 saves the customer without it. */
    @Test
    public void aFieldClearedAfterARefusedSaveIsNotSaved() {
        Session.login("13420000006", "secret42");
        PCreateContactsActivity a = Robolectric.buildActivity(PCreateContactsActivity.class).setup().get();
        ListView form = a.findViewById(R.id.lv_user);
        run(() -> field(form, "请输入邮箱") != null);
        field(form, "请输入姓名").setText("王六");
        field(form, "请输入手机").setText("13420000106");
        field(form, "请输入邮箱").setText("wang@");
        Session.tap(a, R.id.tv_right);
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        field(form, "请输入邮箱").setText("");
        String saved = save(a, "王六", "13420000106");
        assertTrue(saved, !saved.contains("wang@"));
    }

    /** A choice field's option ticked before a search narrowed the list is still saved. */
    @Test
    public void anOptionTickedBeforeASearchIsSaved() {
        Session.login("13420000005", "secret42");
        java.util.List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> options = new java.util.ArrayList<>();
        for (String n : new String[]{"甲类", "乙类"}) {
            options.add(new ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean());
            options.get(options.size() - 1).setN(n);
        }
        PCommonActivity.createOptions = options;
        PCommonActivity a = Robolectric.buildActivity(PCommonActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PCommonActivity.class).putExtra("fnt", "3").putExtra("fname", "类别").putExtra("fnid", "9")).setup().get();
        ListView list = a.findViewById(R.id.lv_xu);
        shadowOf(list).performItemClick(0);
        TextView search = a.findViewById(R.id.tv_search);
        search.setText("乙");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        click(text(a.getWindow().getDecorView(), "保存"));
        assertEquals(1132, shadowOf(a).getResultCode());
        assertEquals("甲类", ((java.util.List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean>)
                shadowOf(a).getResultIntent().getSerializableExtra("list")).get(0).getN());
    }
}
