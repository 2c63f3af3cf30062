/*
 * Drives the first dashboard card of a launched Drawer under Robolectric, using the inherited
 * loadDashboard, launch, waitFor, idle and card helpers and the prefs and server fields. Spinner
 * changes go through setSelection followed by an idle loop. Dialogs are reached as the latest
 * dialog and pressed through their buttons. Permission prompts are answered by feeding the
 * request-permissions intent back as an activity result. Image checks read the url from Glide's
 * request on the car image view and fetch it from the local server to confirm it holds JPEG bytes.
 */
package com.valvoto.tom_gibbsauto;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sangcomz.fishbun.FishBun;
import com.valvoto.tom_gibbsauto.DashBoard.DashBoard_New;
import com.valvoto.tom_gibbsauto.DashBoard.Drawer_RecycleAdaptor_Vertical;
import com.valvoto.tom_gibbsauto.Service_Plan.Service_Add_Vehicle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Card 1: the contracts spinner, the mileage dialog and the car image (camera, gallery, upload). */
public class CardOneTest extends DashboardHost {
    private static final String REAL_SELECTION = "robolectric.useRealSpinnerSelection";
    /**
     * Prefix of the extras the platform's permission-request intent carries; NAMES and RESULTS are
     * appended to it.
     */
    private static final String PERMISSIONS = "android.content.pm.extra.REQUEST_PERMISSIONS_";

    @Before
    public void locationAnswered() {
        System.setProperty(REAL_SELECTION, "true"); // the spinner tells its listener once, as on a device
        grant(ACCESS_FINE_LOCATION); // else the dashboard's own location request would be pending first
    }

    @After
    public void fakeSelection() {
        // Cleared after each test so that real spinner selection does not leak into other tests
        // run in the same JVM.
        System.clearProperty(REAL_SELECTION);
    }

    /**
     * Selecting the second entry switches to the linked customer: the saved userKey and CustomerID
     * change, and the card shows the new name and mileage.
     */
    @Test
    public void switchingToLinkedContractReloadsForThatCustomer() {
        loadDashboard("key-anna", "101");
        select(1);
        // Polled, because the new name appears only after the reload completes.
        waitFor(() -> "Ben".equals(text(R.id.tv_fstName)));
        assertEquals("key-ben", prefs.getString("userKey", ""));
        assertEquals("102", prefs.getString("CustomerID", ""));
        // Mileage is shown with a thousands separator.
        assertEquals("40,210", text(R.id.tv_Mileage));
    }

    /**
     * The second entry's customer id is changed so that the switch is refused. The spinner must go
     * back to DashBoard_New.pos_Spinner, and the saved session and the shown name must stay as
     * they were.
     */
    @Test
    public void refusedSwitchPutsSpinnerBack() {
        loadDashboard("key-anna", "101");
        adapter().list.get(1).setCustomerID("103"); // not linked to Anna
        select(1);
        waitFor(() -> "Customer 103 is not linked".equals(ShadowToast.getTextOfLatestToast()));
        // Both waits are needed because the toast and the spinner reset come only after the
        // refused reply.
        waitFor(() -> spinner().getSelectedItemPosition() == DashBoard_New.pos_Spinner);
        assertEquals("key-anna", prefs.getString("userKey", ""));
        assertEquals("Anna", text(R.id.tv_fstName));
    }

    /**
     * An added vehicle loads without a customer switch. Its mileage and its own image show right
     * after idle, with no wait, and its contract id and VIN are saved under three keys.
     */
    @Test
    public void addedVehicleShowsItsMileageAndIsSaved() {
        loadDashboard("key-anna", "101");
        String own = "http://127.0.0.1:" + server.port() + "/images/oem.png"; // unlike the customer's car.png
        adapter().list.get(2).setCarImage(own);
        select(2);
        assertEquals("8,800", text(R.id.tv_Mileage));
        assertEquals(own, shownImage());
        assertEquals("9001", prefs.getString("dash_contract_id", ""));
        assertEquals("JTMBFREV5KD012345", prefs.getString("VIN", ""));
        assertEquals("JTMBFREV5KD012345", prefs.getString("vin_Guest", ""));
        // Checked as absent first, so the later assertion proves that the guest path is what wrote
        // select_pos.
        assertFalse(prefs.contains("select_pos"));
        prefs.edit().putBoolean("guest_login", true).commit();
        select(2); // the same item again
        // Passes only if selecting the entry that is already selected still reaches the selection
        // listener; 2 is that entry's index.
        assertEquals(2, prefs.getInt("select_pos", -1));
    }

    /**
     * A forced rebind gives the spinner a new adapter, but the count stays at 4, three contracts
     * plus the trailing Add New Vehicle entry, so rebinding does not duplicate entries. Selecting
     * that last entry opens Service_Add_Vehicle.
     */
    @Test
    public void rebindKeepsOneEntryPerContractAndAddNewVehicleLast() {
        loadDashboard("key-anna", "101");
        Object before = spinner().getAdapter();
        adapter().notifyDataSetChanged();
        // Waiting for a different adapter object proves the rebind happened before the count is
        // checked.
        waitFor(() -> spinner().getAdapter() != before);
        assertEquals(4, spinner().getCount());
        assertEquals("Add New Vehicle", spinner().getItemAtPosition(3));
        select(3);
        assertTrue(shown() instanceof Service_Add_Vehicle);
    }

