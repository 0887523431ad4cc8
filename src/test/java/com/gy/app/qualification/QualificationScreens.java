package com.gy.app.qualification;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gy.app.ui.qualificationActivity.QualificationBasicInfoActivity;
import com.gy.app.ui.qualificationActivity.QualificationBusinessInfoActivity;
import com.gy.app.ui.qualificationActivity.QualificationInfoActivity;
import com.gy.app.ui.qualificationActivity.QualificationSelCompanyActivity;
import com.gy.app.widget.TitleEditView;
import org.robolectric.Robolectric;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.util.ClickUtil;
import com.gy.app.util.ToastUtil;
import com.gy.backend.ShopServer;
import com.zhihu.matisse.Matisse;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * What the certification tests share: a fresh session signed in as a seed user, taps that respect the tap windows,
 * the picker dialogs (plain Dialogs holding WheelViews), picking a photo through the Matisse stand-in, the last toast.
 */
final class QualificationScreens {

    /** The app's views that only layouts name (inflated by class name). */
    static final Class<?>[] LAYOUT_VIEWS = {
            com.gy.app.widget.TitleEditView.class,
            com.gy.app.widget.QualificationHeadView.class,
            com.gy.app.widget.FlowLayout.class,
            com.gy.app.widget.SDAdaptiveTextView.class,
    };

    private QualificationScreens() {
    }

    /**
     * Starts the backend stand-in, clears the session and signs the user in. The io work of a request runs where it
     * is subscribed, so the replies land on the main looper.
     */
    static ShopServer start(String userName) {
        // Set before the server starts and before any request. The trampoline runs io work on the
        // subscribing thread, one task at a time. stop resets it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ShopServer server = AppHarness.startServer();
        // Cleared first so no session data from an earlier test is carried into this sign-in.
        UserSession.clearSession();
        UserSession.savePrivacyAgreed(RuntimeEnvironment.getApplication(), true);
        // ToastUtil keeps its toast in a static field. Clearing it keeps a toast from an earlier
        // test from being read here.
        resetStatic(ToastUtil.class, "toast", null);
        // With these granted, taps on the photo slots go straight to the picker.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The token comes from the server's own login of the seed user found by name.
        UserSession.saveAuthToken(server.state().login(user(server, userName)));
        return server;
    }

    static void stop(ShopServer server) {
        server.stop();
        RxJavaPlugins.reset();
    }

    /**
     * A missing or inaccessible field fails the test as an AssertionError, not as a checked
     * exception.
     */
    private static void resetStatic(Class<?> type, String name, Object value) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject user(ShopServer server, String userName) {
        return server.state().find("users", "userName", userName);
    }

    /** The customerGroups entry (the kept certification) of a main uid, or null. */
    static JsonObject group(ShopServer server, String uid) {
        return server.state().find("customerGroups", "uid", uid);
    }

    /** A tap: lets the tap windows (ClickUtil, throttleFirst) pass first, then lets the replies land. */
    static void tap(View view) {
        // The 350 ms wait lets the previous tap's window close, so this tap is not dropped.
        AppHarness.settle(350);
        // performClick returns false when the view has no click listener, so a wrong target fails
        // here.
        if (!view.performClick()) {
            throw new AssertionError("view does not take taps: " + view);
        }
        AppHarness.settle(400);
    }

