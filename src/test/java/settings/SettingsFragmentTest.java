/*
 * Robolectric tests of the settings screen that HostActivity opens by default. Each test builds
 * the activity afresh, takes the SettingsFragment out of the content frame and drives its views by
 * id. It then checks the two preference stores and the intents the activity started. Both stores
 * last for the whole test, so a test can restart the activity and see its earlier writes.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import adcallbacks.AdLoadedListener;

import com.dynamicisland.notification.dynamicspot.dynamic_island_notch.MyOneApplication;
import com.dynamicisland.notification.dynamicspot.dynamic_island_notch.R;
import com.dynamicisland.notification.dynamicspot.dynamic_island_notch.activites.AppsFilterListActivity;
import com.dynamicisland.notification.dynamicspot.dynamic_island_notch.activites.AppsListActivity;
import com.dynamicisland.notification.dynamicspot.dynamic_island_notch.activites.HelpActivity;

import fragment.HostActivity;

import interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private ActivityController<HostActivity> controller;
    private HostActivity activity;
    private SettingsFragment fragment;
    private View root;
    /**
     * The default shared preferences, the same file as MyOneApplication.prefs and most toggles.
     */
    private SharedPreferences defaults;
    /**
     * The fragment's own store, which holds CAM_COUNT, CAM_POS, the steppers, IPHONE_CALL and
     * default_color.
     */
    private SharedPreferences prefs;

    @Before
    public void start() {
        // setup() runs the activity through create, start, resume and visible, so the fragment's
        // view exists.
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        activity = controller.get();
        fragment = (SettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        root = fragment.rootView;
        defaults = PreferenceManager.getDefaultSharedPreferences(activity);
        prefs = fragment.prefsHolder.prefs;
    }

    /**
     * Clicks a view, then pops the next started intent. It returns null when nothing started, the
     * class name for an explicit target, and otherwise the intent's data URI string.
     */
    private String click(int id) {
        root.findViewById(id).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent() != null ? started.getComponent().getClassName() : started.getDataString();
    }

    private boolean checked(int id) {
        return ((CompoundButton) root.findViewById(id)).isChecked();
    }

    @Test
    public void startShowsSavedStateAndSeedsWallpaperColorOnce() {
        // The fragment's root must be the content frame's first child.
        assertSame(root, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // Fresh-install defaults: the gesture and lock-screen toggles start on, the other three
        // off.
        assertTrue(checked(R.id.gestureToggle) && checked(R.id.lockScreenDisableToggle));
        assertFalse(checked(R.id.fullScreenToggle) || checked(R.id.autoCollapseToggle) || checked(R.id.iPhoneCallToggle));
        assertTrue(checked(R.id.singleTrim) && checked(R.id.ccamPos));
        // 5 and 30 are also ViewClickListener's defaults for Y_POS and Y_HEIGHT.
        assertEquals("5", ((TextView) root.findViewById(R.id.yPosText)).getText().toString());
        assertEquals("30", ((TextView) root.findViewById(R.id.yHeightText)).getText().toString());
        assertEquals(fragment.typeface, ((TextView) root.findViewById(R.id.camSizeDialogText)).getTypeface());
        // The round button starts tinted white in SRC_ATOP mode.
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) root.findViewById(R.id.roundColorButton)).getColorFilter());
        // The first start seeds WALLPAPER_COLOR with the lightblack colour.
        assertEquals(activity.getColor(R.color.lightblack), defaults.getInt("WALLPAPER_COLOR", 0));

        defaults.edit().putInt("WALLPAPER_COLOR", Color.RED).commit();
        prefs.edit().putInt("CAM_COUNT", 3).putInt("CAM_POS", 1).putBoolean("IPHONE_CALL", true).commit();
        // Rebuilds the activity over the same stores. RED must survive, so the seed may only be
        // written while the key is absent. The stored 3 and 1 pick the third and first buttons.
        start();
        assertEquals(Color.RED, defaults.getInt("WALLPAPER_COLOR", 0));
        assertTrue(checked(R.id.tripleTrim) && checked(R.id.lcamPos) && checked(R.id.iPhoneCallToggle));
        assertFalse(checked(R.id.singleTrim) || checked(R.id.ccamPos));
    }

    @Test
    public void eachToggleWritesItsKeyToTheStoreItIsReadFrom() {
        int[] toggles = {R.id.gestureToggle, R.id.lockScreenDisableToggle, R.id.fullScreenToggle, R.id.autoCollapseToggle, R.id.iPhoneCallToggle};
        String[] keys = {"CONTROL_GESTURE", "SHOW_IN_LOCK", "SHOW_IN_FULL_SCREEN", "AUTO_CLOSE_NOTI", "IPHONE_CALL"};
        for (int i = 0; i < toggles.length; i++) {
            ToggleButton toggle = root.findViewById(toggles[i]);
            toggle.performClick();
            // Index 4, IPHONE_CALL, goes to the fragment's store, as in ToggleChangeListener.
            SharedPreferences store = i == 4 ? prefs : defaults;
            SharedPreferences other = i == 4 ? defaults : prefs;
            // The fallback is the opposite of the expected state, so a key that was never written
            // fails the check.
            assertEquals(toggle.isChecked(), store.getBoolean(keys[i], !toggle.isChecked()));
            // Each key must land in one store only.
            assertFalse(other.contains(keys[i]));
        }
    }

    @Test
    public void radioGroupsSaveTheCheckedButton() {
        ((RadioButton) root.findViewById(R.id.doubleTrim)).setChecked(true);
        ((RadioButton) root.findViewById(R.id.rcamPos)).setChecked(true);
        // setChecked inside a RadioGroup fires its listener. doubleTrim is second in its list and
        // rcamPos third, so the stored values are 2 and 3.
        assertEquals(2, prefs.getInt("CAM_COUNT", 0));
        assertEquals(3, prefs.getInt("CAM_POS", 0));
    }

    @Test
    public void steppersChangeAndShowTheirValue() {
        click(R.id.plusY);
        click(R.id.plusY);
        click(R.id.minusY);
        click(R.id.minusHeight);
        // Y_POS: 5 + 1 + 1 - 1 = 6; Y_HEIGHT: 30 - 1 = 29.
        assertEquals(6, prefs.getInt("Y_POS", 0));
        assertEquals("6", ((TextView) root.findViewById(R.id.yPosText)).getText().toString());
        assertEquals(29, prefs.getInt("Y_HEIGHT", 0));
        assertEquals("29", ((TextView) root.findViewById(R.id.yHeightText)).getText().toString());
    }

    /**
     * Opens the colour dialog and presses at each (x, y) pair, given as fractions of the picker's
     * size; fractions must come in pairs.
     */
    private AlertDialog openColorDialogAndTouch(float... fractions) {
        root.findViewById(R.id.bgColorRL).performClick();
        // Runs posted work so the dialog is up before it is fetched.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        View picker = dialog.findViewById(R.id.colorPickerView);
        for (int i = 0; i < fractions.length; i += 2) {
            // Only ACTION_DOWN is sent; the picker's onTouchEvent picks on any event.
            picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                    fractions[i] * picker.getWidth(), fractions[i + 1] * picker.getHeight(), 0));
        }
        return dialog;
    }

    @Test
    public void colorDialogSavesTheLastPickOnOkAndNothingOnCancel() {
        // The second press, at 0.75 and 0.25, gives hue 360 × 0.75 = 270 and saturation 1 - 0.25 =
        // 0.75, replacing the first.
        AlertDialog dialog = openColorDialogAndTouch(0.25f, 0.5f, 0.75f, 0.25f);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Brightness 1 and full opacity assume both sliders rest at their maximum.
        int expected = Color.HSVToColor(new float[]{270, 0.75f, 1});
        assertEquals(expected, prefs.getInt("default_color", 0));
        assertEquals(new PorterDuffColorFilter(expected, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) root.findViewById(R.id.roundColorButton)).getColorFilter());

        // A new pick, then Cancel: the dialog must close and default_color must keep the earlier
        // value.
        dialog = openColorDialogAndTouch(0.5f, 0.5f);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(expected, prefs.getInt("default_color", 0));
    }

    @Test
    public void helpOpensWithAndWithoutBalance() {
        // Help opens HelpActivity both before and after a user_balance is stored.
        assertEquals(HelpActivity.class.getName(), click(R.id.helpButton));
        MyOneApplication.prefs.edit().putInt("user_balance", 5).commit();
        assertEquals(HelpActivity.class.getName(), click(R.id.helpButton));
    }

    @Test
    public void listButtonsOpenTheirScreensUnlessAnAdIsLoaded() {
        // Each list button starts its screen and records a list mode: 2 for apps and 1 for the
        // filter.
        assertEquals(AppsListActivity.class.getName(), click(R.id.appsListButton));
        assertEquals(2, fragment.listMode);
        assertEquals(AppsFilterListActivity.class.getName(), click(R.id.filterButton));
        assertEquals(1, fragment.listMode);

        // Index 2 hands the fragment a loaded ad; from then on the list buttons are expected to
        // start nothing.
        new AdLoadedListener(2, fragment).onAdLoaded(new InterstitialAd());
        assertNull(click(R.id.appsListButton));
        assertNull(click(R.id.filterButton));
        // A pause and resume must leave the fragment with no stored ad.
        controller.pause().resume();
        assertNull(fragment.mInterstitialAd);
    }

    @Test
    public void linksOpenTheirPages() {
        root.findViewById(R.id.rateButton).performClick();
        // The rate button's intent must name a browser package.
        assertEquals("com.android.chrome", shadowOf(activity).getNextStartedActivity().getPackage());
        // The star row opens the store page for this app's package, and the GitHub row opens its
        // URL.
        assertEquals("market://details?id=" + activity.getPackageName(), click(R.id.starRL));
        assertEquals("https://github.com", click(R.id.gitHubRL));
    }

    @Test
    public void pickedImageIsSavedAsBackground() throws Exception {
        // Inserts a MediaStore row and reads back the file path it assigns, so one image is
        // reachable by both a file URI and a content URI.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.png");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri media = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        File picked;
        try (Cursor cursor = activity.getContentResolver().query(media, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            picked = new File(cursor.getString(0));
        }
        // The parent directory may not exist yet in the test's file system.
        picked.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File background = new File(activity.getFilesDir(), "background.png");
        // Request 7 with a file URI must write background.png. delete returns true only if the
        // file exists, and it also clears the file for the next case.
        fragment.onActivityResult(7, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(background.delete());
        // Request 1133 with the content URI must write it again.
        fragment.onActivityResult(1133, Activity.RESULT_OK, new Intent().setData(media));
        assertTrue(background.exists());
    }

    @Test
    public void overlayResultStoresWhetherOverlaysAreAllowed() {
        // Request 9 is expected to store Settings.canDrawOverlays under Lockscreen whatever the
        // result code; each fallback is the opposite value.
        ShadowSettings.setCanDrawOverlays(true);
        fragment.onActivityResult(9, Activity.RESULT_OK, null);
        assertTrue(defaults.getBoolean("Lockscreen", false));
        ShadowSettings.setCanDrawOverlays(false);
        fragment.onActivityResult(9, Activity.RESULT_CANCELED, null);
        assertFalse(defaults.getBoolean("Lockscreen", true));
    }

    @Test
    public void listAndHelpScreensShowThePlaceholder() {
        // Each list and help screen, built like HostActivity, must show the placeholder text as
        // its first content child.
        for (Class<? extends HostActivity> screen : List.of(HelpActivity.class, AppsListActivity.class, AppsFilterListActivity.class)) {
            Activity placeholder = Robolectric.buildActivity(screen).setup().get();
            TextView text = (TextView) ((ViewGroup) placeholder.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("This screen is a placeholder.", text.getText().toString());
        }
    }
}