    /**
     * In a guest launch, the selection the spinner makes on its own at first layout must not open
     * Service_Add_Vehicle, but a later user selection of entry 0 must.
     */
    @Test
    public void addNewVehicleNotOpenedByFirstAutomaticSelection() {
        prefs.edit().putBoolean("guest_prefs", true).putString("DealerID", "7").commit();
        launch();
        waitFor(() -> card(R.id.servicesSpinner) != null && spinner().getSelectedView() != null);
        // The extra idle lets any pending selection callback run before the screen is checked.
        idle();
        assertTrue(shown() instanceof DashBoard_New);
        select(0);
        assertTrue(shown() instanceof Service_Add_Vehicle);
    }

    /**
     * Mileage entered on the customer's own contract reloads the dashboard, so the new value
     * appears only after polling.
     */
    @Test
    public void mileageOfCustomersContractReloadsDashboard() {
        loadDashboard("key-anna", "101");
        enterMileage("13,000");
        waitFor(() -> "13,000".equals(text(R.id.tv_Mileage)));
    }

    /**
     * On an added vehicle, a non-numeric value is rejected with a toast and the card keeps 8,800.
     * A valid value updates that card, and its toast quotes the number without the separator.
     */
    @Test
    public void mileageOfAddedVehicleChangesOnlyItsCard() {
        loadDashboard("key-anna", "101");
        Object cards = adapter();
        adapter().strCarImage = "http://127.0.0.1:" + server.port() + "/images/upload_1.jpg"; // the customer's upload
        select(2);
        enterMileage("abc");
        waitFor(() -> "Mileage must be a number: abc".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("8,800", text(R.id.tv_Mileage));
        enterMileage("9,100");
        waitFor(() -> "9,100".equals(text(R.id.tv_Mileage)));
        assertEquals("Mileage updated to 9100", ShadowToast.getTextOfLatestToast());
        // strCarImage was set to the customer's upload above, so still showing the vehicle's own
        // image proves the card did not fall back to it.
        assertEquals(adapter().list.get(2).getCarImage(), shownImage());
        // The same adapter object shows that no dashboard reload replaced the cards.
        assertSame(cards, adapter());
    }

    /**
     * The first pass asks for storage and then for the camera alone, granting both. The second
     * pass revokes storage and expects only storage to be asked. The captured file is then
     * uploaded: the first attempt is refused and must offer a new dialog, and the second attempt
     * succeeds.
     */
    @Test
    public void cameraPictureUploadsAsCustomersCarImage() throws Exception {
        loadDashboard("key-anna", "101");
        choose(0);
        assertTrue(List.of(answer(true)).contains(WRITE_EXTERNAL_STORAGE));
        assertArrayEquals(new String[]{CAMERA}, answer(true));
        assertNotNull(started(MediaStore.ACTION_IMAGE_CAPTURE));
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        choose(0); // camera stays granted, so only storage is asked
        answer(true);
        IntentForResult shot = started(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture output must be a FileProvider uri under the app's authority; its last
        // segment names the file that is written next.
        assertEquals("com.valvoto.tom_gibbsauto.provider", out.getAuthority());
        // Writes the picture that a camera app would have produced, since none runs here.
        jpeg(new File(Environment.getExternalStorageDirectory(), "DCIM/" + out.getLastPathSegment()));
        // The result reaches the dashboard fragment through Drawer.onActivityResult, which passes
        // it on to every fragment.
        shadowOf(drawer).receiveResult(shot.intent, Activity.RESULT_OK, null);
        idle();
        AlertDialog upload = dialog();
        assertEquals("Upload", upload.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        prefs.edit().putString("dash_contract_id", "0").commit(); // a contract the stand-in refuses
        upload.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Compared by identity: a refused upload must show a new dialog so the user can try again.
        waitFor(() -> dialog() != upload && dialog().isShowing());
        assertEquals("Unknown VehicleInfoID 0", ShadowToast.getTextOfLatestToast());
        prefs.edit().putString("dash_contract_id", "8001").commit();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shownImage().endsWith("/images/upload_1.jpg"));
        // The customer's own picture is kept in strCarImage rather than in a list entry.
        assertEquals(shownImage(), adapter().strCarImage);
        assertJpeg(shownImage());
        // A count of 4 shows that the upload neither added nor dropped spinner entries.
        assertEquals(4, spinner().getCount());
    }

    /**
     * An image picked through FishBun for the added vehicle in entry 2 is uploaded and becomes
     * that entry's car image.
     */
    @Test
    public void galleryPictureUploadsAsAddedVehiclesImage() throws Exception {
        loadDashboard("key-anna", "101");
        select(2);
        choose(1);
        IntentForResult pick = shadowOf(drawer).getNextStartedActivityForResult();
        assertEquals(FishBun.PickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Inserts a MediaStore row and writes a JPEG at the DATA path it reports, so the uri
        // handed back resolves to a real file.
        ContentValues media = new ContentValues();
        media.put(MediaStore.Images.Media.DISPLAY_NAME, "g.jpg");
        Uri row = drawer.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media);
        try (Cursor c = drawer.getContentResolver().query(row, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            jpeg(new File(c.getString(0)));
        }
        // FishBun returns the chosen uris as a list under INTENT_PATH.
        shadowOf(drawer).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(FishBun.INTENT_PATH, new ArrayList<>(List.of(row))));
        idle();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shownImage().endsWith("/images/upload_1.jpg"));
        assertEquals(shownImage(), adapter().list.get(2).getCarImage());
        assertJpeg(shownImage());
    }

    /**
     * Each denial stops the flow with its own toast: first storage is denied, then, with storage
     * granted, the camera is denied, and no capture intent is ever started.
     */
    @Test
    public void deniedPermissionCapturesNothing() {
        loadDashboard("key-anna", "101");
        choose(0);
        assertTrue(List.of(answer(false)).contains(WRITE_EXTERNAL_STORAGE));
        assertEquals("Permission denied to take photo", ShadowToast.getTextOfLatestToast());
        grant(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        choose(0);
        assertArrayEquals(new String[]{CAMERA}, answer(false));
        assertEquals("Permission denied using camera", ShadowToast.getTextOfLatestToast());
        assertNull(started(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    /** The next activity started for a result with this action, past the permission requests. */
    private IntentForResult started(String action) {
        IntentForResult r;
        while ((r = shadowOf(drawer).getNextStartedActivityForResult()) != null && !action.equals(r.intent.getAction())) ;
        return r;
    }

    private void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The user's answer to the pending permission dialog, handed back as the system does; returns what was asked. */
    private String[] answer(boolean granted) {
        // Robolectric records a permission request as an activity started for a result with this
        // action.
        Intent ask = started("android.content.pm.action.REQUEST_PERMISSIONS").intent;
        String[] names = ask.getStringArrayExtra(PERMISSIONS + "NAMES");
        // When granting, results stays all zeros, which is PERMISSION_GRANTED, and the permissions
        // are also granted on the application so later checks pass.
        int[] results = new int[names.length];
        if (granted) grant(names);
        else Arrays.fill(results, -1); // PERMISSION_DENIED
        // Handed back through receiveResult, so the activity's permission callback runs just as it
        // would after the system dialog.
        shadowOf(drawer).receiveResult(ask, Activity.RESULT_OK,
                new Intent().putExtra(PERMISSIONS + "NAMES", names).putExtra(PERMISSIONS + "RESULTS", results));
        idle();
        return names;
    }

    /** Car image -> Change -> "Camera" (0) or "Gallery" (1) in the chooser. */
    private void choose(int item) {
        // Tapping the car image opens a dialog whose positive button leads to the chooser; the
        // title check makes sure the chooser, not another dialog, is the one being clicked.
        card(R.id.imgVehicle).performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Take Picture", ((TextView) dialog().findViewById(R.id.tvDialogueTitle)).getText().toString());
        // Position and id are both the item index.
        dialog().getListView().performItemClick(null, item, item);
        idle();
    }

    private void enterMileage(String value) {
        // The mileage dialog's custom frame holds the EditText as its first child. The result is
        // not checked here; callers wait for the card or a toast.
        card(R.id.imgShow_Mileage).performClick();
        ((EditText) ((ViewGroup) dialog().findViewById(R.id.custom)).getChildAt(0)).setText(value);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * An 8x8 bitmap compressed as JPEG is enough for assertJpeg's header check.
     */
    private void jpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * A JPEG stream always starts with the start-of-image bytes FF D8.
     */
    private void assertJpeg(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    /** The URL Glide last loaded into the card's car image. */
    private String shownImage() {
        // The tag holds Glide's request for the view, and its model field is the url that was
        // loaded.
        return ReflectionHelpers.getField(card(R.id.imgVehicle).getTag(R.id.glide_custom_view_target_tag), "model");
    }

    private void select(int position) {
        // The idle lets the selection callback and anything it starts run before the caller
        // checks.
        spinner().setSelection(position);
        idle();
    }

    private Spinner spinner() {
        return card(R.id.servicesSpinner);
    }

    /**
     * The same adapter object is returned until something replaces it, which
     * mileageOfAddedVehicleChangesOnlyItsCard relies on.
     */
    private Drawer_RecycleAdaptor_Vertical adapter() {
        return (Drawer_RecycleAdaptor_Vertical) ((RecyclerView) drawer.findViewById(R.id.rv_Drawer_Vertical)).getAdapter();
    }

    /**
     * The latest dialog Robolectric recorded; callers check isShowing where that matters.
     */
    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