    /** The showing dialog shown last, or null. */
    static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest one, so isShowing is checked.
        return d != null && d.isShowing() ? d : null;
    }

    /** The wheels (columns) of a picker dialog, left to right. */
    static List<WheelView> wheels(Dialog dialog) {
        List<WheelView> out = new ArrayList<>();
        // The search is depth-first, so the wheels come in layout order: year, month, day or
        // province, city, district.
        collect(dialog.getWindow().getDecorView(), WheelView.class, out);
        return out;
    }

    /** The items a wheel lists. */
    static List<String> items(WheelView wheel) {
        List<String> out = new ArrayList<>();
        // String.valueOf makes items compare by their text.
        for (int i = 0; i < wheel.getAdapter().getCount(); i++) {
            out.add(String.valueOf(wheel.getAdapter().getItem(i)));
        }
        return out;
    }

    /** Picks the item with the text in a wheel, as a user taps it; the replies it asks for land. */
    static void pick(WheelView wheel, String text) {
        int pos = items(wheel).indexOf(text);
        if (pos < 0) {
            throw new AssertionError(text + " not in " + items(wheel));
        }
        ((ListView) wheel).performItemClick(null, pos, pos);
        AppHarness.settle(300);
    }

    /** The first shown TextView below root whose text is exactly text, or null. */
    static TextView withText(View root, String text) {
        List<TextView> all = new ArrayList<>();
        collect(root, TextView.class, all);
        for (TextView t : all) {
            // contentEquals compares a CharSequence of any kind, styled text included.
            if (t.isShown() && text.contentEquals(t.getText())) {
                return t;
            }
        }
        return null;
    }

    /** The texts of the shown TextViews below root, in layout order. */
    static List<String> texts(View root) {
        List<TextView> all = new ArrayList<>();
        collect(root, TextView.class, all);
        List<String> out = new ArrayList<>();
        for (TextView t : all) {
            // Blank texts are skipped, and every text is trimmed.
            if (t.isShown() && t.getText() != null && t.getText().toString().trim().length() > 0) {
                out.add(t.getText().toString().trim());
            }
        }
        return out;
    }

    /**
     * Pre-order: a parent is added before its children.
     */
    static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, out);
            }
        }
    }

    /**
     * A photo in the app's cache dir: random pixels, so the PNG is larger than Luban's 1000 KB threshold when big
     * is true (it is re-encoded as JPEG then), else a small one that is sent as it is.
     */
    static String photo(String name, boolean big) throws Exception {
        // 720×640 is 460,800 pixels. Random RGB hardly compresses, so at about 3 bytes per pixel
        // the PNG is about 1.38 MB. 64×48 is 3,072 pixels, about 9 KB.
        int w = big ? 720 : 64;
        int h = big ? 640 : 48;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // Seeding from the name gives the same pixels for the same name on every run.
        Random random = new Random(name.hashCode());
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                image.setRGB(x, y, random.nextInt(0xFFFFFF));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }

    /**
     * Answers the image picker the activity opened (the Matisse stand-in's request) with one photo, as the user
     * would pick it; returns the request code the screen asked with.
     */
    static int pickPhoto(Activity activity, String path) {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult picker = null;
        // Polls for up to 20 × 100 ms = 2 s.
        for (int i = 0; i < 20 && picker == null; i++) {
            AppHarness.settle(100);
            picker = shadow.getNextStartedActivityForResult();
        }
        if (picker == null) {
            throw new AssertionError("no image picker opened");
        }
        if (!Intent.ACTION_GET_CONTENT.equals(picker.intent.getAction())) {
            throw new AssertionError("not the image picker: " + picker.intent);
        }
        // the picker's request also sits in the app's list of started screens: it is answered here
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                && Intent.ACTION_GET_CONTENT.equals(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getAction())) {
            // If the request stayed in the list, a later nextStartedIntent would return it and an
            // assertNull on the next screen would fail.
            AppHarness.nextStartedIntent();
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        shadow.receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        return picker.requestCode;
    }
    // ---- the wizard's steps, as a user goes through them ----

    /** The company types screen with its six rows laid out. */
    static QualificationSelCompanyActivity openCompanyTypes() {
        QualificationSelCompanyActivity sel = Robolectric.buildActivity(QualificationSelCompanyActivity.class).setup().get();
        RecyclerView list = sel.findViewById(R.id.recyclerView);
        // Waits until all six rows exist and the last is bound, so any index 0..5 has a view
        // holder to tap.
        AppHarness.waitFor("company types", () -> list.getAdapter().getItemCount() == 6
                && list.findViewHolderForAdapterPosition(5) != null);
        return sel;
    }

    /** Chooses the company type (row index 0..5) and opens step 1 (basic info) as the app asks. */
    static QualificationBasicInfoActivity openBasicInfo(int type) {
        QualificationSelCompanyActivity sel = openCompanyTypes();
        RecyclerView list = sel.findViewById(R.id.recyclerView);
        // A type outside 0..5 has no view holder and fails here.
        tap(list.findViewHolderForAdapterPosition(type).itemView);
        Intent next = AppHarness.waitForStartedIntent("basic info");
        return AppHarness.<QualificationBasicInfoActivity>launch(next).get();
    }

    static TitleEditView field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static void type(Activity activity, int id, String text) {
        field(activity, id).getEditText().setText(text);
    }

    /** Taps the button of a picker dialog that has the text ("确定", "取消"). */
    static void tapInDialog(Dialog dialog, String text) {
        TextView button = withText(dialog.getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no " + text + " in " + texts(dialog.getWindow().getDecorView()));
        }
        tap(button);
    }

    /** Opens the region picker and picks province, city and district, then confirms. */
    static void pickRegion(QualificationBasicInfoActivity basic, String province, String city, String district) {
        tap(field(basic, R.id.ll_company_place));
        // The dialog may show after its data loads, so the test waits for all three wheels.
        AppHarness.waitFor("region picker", () -> shownDialog() != null && wheels(shownDialog()).size() == 3);
        Dialog picker = shownDialog();
        List<WheelView> w = wheels(picker);
        pick(w.get(0), province);
        if (city != null) {
            // Cities are filled in only after the province pick, so the test waits until the wheel
            // lists this one.
            AppHarness.waitFor("cities of " + province, () -> items(w.get(1)).contains(city));
            pick(w.get(1), city);
        }
        if (district != null) {
            AppHarness.waitFor("districts of " + city, () -> items(w.get(2)).contains(district));
            pick(w.get(2), district);
        }
        // Confirms even when city or district was left out, which tests the refusal.
        tapInDialog(picker, "确定");
    }

    /** Opens a one-column picker of the field and picks the item, then confirms. */
    static void pickOption(Activity activity, int fieldId, String item) {
        tap(field(activity, fieldId));
        // No wait: the one-column picker must be showing as soon as the tap returns.
        Dialog picker = shownDialog();
        pick(wheels(picker).get(0), item);
        tapInDialog(picker, "确定");
    }

    /** Fills step 1 completely (the company type comes from the types screen) and ticks the agreement. */
    static void fillBasicInfo(QualificationBasicInfoActivity basic) {
        type(basic, R.id.ll_business_name, "新开大药房");
        pickRegion(basic, "江苏省", "苏州市", "姑苏区");
        type(basic, R.id.ll_delete_address, "人民路1号");
        type(basic, R.id.ll_contact_people, "李四");
        type(basic, R.id.ll_contact_phone, "13800000002");
        pickOption(basic, R.id.ll_intention_owner, "示例医药供应商二有限公司");
        tap(basic.findViewById(R.id.tv_select));
    }

    /** Steps 1 and 2 for the type: fills the basic info and goes on to the licence screen. */
    static QualificationBusinessInfoActivity openBusinessInfo(int type) {
        QualificationBasicInfoActivity basic = openBasicInfo(type);
        fillBasicInfo(basic);
        tap(basic.findViewById(R.id.tv_confirm));
        Intent next = AppHarness.waitForStartedIntent("business info");
        return AppHarness.<QualificationBusinessInfoActivity>launch(next).get();
    }

    /** Uploads a photo through the picker the view opens; waits until the server keeps it. */
    static int uploadPhoto(ShopServer server, Activity activity, View pickTarget, String path) {
        // Counting first lets the wait see exactly one new media entry.
        int before = server.state().list("media").size();
        tap(pickTarget);
        int code = pickPhoto(activity, path);
        AppHarness.waitFor("photo uploaded", () -> server.state().list("media").size() == before + 1);
        AppHarness.settle(300);
        return code;
    }

    /** Fills the licence screen: licence photo, credit code and its validity, then goes on to the trade licences. */
    static QualificationInfoActivity openTradeLicences(ShopServer server, int type) throws Exception {
        QualificationBusinessInfoActivity business = openBusinessInfo(type);
        uploadPhoto(server, business, business.findViewById(R.id.rl_business_license), photo("licence.png", false));
        type(business, R.id.ll_credit_code, "91320508MA1BBBBB02");
        pickRange(field(business, R.id.ll_validity_credit_data), new int[]{2020, 1, 1}, new int[]{2040, 1, 1});
        tap(business.findViewById(R.id.tv_next_step));
        Intent next = AppHarness.waitForStartedIntent("trade licences");
        QualificationInfoActivity info = AppHarness.<QualificationInfoActivity>launch(next).get();
        AppHarness.settle(300);
        return info;
    }

    /** The date range picker: picks start (year, month, day) on the start tab and end on the end tab, confirms. */
    static void pickRange(View field, int[] start, int[] end) {
        tap(field);
        Dialog picker = shownDialog();
        List<WheelView> w = wheels(picker);
        pickDate(w, start);
        // The end tab reuses the same three wheels, so the same list serves both dates.
        tap(picker.findViewById(R.id.ll_end));
        pickDate(w, end);
        tap(picker.findViewById(R.id.tv_date_confirm));
    }

    static void pickDate(List<WheelView> w, int[] date) {
        // Items read as year+年, month+月, day+日, with no leading zero, e.g. 1月.
        pick(w.get(0), date[0] + "年");
        pick(w.get(1), date[1] + "月");
        pick(w.get(2), date[2] + "日");
    }

    /** The row of the trade licence list (the header is adapter position 0). */
    static View licenceRow(QualificationInfoActivity info, int row) {
        RecyclerView list = info.findViewById(R.id.recyclerView);
        // Adapter position 0 is the header, so row n sits at position n + 1.
        AppHarness.waitFor("licence row " + row, () -> list.findViewHolderForAdapterPosition(row + 1) != null);
        return list.findViewHolderForAdapterPosition(row + 1).itemView;
    }
}
