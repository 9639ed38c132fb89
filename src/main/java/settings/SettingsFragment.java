/*
 * Builds the main settings screen. onViewReady reads stored values from the default shared
 * preferences and from prefsHolder.prefs, shows them in toggles, radio groups and text views, and
 * wires each control to a listener. onClick routes the help, app list, filter, colour and rate
 * buttons; while mInterstitialAd is set, the list and filter buttons show the ad instead of
 * opening their screens. The colour button builds a picker dialog in code by binding the picker
 * layout one view at a time. onActivityResult decodes a picked image as a bitmap through Glide and
 * records whether overlay drawing is allowed. activity and prefsHolder are only assigned in
 * onViewReady, so the handlers that use them rely on it having run.
 */
package settings;

import binding.PickerBinding;

import support.GlideRequestBuilder;
import support.GlideRequests;
import support.ViewFinder;

import prefs.PrefsHolder;

import interstitial.InterstitialAd;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import colordialog.ColorDialogBuilder;

import adcallbacks.AdLoadedListener;

import util.DimensUtils;

import flag.BubbleMode;
import flag.ColorBubbleView;

import com.bumptech.glide.Glide;
import com.dynamicisland.notification.dynamicspot.dynamic_island_notch.MyOneApplication;
import com.dynamicisland.notification.dynamicspot.dynamic_island_notch.R;
import com.dynamicisland.notification.dynamicspot.dynamic_island_notch.SplashLaunchActivity;
import com.dynamicisland.notification.dynamicspot.dynamic_island_notch.activites.AppsFilterListActivity;
import com.dynamicisland.notification.dynamicspot.dynamic_island_notch.activites.AppsListActivity;
import com.dynamicisland.notification.dynamicspot.dynamic_island_notch.activites.HelpActivity;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import fragment.BaseFragment;
import fragment.HostActivity;

import adrequest.AdRequest;
import adrequest.AdRequestBuilder;

import listeners.IndexedClickListener;

import java.io.File;

/**
 * Acts as its own click listener for the five controls registered at the start of onViewReady. The
 * other controls get separate listener objects, each given this fragment and an index.
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener {
    public View upgradeButton;
    /**
     * yPosText, heightText and camText end up holding the dialog text views (yPosDialogText,
     * yHeightDialogText, camSizeDialogText). The value views with ids yPosText and yHeightText
     * stay local to onViewReady.
     */
    public TextView yPosText, heightText, headerText, camText;
    /**
     * Set to 2 just before the app list launches and to 1 just before the filter list launches. It
     * stays unchanged when an interstitial is shown instead.
     */
    public int listMode;
    public HostActivity activity;
    public PrefsHolder prefsHolder;
    public ToggleButton gestureToggle, lockScreenToggle, fullScreenToggle;
    public Typeface typeface;
    public View rootView;
    /**
     * Set to null at the start of every loadInterstitialAd call. While it is non-null, the app
     * list and filter buttons show this ad and return without opening their screens.
     */
    public InterstitialAd mInterstitialAd;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public final void onViewReady(View fragmentRootView) {
        // activity and prefsHolder are assigned only here, so onClick and onActivityResult, which
        // use activity, depend on this method having run first.
        activity = getHostActivity();
        prefsHolder = new PrefsHolder(activity);
        headerText = fragmentRootView.findViewById(R.id.headerText);
        rootView = fragmentRootView;

        // The font is loaded once from the app assets and applied to the text views below.
        // createFromAsset throws if the asset is absent, which would stop the rest of this setup.
        typeface = Typeface.createFromAsset(activity.getAssets(), "roboto_medium.ttf");
        fragmentRootView.findViewById(R.id.helpButton).setOnClickListener(this);
        fragmentRootView.findViewById(R.id.rateButton).setOnClickListener(this);
        fragmentRootView.findViewById(R.id.bgColorRL).setOnClickListener(this);
        fragmentRootView.findViewById(R.id.appsListButton).setOnClickListener(this);
        fragmentRootView.findViewById(R.id.filterButton).setOnClickListener(this);

        // Each toggle is set from its stored value before its listener is attached, so restoring
        // the saved state fires no change callback. All five toggles share ToggleChangeListener
        // and differ only in the index, 0 to 4.
        gestureToggle = fragmentRootView.findViewById(R.id.gestureToggle);
        boolean gestureEnabled = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("CONTROL_GESTURE", true);
        gestureToggle.setChecked(gestureEnabled);
        gestureToggle.setOnCheckedChangeListener(new ToggleChangeListener(this, 0));

        lockScreenToggle = fragmentRootView.findViewById(R.id.lockScreenDisableToggle);
        boolean lockEnabled = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("SHOW_IN_LOCK", true);
        lockScreenToggle.setChecked(lockEnabled);
        lockScreenToggle.setOnCheckedChangeListener(new ToggleChangeListener(this, 1));

        fullScreenToggle = fragmentRootView.findViewById(R.id.fullScreenToggle);
        boolean isFullScreenEnabled = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("SHOW_IN_FULL_SCREEN", false);
        fullScreenToggle.setChecked(isFullScreenEnabled);
        fullScreenToggle.setOnCheckedChangeListener(new ToggleChangeListener(this, 2));

        ToggleButton autoCollapseToggle = fragmentRootView.findViewById(R.id.autoCollapseToggle);
        autoCollapseToggle.setChecked(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("AUTO_CLOSE_NOTI", false));
        autoCollapseToggle.setOnCheckedChangeListener(new ToggleChangeListener(this, 3));

        ToggleButton iPhoneCallToggle = fragmentRootView.findViewById(R.id.iPhoneCallToggle);
        // Unlike the toggles above, this one reads IPHONE_CALL through prefsHolder.prefs, not the
        // default shared preferences; it is false when unset.
        iPhoneCallToggle.setChecked(prefsHolder.prefs.getBoolean("IPHONE_CALL", false));
        iPhoneCallToggle.setOnCheckedChangeListener(new ToggleChangeListener(this, 4));

        ImageView roundColorButton = fragmentRootView.findViewById(R.id.roundColorButton);
        // The round colour swatch is tinted with the stored default_color, or white when nothing
        // is stored.
        roundColorButton.setColorFilter(prefsHolder.prefs.getInt("default_color",
                Color.parseColor("#ffffff")));

        upgradeButton = fragmentRootView.findViewById(R.id.upgradeButton);

        TextView widthText = fragmentRootView.findViewById(R.id.widthText);
        widthText.setTypeface(typeface);
        TextView bgImageText = fragmentRootView.findViewById(R.id.bgImageText);
        bgImageText.setTypeface(typeface);
        TextView appBarText = fragmentRootView.findViewById(R.id.appBarText);
        appBarText.setTypeface(typeface);
        TextView camPosText = fragmentRootView.findViewById(R.id.camPosText);
        camPosText.setTypeface(typeface);
        TextView camSizeText = fragmentRootView.findViewById(R.id.camSizeText);
        camSizeText.setTypeface(typeface);
        TextView byLineTitle = fragmentRootView.findViewById(R.id.byLineTitle);
        byLineTitle.setTypeface(typeface);
        TextView byLineText = fragmentRootView.findViewById(R.id.byLineText);
        byLineText.setTypeface(typeface);
        TextView trimText = fragmentRootView.findViewById(R.id.trimText);
        trimText.setTypeface(typeface);
        TextView trim2Text = fragmentRootView.findViewById(R.id.trim2Text);
        trim2Text.setTypeface(typeface);
        TextView appsFilterText = fragmentRootView.findViewById(R.id.appsFilterText);
        appsFilterText.setTypeface(typeface);
        TextView yPosValue = fragmentRootView.findViewById(R.id.yPosText);
        yPosValue.setTypeface(typeface);
        TextView yHeightValue = fragmentRootView.findViewById(R.id.yHeightText);
        yHeightValue.setTypeface(typeface);
        TextView yPosTitle = fragmentRootView.findViewById(R.id.yPosTitle);
        yPosTitle.setTypeface(typeface);
        TextView yHeightTitle = fragmentRootView.findViewById(R.id.yHeightTitle);
        yHeightTitle.setTypeface(typeface);
        TextView iphoneTitle = fragmentRootView.findViewById(R.id.iphoneCallTitle);
        iphoneTitle.setTypeface(typeface);
        TextView iphoneDialogText = fragmentRootView.findViewById(R.id.iphoneCallDialogText);
        iphoneDialogText.setTypeface(typeface);


        // These fields take the dialog text views. The Y position value view, id yPosText, is
        // looked up again as a local further down.
        yPosText = fragmentRootView.findViewById(R.id.yPosDialogText);
        heightText = fragmentRootView.findViewById(R.id.yHeightDialogText);
        camText = fragmentRootView.findViewById(R.id.camSizeDialogText);

        // The star, upgrade row and upgrade button share NavClickListener with indexes 0, 1 and 2.
        // The GitHub row uses IndexedClickListener with index 1.
        fragmentRootView.findViewById(R.id.starRL).setOnClickListener(new NavClickListener(this, 0));
        fragmentRootView.findViewById(R.id.upgradeRL).setOnClickListener(new NavClickListener(this, 1));
        fragmentRootView.findViewById(R.id.gitHubRL).setOnClickListener(new IndexedClickListener(1, this));
        camText.setTypeface(typeface);
        yPosText.setTypeface(typeface);
        heightText.setTypeface(typeface);
        headerText.setTypeface(typeface);

        upgradeButton.setOnClickListener(new NavClickListener(this, 2));

        // The flag is read before it is overwritten with false, so isFirstLaunch is true only on
        // the first run, and that run seeds WALLPAPER_COLOR with the lightblack colour. apply
        // updates the in-memory value at once, so reading after the write would always give false
        // and the seeding would never happen.
        boolean isFirstLaunch = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("IS_FIRST_TIME", true);
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("IS_FIRST_TIME", false).apply();
        if (isFirstLaunch) {
            int res = activity.getResources().getColor(R.color.lightblack);
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("WALLPAPER_COLOR", res).apply();
        }

        // CAM_COUNT picks the checked trim button: 1 (also the default when unset) checks
        // singleTrim, 2 checks doubleTrim and 3 checks tripleTrim. Any other stored value checks
        // none of them here. The group listener is attached afterwards, so this restore fires no
        // change callback.
        int trimCount = prefsHolder.prefs.getInt("CAM_COUNT", 1);
        if (trimCount == 1) {
            RadioButton cb = fragmentRootView.findViewById(R.id.singleTrim);
            cb.setChecked(true);
        }
        if (trimCount == 2) {
            RadioButton cb = fragmentRootView.findViewById(R.id.doubleTrim);
            cb.setChecked(true);
        }
        if (trimCount == 3) {
            RadioButton cb = fragmentRootView.findViewById(R.id.tripleTrim);
            cb.setChecked(true);
        }

        RadioGroup rg = fragmentRootView.findViewById(R.id.trimRadioGroup);
        rg.setOnCheckedChangeListener(new RadioChangeListener(this, 1));


        // CAM_POS is restored the same way with a default of 2, so an unset position shows ccamPos
        // checked. 1 maps to lcamPos and 3 to rcamPos, and the group listener is again attached
        // only after the restore.
        int trimPos = prefsHolder.prefs.getInt("CAM_POS", 2);
        if (trimPos == 1) {
            RadioButton cb = fragmentRootView.findViewById(R.id.lcamPos);
            cb.setChecked(true);
        }
        if (trimPos == 2) {
            RadioButton cb = fragmentRootView.findViewById(R.id.ccamPos);
            cb.setChecked(true);
        }
        if (trimPos == 3) {
            RadioButton cb = fragmentRootView.findViewById(R.id.rcamPos);
            cb.setChecked(true);
        }

        RadioGroup rgcampos = fragmentRootView.findViewById(R.id.camPosRadioGroup);
        rgcampos.setOnCheckedChangeListener(new RadioChangeListener(this, 0));

        TextView trimYPos = fragmentRootView.findViewById(R.id.yPosText);
        // Y_POS (default 5) and Y_HEIGHT (default 30) are shown as plain numbers. Concatenating
        // the int with a string literal makes it text, so the CharSequence overload of setText is
        // used rather than the resource-id one.
        trimYPos.setText(prefsHolder.prefs.getInt("Y_POS", 5) + "");

        // The plus and minus buttons for position and height share ViewClickListener with indexes
        // 0 to 3, and each is given the root view.
        fragmentRootView.findViewById(R.id.plusY).setOnClickListener(new ViewClickListener(this, fragmentRootView, 0));
        fragmentRootView.findViewById(R.id.minusY).setOnClickListener(new ViewClickListener(this, fragmentRootView, 1));
        TextView trimHeight = fragmentRootView.findViewById(R.id.yHeightText);
        trimHeight.setText(prefsHolder.prefs.getInt("Y_HEIGHT", 30) + "");

        fragmentRootView.findViewById(R.id.plusHeight).setOnClickListener(new ViewClickListener(this, fragmentRootView, 2));
        fragmentRootView.findViewById(R.id.minusHeight).setOnClickListener(new ViewClickListener(this, fragmentRootView, 3));
        // A failure while requesting the ad is printed, not thrown, so it cannot break the view
        // setup. onResume requests an ad again without this guard.
        try {
            loadInterstitialAd();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the fragment starts a new ad request and clears
        // any ad held before.
        loadInterstitialAd();
    }

    /**
     * Builds a default request and starts loading an interstitial for the host activity, passing
     * AdLoadedListener this fragment and index 2. The field is set to null first, so until it is
     * assigned again the list and filter buttons open their screens directly.
     */
    public final void loadInterstitialAd() {


        AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);

        mInterstitialAd = null;
        HostActivity hostActivity = getHostActivity();
        InterstitialAd.load(hostActivity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest,
                new AdLoadedListener(2, this));

    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.helpButton:
                Intent intent = new Intent(getHostActivity(), HelpActivity.class);
                SplashLaunchActivity splashActivity = new SplashLaunchActivity();
                HostActivity hostActivity = getHostActivity();
                try {
                    // users without a balance go through the ad-gated launch
                    if (MyOneApplication.prefs.getInt("user_balance", 0) == 0) {
                        try {
                            // The shared counter is incremented and, only when it then equals 1,
                            // reset to 0 before launching. Starting from 0, each click reaches 1
                            // and launches; from any other starting value the click opens nothing.
                            // The intent is also stored on the splash instance created above
                            // before launchWithAd runs.
                            if (++SplashLaunchActivity.adCounter == 1) {
                                SplashLaunchActivity.adCounter = 0;
                                splashActivity.pendingIntent = intent;
                                splashActivity.launchWithAd(hostActivity, hostActivity, intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        hostActivity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.appsListButton:
                // A loaded interstitial takes the click: it is shown and the method returns, so
                // the list does not open on this click and listMode keeps its old value.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(getHostActivity());
                    return;
                }
                Intent intent4 = new Intent(getHostActivity(), AppsListActivity.class);
                listMode = 2;
                launchIntent(intent4);
                break;
            case R.id.filterButton:
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(getHostActivity());
                    return;
                }
                Intent intent3 = new Intent(getHostActivity(), AppsFilterListActivity.class);
                listMode = 1;
                launchIntent(intent3);
                break;

            case R.id.bgColorRL: {
                // The colour dialog is built by hand: both sliders are enabled, a 10 dp bottom
                // space is converted to pixels for the builder's context, and the picker layout is
                // inflated without a parent.
                ColorDialogBuilder colorDialogBuilder = new ColorDialogBuilder(activity);
                colorDialogBuilder.showAlphaSlideBar = true;
                colorDialogBuilder.showBrightnessSlideBar = true;
                colorDialogBuilder.bottomSpace = DimensUtils.dpToPx(colorDialogBuilder.params.context, 10);
                View dialogView = LayoutInflater.from(colorDialogBuilder.params.context).inflate(R.layout.picker, null, false);
                // bind the picker layout; the id of the first missing view is reported below
                int missingId = R.id.alphaSlideBar;
                // Each step sets missingId before its lookup, so when a view is absent the nested
                // checks fall through with that view's id. For example, if alphaSlideBar is found
                // but alphaSlideBarFrame is not, missingId is alphaSlideBarFrame when the
                // exception is built.
                AlphaSlideBar alphaSlideBar = (AlphaSlideBar) ViewFinder.findChildViewById(R.id.alphaSlideBar, dialogView);
                if (alphaSlideBar != null) {
                    missingId = R.id.alphaSlideBarFrame;
                    FrameLayout alphaSlideBarFrame = (FrameLayout) ViewFinder.findChildViewById(R.id.alphaSlideBarFrame, dialogView);
                    if (alphaSlideBarFrame != null) {
                        missingId = R.id.brightnessSlideBar;
                        BrightnessSlideBar brightnessSlideBar = (BrightnessSlideBar) ViewFinder.findChildViewById(R.id.brightnessSlideBar, dialogView);
                        if (brightnessSlideBar != null) {
                            missingId = R.id.brightnessSlideBarFrame;
                            FrameLayout brightnessSlideBarFrame = (FrameLayout) ViewFinder.findChildViewById(R.id.brightnessSlideBarFrame, dialogView);
                            if (brightnessSlideBarFrame != null) {
                                missingId = R.id.colorPickerView;
                                ColorPickerView colorPickerView = (ColorPickerView) ViewFinder.findChildViewById(R.id.colorPickerView, dialogView);
                                if (colorPickerView != null) {
                                    missingId = R.id.colorPickerViewFrame;
                                    FrameLayout colorPickerViewFrame = (FrameLayout) ViewFinder.findChildViewById(R.id.colorPickerViewFrame, dialogView);
                                    if (colorPickerViewFrame != null) {
                                        missingId = R.id.space;
                                        Space space = (Space) ViewFinder.findChildViewById(R.id.space, dialogView);
                                        if (space != null) {
                                            // The picker layout's root must be a ScrollView; any
                                            // other root type fails this cast with
                                            // ClassCastException.
                                            ScrollView scrollView = (ScrollView) dialogView;
                                            colorDialogBuilder.binding = new PickerBinding(scrollView, alphaSlideBar, alphaSlideBarFrame,
                                                    brightnessSlideBar, brightnessSlideBarFrame, colorPickerView, colorPickerViewFrame, space);
                                            colorDialogBuilder.colorPickerView = colorPickerView;
                                            // attach the alpha slider to the picker
                                            colorPickerView.alphaSlideBar = alphaSlideBar;
                                            // The picker and the slider each hold the other before
                                            // redraw() is called. The preference name is copied only
                                            // when the picker has one.
                                            alphaSlideBar.colorPickerView = colorPickerView;
                                            alphaSlideBar.redraw();
                                            if (colorPickerView.getPreferenceName() != null) {
                                                alphaSlideBar.setPreferenceName(colorPickerView.getPreferenceName());
                                            }
                                            // attach the brightness slider to the picker
                                            ColorPickerView pickerView = colorDialogBuilder.colorPickerView;
                                            BrightnessSlideBar brightnessBar = colorDialogBuilder.binding.brightnessSlideBar;
                                            pickerView.brightnessSlideBar = brightnessBar;
                                            brightnessBar.colorPickerView = pickerView;
                                            brightnessBar.redraw();
                                            if (pickerView.getPreferenceName() != null) {
                                                brightnessBar.setPreferenceName(pickerView.getPreferenceName());
                                            }
                                            // ActionListener index 1, holding the builder, becomes
                                            // the picker's colour listener. The OK button gets
                                            // ActionListener index 0 bound to this fragment, and
                                            // Cancel gets DismissListener index 0.
                                            colorDialogBuilder.colorPickerView.setColorListener(new ActionListener(1, colorDialogBuilder));
                                            ScrollView root = colorDialogBuilder.binding.root;
                                            // The bound ScrollView becomes the dialog's view and
                                            // is applied before the buttons are set and the dialog
                                            // is created.
                                            colorDialogBuilder.params.view = root;
                                            colorDialogBuilder.applyView();
                                            colorDialogBuilder.setPositiveButton(requireHostContext().getResources().getString(R.string.ok), new ActionListener(0, this));
                                            colorDialogBuilder.setNegativeButton(requireHostContext().getResources().getString(R.string.cancel), new DismissListener(0));
                                            ColorPickerView flagTarget = colorDialogBuilder.colorPickerView;
                                            ColorBubbleView bubbleView = new ColorBubbleView(activity);
                                            // The bubble over the picker is always shown and may
                                            // flip; the dialoglayout is inflated into the bubble
                                            // view itself.
                                            bubbleView.mode = BubbleMode.ALWAYS;
                                            bubbleView.flippable = true;
                                            View bubbleLayout = LayoutInflater.from(bubbleView.getContext())
                                                    .inflate(R.layout.dialoglayout, bubbleView);
                                            bubbleLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                            // Measuring with UNSPECIFIED specs lets the bubble
                                            // layout take its natural size. Laying it out at (0,
                                            // 0) with that size gives it real bounds before it is
                                            // handed to the picker as its flag view.
                                            bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                            bubbleLayout.layout(0, 0, bubbleLayout.getMeasuredWidth(), bubbleLayout.getMeasuredHeight());
                                            bubbleView.bubbleImage = bubbleView.findViewById(R.id.bubble);
                                            flagTarget.setFlagView(bubbleView);
                                            colorDialogBuilder.create().show();
                                            // Returning here skips the throw below, which is
                                            // reached only when one of the picker views was not
                                            // found.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the id of the missing view into its resource name for the
                // message.
                String message = "Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            case R.id.rateButton:
                Intent browserIntent =
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse(""));
                // setPackage limits resolution of the view intent to the com.android.chrome
                // package before launchIntent receives it.
                browserIntent.setPackage("com.android.chrome");
                launchIntent(browserIntent);
                break;
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This first block runs for every request code. If the returned URI's path names an
        // existing file, that file is decoded as a bitmap through Glide and delivered to
        // ImageLoadListener index 0. For request 1133 the second block below can load the same
        // image again through the MediaStore path.
        if (null != data) {
            Uri uri = data.getData();
            if (uri != null) {
                String path = uri.getPath();
                File file = new File(path);
                if (file.exists()) {

                    GlideRequests requests = Glide.with(activity);
                    // The builder is typed to Bitmap and given the bitmap decode option before the
                    // file path is set as its source.
                    GlideRequestBuilder builder = new GlideRequestBuilder(requests.glide, requests, Bitmap.class, requests.context)
                            .apply(GlideRequests.DECODE_TYPE_BITMAP).load(path);
                    builder.into(new ImageLoadListener(this, 0), builder);

                }
            }

        }
        // Request 1133 resolves the URI through MediaStore's DATA column rather than uri.getPath,
        // and hands the decoded bitmap to ImageLoadListener index 1. getPath already catches its
        // own exceptions, so this catch only guards the call itself.
        if (requestCode == 1133) {
            if (data != null) {
                Uri currImageURI = data.getData();
                if (currImageURI != null) {
                    String path = null;
                    try {
                        path = getPath(currImageURI);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (path != null) {
                        File file = new File(path);
                        if (file.exists()) {

                            GlideRequests requests = Glide.with(activity);
                            GlideRequestBuilder builder = new GlideRequestBuilder(requests.glide, requests, Bitmap.class, requests.context)
                                    .apply(GlideRequests.DECODE_TYPE_BITMAP).load(path);
                            builder.into(new ImageLoadListener(this, 1), builder);



                        }
                    }
                }
            }
        } else if (requestCode == 9) {
            // For request 9 the result of the overlay permission check is stored under Lockscreen:
            // true when the app may draw overlays, false otherwise. commit writes synchronously,
            // unlike the apply calls in onViewReady.
            if (Settings.canDrawOverlays(activity)) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                editor.putBoolean("Lockscreen", true);
                editor.commit();
            } else {
                // Overlay permission is not available.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                editor.putBoolean("Lockscreen", false);
                editor.commit();
            }
        }
    }

    /**
     * Returns the DATA column of the first row. It returns null when the query gives no cursor or
     * anything throws. An empty result or a missing column makes getString throw, and that
     * exception is printed rather than rethrown. The cursor is closed either way.
     */
    private String getPath(Uri uri) {
        String filePath = null;
        // Only the DATA column is requested, so the returned row holds just the file path.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver()
                    .query(uri, filePathColumn, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                filePath = cursor.getString(columnIndex);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }

}
