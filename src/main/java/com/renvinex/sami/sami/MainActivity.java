/*
 * Runs the main screen of a reading app, which has five panels switched from a bottom navigation
 * bar. The largest panel is a tabbed pager of 76 category lists read from a local database. On
 * first run, when the database has no rows for one category, the bundled file is copied from the
 * assets in the background before init builds the pagers; otherwise init runs at once. The screen
 * also builds a card list of 114 entries that open PlayActivty, and it offers a search dialog, a
 * settings dialog, about and support buttons, and a purchase flag that changes what the support
 * panel shows. Public static fields carry the selected entry, the ad objects and the settings
 * preferences to other classes.
 */
package com.renvinex.sami.sami;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dexafree.materialList.card.Card;
import com.dexafree.materialList.card.CardProvider;
import com.dexafree.materialList.card.OnActionClickListener;
import com.dexafree.materialList.card.action.TextViewAction;
import com.dexafree.materialList.view.MaterialListView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.Slider;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Hosts every panel of the main screen; onCreate wires all views before it selects the default
 * bottom-navigation item, because selecting that item runs a listener which touches those views.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The card tap handler in createCard sets this together with surahCode and reciterFolder just
     * before it starts PlayActivty, and the Intent carries no extras, so these statics are the
     * only data that handler passes on.
     */
    public static String surahName;
    /**
     * Filled from the tapped entry's getDescription(), a zero-padded three-digit string from
     * getData such as "001" or "114".
     */
    public static String surahCode;
    /**
     * Always set to the same fixed folder name, whichever card is tapped.
     */
    public static String reciterFolder;
    /**
     * The pager with the single favourites page; the bottom-navigation listener makes it visible
     * only for menu_4.
     */
    ViewPager viewPager0;
    /**
     * The 76-page category pager; tabs are attached to it in init, and drawer items jump it to a
     * page index.
     */
    ViewPager viewPager;
    TabLayout tabs;
    TextView tvtoolbar;
    FrameLayout content;
    LinearLayout layoutme, layoutshare, layoutpay, idpay;
    RelativeLayout rlsami, celeb;
    BottomNavigationView navigation;
    ImageView searchab, settingab;
    Animation anim;
    MaterialListView materialListView;
    /**
     * Assigned only in init, so it stays null until init has run, either directly from onCreate or
     * from FirstLoad.onPostExecute once the copy finishes; the settings icon and onBackPressed
     * both use it.
     */
    private DrawerLayout mDrawerLayout;
    /**
     * Built by onCreateDialog for the progress_bar_type id.
     */
    private ProgressDialog pDialog;
    /**
     * Opened and closed around each search query in rfrshSrchList; ChkDb uses its own separate
     * instance.
     */
    DBAdapter db;
    /**
     * Public and static so other classes can reach the same banner instance created in onCreate.
     */
    public static AdView mAdView;
    /**
     * Created and told to start loading in onCreate; public and static so other classes can show
     * it once it has loaded.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Dialog id understood by onCreateDialog; any other id there yields null.
     */
    public static final int progress_bar_type = 0;
    CardView poolzarrin;
    /**
     * Activity-private preferences from getPreferences, assigned in onCreate after the pagers are
     * set up and read by Setting; it is a different file from the default shared preferences that
     * hold the purchase flag.
     */
    public static SharedPreferences shp;

    /**
     * Shows exactly one of the five content containers (viewPager0, layoutme, viewPager,
     * layoutshare, layoutpay) and hides the other four, sets the toolbar title and replays the
     * header animation. Only menu_5 shows the tabs, search icon and settings icon, because they
     * act on the category pager.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true marks the tapped item as selected; an id not handled here falls
            // through to return false and the selection stays as it was.
            switch (item.getItemId()) {
                case R.id.menu_1:
                    viewPager0.setVisibility(View.GONE);
                    layoutme.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                    layoutshare.setVisibility(View.GONE);
                    layoutpay.setVisibility(View.GONE);

                    tvtoolbar.setText(R.string.menuz_1);
                    // The same animation object is restarted on each switch, so the header
                    // animates again whenever a panel is chosen.
                    rlsami.startAnimation(anim);
                    tabs.setVisibility(View.GONE);
                    searchab.setVisibility(View.GONE);
                    settingab.setVisibility(View.GONE);
                    return true;
                case R.id.menu_2:
                    viewPager0.setVisibility(View.GONE);
                    layoutme.setVisibility(View.GONE);
                    viewPager.setVisibility(View.GONE);
                    layoutshare.setVisibility(View.VISIBLE);
                    layoutpay.setVisibility(View.GONE);

                    tvtoolbar.setText(R.string.menuz_2);
                    tabs.setVisibility(View.GONE);
                    rlsami.startAnimation(anim);
                    searchab.setVisibility(View.GONE);
                    settingab.setVisibility(View.GONE);
                    return true;
                case R.id.menu_3:
                    viewPager0.setVisibility(View.GONE);
                    viewPager.setVisibility(View.GONE);
                    layoutme.setVisibility(View.GONE);
                    layoutshare.setVisibility(View.GONE);
                    layoutpay.setVisibility(View.VISIBLE);

                    tvtoolbar.setText(R.string.menuz_3);
                    tabs.setVisibility(View.GONE);
                    rlsami.startAnimation(anim);
                    searchab.setVisibility(View.GONE);
                    settingab.setVisibility(View.GONE);
                    return true;
                case R.id.menu_4:
                    viewPager0.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                    layoutme.setVisibility(View.GONE);
                    layoutshare.setVisibility(View.GONE);
                    layoutpay.setVisibility(View.GONE);

                    tvtoolbar.setText(R.string.menuz_4);
                    tabs.setVisibility(View.GONE);
                    rlsami.startAnimation(anim);
                    searchab.setVisibility(View.GONE);
                    settingab.setVisibility(View.GONE);
                    return true;
                case R.id.menu_5:
                    viewPager0.setVisibility(View.GONE);
                    // menu_5 is the category pager panel, the one onCreate selects at start and
                    // the drawer forces after each pick.
                    viewPager.setVisibility(View.VISIBLE);
                    layoutme.setVisibility(View.GONE);
                    layoutshare.setVisibility(View.GONE);
                    layoutpay.setVisibility(View.GONE);

                    tvtoolbar.setText(R.string.menuz_5);
                    tabs.setVisibility(View.VISIBLE);
                    rlsami.startAnimation(anim);
                    searchab.setVisibility(View.VISIBLE);
                    settingab.setVisibility(View.VISIBLE);

                    return true;
            }
            return false;
        }
    };

    /**
     * Sets up notifications, ads, the database, permissions, the pagers, all views and listeners,
     * and the purchase state, in an order where each view a listener uses is looked up before
     * anything can fire that listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: every findViewById below, including those inside init, needs this
        // layout inflated.
        setContentView(R.layout.activity_main);

        // Push notifications are shown as notifications even while the app is in the foreground,
        // and the device is unsubscribed when the user turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        MobileAds.initialize(MainActivity.this, "YOUR_ADMOB_APP_ID");

        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        // Loading starts at once so the interstitial has time to become ready before any class
        // tries to show it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        db = new DBAdapter(this);

        // Only on API 23 and above, where runtime permission prompts exist; the check looks at
        // write access alone, but read and write are requested together in one prompt with request
        // code 1.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Makes the toolbar the action bar; it is needed before the menu or title machinery can
        // target it.
        setSupportActionBar(toolbar);

        // copy the bundled database on first run, otherwise set up the pagers directly
        if (ChkDb())
            new FirstLoad().execute();
        else
            init();
        // Assigned here, after init may already have run, but Setting is reached only from a
        // drawer tap, which cannot happen before onCreate returns.
        shp = getPreferences(MODE_PRIVATE);

        content = findViewById(R.id.content);
        rlsami = findViewById(R.id.rlsami);
        tabs = findViewById(R.id.tabs);
        searchab = findViewById(R.id.searchab);
        settingab = findViewById(R.id.settingab);

        NavigationView navigationView = findViewById(R.id.nav_view);

        searchab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search();
            }
        });

        settingab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs mDrawerLayout, which init assigns; while FirstLoad is still copying, init
                // has not run yet.
                mDrawerLayout.openDrawer(GravityCompat.END);
            }
        });

        // The drawer content listener is attached only if the layout contains the navigation view.
        if (navigationView != null) {
            setupDrawerContent(navigationView);
        }
        anim = AnimationUtils.loadAnimation(this, R.anim.together);
        tvtoolbar = findViewById(R.id.tvtoolbar);
        // init has already fetched this same view by id when it ran synchronously; fetching it
        // again here also covers the case where init is still waiting for FirstLoad.
        viewPager = findViewById(R.id.viewpager);
        viewPager0 = findViewById(R.id.viewpager0);
        // Visible from the start, matching the menu_5 selection made a few lines below.
        viewPager.setVisibility(View.VISIBLE);
        layoutme = findViewById(R.id.layoutme);
        layoutshare = findViewById(R.id.layoutshare);
        layoutpay = findViewById(R.id.layoutpay);
        celeb = findViewById(R.id.idceleb);
        idpay = findViewById(R.id.idpay);

        poolzarrin = findViewById(R.id.poolzarrin);

        navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // This call runs the bottom-navigation listener at once, which touches viewPager0,
        // viewPager, layoutme, layoutshare, layoutpay, tvtoolbar, tabs, anim, rlsami and both
        // icons, so all of them must already be assigned above.
        navigation.setSelectedItemId(R.id.menu_5);
        // about() attaches a listener to poolzarrin and reads celeb and idpay, so it must come
        // after those lookups.
        about();

        // Stores the default shared preferences in a static field of PurchaseApp; the same flag
        // key is read again in the poolzarrin click handler.
        PurchaseApp.payzzz = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean hidepayzzz0 = PurchaseApp.payzzz.getBoolean("my_button_hidden_payzzz", false);
        // With the purchase flag set, the support panel swaps the payment block for the celeb
        // view. Without it, a missing connection brings up the blocking retry/exit dialog.
        if (hidepayzzz0) {
            celeb.setVisibility(View.VISIBLE);
            idpay.setVisibility(View.GONE);
        } else {
            if (!isConnected())
                Dialog();
        }

        // Both steps use the card list view, so initializeViews must run before bindData; bindData
        // then adds all 114 cards.
        initializeViews();
        bindData();

    }

    /**
     * Wraps the base context with the Calligraphy wrapper so that views inflated for this activity
     * get the library's font handling.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void initializeViews() {
        materialListView = findViewById(R.id.material_listview);
    }

    private void bindData() {
        // getData fills every slot of its 114-element array, so createCard never receives null
        // here.
        for (Galaxy g : getData()) {
            createCard(g);
        }
    }

    /**
     * Builds one card whose title is the entry's name, right-aligned, and whose btn1 action copies
     * the entry into the static fields and starts PlayActivty. The parameter is final so the
     * anonymous listener can read it when the button is tapped later.
     */
    private void createCard(final Galaxy g) {
        Card card = new Card.Builder(this)
                .withProvider(new CardProvider())
                .setLayout(R.layout.list_card)
                .setTitle(g.getName())
                .setTitleGravity(Gravity.RIGHT)
                .addAction(R.id.btn1, new TextViewAction(this)
                        .setListener(new OnActionClickListener() {
                            @Override
                            public void onActionClicked(View view, Card card) {
                                surahName = g.getName();
                                surahCode = g.getDescription();
                                reciterFolder = "mishary-rashid-alafasy";
                                startActivity(new Intent(MainActivity.this, PlayActivty.class));
                            }
                        }))
                .endConfig()
                .build();

        // Cards are appended in call order, so the list order follows getData; scrolling to
        // position 0 after each add keeps the view at the first card.
        materialListView.getAdapter().add(card);
        materialListView.scrollToPosition(0);
    }

    /**
     * Returns 114 entries in index order: slot i gets a name, a three-digit zero-padded code for i
     * + 1, the launcher icon and the number i + 1. For example, galaxies[0] gets "001" and 1,
     * galaxies[99] gets "100" and 100, and galaxies[113] gets "114" and 114.
     */
    private Galaxy[] getData() {
        Galaxy[] galaxies = new Galaxy[114];
        Galaxy g = new Galaxy("سورة الفاتحة", "001", R.mipmap.ic_launcher, 1);
        galaxies[0] = g;
        Galaxy g1 = new Galaxy("سورة البقرة", "002", R.mipmap.ic_launcher, 2);
        galaxies[1] = g1;
        Galaxy g2 = new Galaxy("سورة آل عمران", "003", R.mipmap.ic_launcher, 3);
        galaxies[2] = g2;
        Galaxy g3 = new Galaxy("سورة النساء", "004", R.mipmap.ic_launcher, 4);
        galaxies[3] = g3;
        Galaxy g4 = new Galaxy("سورة المائدة", "005", R.mipmap.ic_launcher, 5);
        galaxies[4] = g4;
        Galaxy g5 = new Galaxy("سورة الأنعام", "006", R.mipmap.ic_launcher, 6);
        galaxies[5] = g5;
        Galaxy g6 = new Galaxy("سورة الأعراف", "007", R.mipmap.ic_launcher, 7);
        galaxies[6] = g6;
        Galaxy g7 = new Galaxy("سورة الأنفال", "008", R.mipmap.ic_launcher, 8);
        galaxies[7] = g7;
        Galaxy g8 = new Galaxy("سورة التوبة", "009", R.mipmap.ic_launcher, 9);
        galaxies[8] = g8;
        Galaxy g9 = new Galaxy("سورة يونس", "010", R.mipmap.ic_launcher, 10);
        galaxies[9] = g9;
        Galaxy g10 = new Galaxy("سورة هود", "011", R.mipmap.ic_launcher, 11);
        galaxies[10] = g10;
        Galaxy g11 = new Galaxy("سورة يوسف", "012", R.mipmap.ic_launcher, 12);
        galaxies[11] = g11;
        Galaxy g12 = new Galaxy("سورة الرعد", "013", R.mipmap.ic_launcher, 13);
        galaxies[12] = g12;
        Galaxy g13 = new Galaxy("سورة إبراهيم", "014", R.mipmap.ic_launcher, 14);
        galaxies[13] = g13;
        Galaxy g14 = new Galaxy("سورة الحجر", "015", R.mipmap.ic_launcher, 15);
        galaxies[14] = g14;
        Galaxy g15 = new Galaxy("سورة النحل", "016", R.mipmap.ic_launcher, 16);
        galaxies[15] = g15;
        Galaxy g16 = new Galaxy("سورة الإسراء", "017", R.mipmap.ic_launcher, 17);
        galaxies[16] = g16;
        Galaxy g17 = new Galaxy("سورة الكهف", "018", R.mipmap.ic_launcher, 18);
        galaxies[17] = g17;
        Galaxy g18 = new Galaxy("سورة مريم", "019", R.mipmap.ic_launcher, 19);
        galaxies[18] = g18;
        Galaxy g19 = new Galaxy("سورة طه", "020", R.mipmap.ic_launcher, 20);
        galaxies[19] = g19;
        Galaxy g20 = new Galaxy("سورة الأنبياء", "021", R.mipmap.ic_launcher, 21);
        galaxies[20] = g20;
        Galaxy g21 = new Galaxy("سورة الحج", "022", R.mipmap.ic_launcher, 22);
        galaxies[21] = g21;
        Galaxy g22 = new Galaxy("سورة المؤمنون", "023", R.mipmap.ic_launcher, 23);
        galaxies[22] = g22;
        Galaxy g23 = new Galaxy("سورة النّور", "024", R.mipmap.ic_launcher, 24);
        galaxies[23] = g23;
        Galaxy g24 = new Galaxy("سورة الفرقان", "025", R.mipmap.ic_launcher, 25);
        galaxies[24] = g24;
        Galaxy g25 = new Galaxy("سورة الشعراء", "026", R.mipmap.ic_launcher, 26);
        galaxies[25] = g25;
        Galaxy g26 = new Galaxy("سورة النّمل", "027", R.mipmap.ic_launcher, 27);
        galaxies[26] = g26;
        Galaxy g27 = new Galaxy("سورة القصص", "028", R.mipmap.ic_launcher, 28);
        galaxies[27] = g27;
        Galaxy g28 = new Galaxy("سورة العنكبوت", "029", R.mipmap.ic_launcher, 29);
        galaxies[28] = g28;
        Galaxy g29 = new Galaxy("سورة الرّوم", "030", R.mipmap.ic_launcher, 30);
        galaxies[29] = g29;
        Galaxy g30 = new Galaxy("سورة لقمان", "031", R.mipmap.ic_launcher, 31);
        galaxies[30] = g30;
        Galaxy g31 = new Galaxy("سورة السجدة", "032", R.mipmap.ic_launcher, 32);
        galaxies[31] = g31;
        Galaxy g32 = new Galaxy("سورة الأحزاب", "033", R.mipmap.ic_launcher, 33);
        galaxies[32] = g32;
        Galaxy g33 = new Galaxy("سورة سبأ", "034", R.mipmap.ic_launcher, 34);
        galaxies[33] = g33;
        Galaxy g34 = new Galaxy("سورة فاطر", "035", R.mipmap.ic_launcher, 35);
        galaxies[34] = g34;
        Galaxy g35 = new Galaxy("سورة يس", "036", R.mipmap.ic_launcher, 36);
        galaxies[35] = g35;
        Galaxy g36 = new Galaxy("سورة الصافات", "037", R.mipmap.ic_launcher, 37);
        galaxies[36] = g36;
        Galaxy g37 = new Galaxy("سورة ص", "038", R.mipmap.ic_launcher, 38);
        galaxies[37] = g37;
        Galaxy g38 = new Galaxy("سورة الزمر", "039", R.mipmap.ic_launcher, 39);
        galaxies[38] = g38;
        Galaxy g39 = new Galaxy("سورة غافر", "040", R.mipmap.ic_launcher, 40);
        galaxies[39] = g39;
        Galaxy g40 = new Galaxy("سورة فصّلت", "041", R.mipmap.ic_launcher, 41);
        galaxies[40] = g40;
        Galaxy g41 = new Galaxy("سورة الشورى", "042", R.mipmap.ic_launcher, 42);
        galaxies[41] = g41;
        Galaxy g42 = new Galaxy("سورة الزخرف", "043", R.mipmap.ic_launcher, 43);
        galaxies[42] = g42;
        Galaxy g43 = new Galaxy("سورة الدّخان", "044", R.mipmap.ic_launcher, 44);
        galaxies[43] = g43;
        Galaxy g44 = new Galaxy("سورة الجاثية", "045", R.mipmap.ic_launcher, 45);
        galaxies[44] = g44;
        Galaxy g45 = new Galaxy("سورة الأحقاف", "046", R.mipmap.ic_launcher, 46);
        galaxies[45] = g45;
        Galaxy g46 = new Galaxy("سورة محمد", "047", R.mipmap.ic_launcher, 47);
        galaxies[46] = g46;
        Galaxy g47 = new Galaxy("سورة الفتح", "048", R.mipmap.ic_launcher, 48);
        galaxies[47] = g47;
        Galaxy g48 = new Galaxy("سورة الحجرات", "049", R.mipmap.ic_launcher, 49);
        galaxies[48] = g48;
        Galaxy g49 = new Galaxy("سورة ق", "050", R.mipmap.ic_launcher, 50);
        galaxies[49] = g49;
        Galaxy g50 = new Galaxy("سورة الذاريات", "051", R.mipmap.ic_launcher, 51);
        galaxies[50] = g50;
        Galaxy g51 = new Galaxy("سورة الطور", "052", R.mipmap.ic_launcher, 52);
        galaxies[51] = g51;
        Galaxy g52 = new Galaxy("سورة النجم", "053", R.mipmap.ic_launcher, 53);
        galaxies[52] = g52;
        Galaxy g53 = new Galaxy("سورة القمر", "054", R.mipmap.ic_launcher, 54);
        galaxies[53] = g53;
        Galaxy g54 = new Galaxy("سورة الرحمن", "055", R.mipmap.ic_launcher, 55);
        galaxies[54] = g54;
        Galaxy g55 = new Galaxy("سورة الواقعة", "056", R.mipmap.ic_launcher, 56);
        galaxies[55] = g55;
        Galaxy g56 = new Galaxy("سورة الحديد", "057", R.mipmap.ic_launcher, 57);
        galaxies[56] = g56;
        Galaxy g57 = new Galaxy("سورة المجادلة", "058", R.mipmap.ic_launcher, 58);
        galaxies[57] = g57;
        Galaxy g58 = new Galaxy("سورة الحشر", "059", R.mipmap.ic_launcher, 59);
        galaxies[58] = g58;
        Galaxy g59 = new Galaxy("سورة الممتحنة", "060", R.mipmap.ic_launcher, 60);
        galaxies[59] = g59;
        Galaxy g60 = new Galaxy("سورة الصف", "061", R.mipmap.ic_launcher, 61);
        galaxies[60] = g60;
        Galaxy g61 = new Galaxy("سورة الجمعة", "062", R.mipmap.ic_launcher, 62);
        galaxies[61] = g61;
        Galaxy g62 = new Galaxy("سورة المنافقون", "063", R.mipmap.ic_launcher, 63);
        galaxies[62] = g62;
        Galaxy g63 = new Galaxy("سورة التغابن", "064", R.mipmap.ic_launcher, 64);
        galaxies[63] = g63;
        Galaxy g64 = new Galaxy("سورة الطلاق", "065", R.mipmap.ic_launcher, 65);
        galaxies[64] = g64;
        Galaxy g65 = new Galaxy("سورة التحريم", "066", R.mipmap.ic_launcher, 66);
        galaxies[65] = g65;
        Galaxy g66 = new Galaxy("سورة الملك", "067", R.mipmap.ic_launcher, 67);
        galaxies[66] = g66;
        Galaxy g67 = new Galaxy("سورة القلم", "068", R.mipmap.ic_launcher, 68);
        galaxies[67] = g67;
        Galaxy g68 = new Galaxy("سورة الحاقة", "069", R.mipmap.ic_launcher, 69);
        galaxies[68] = g68;
        Galaxy g69 = new Galaxy("سورة المعارج", "070", R.mipmap.ic_launcher, 70);
        galaxies[69] = g69;
        Galaxy g70 = new Galaxy("سورة نوح", "071", R.mipmap.ic_launcher, 71);
        galaxies[70] = g70;
        Galaxy g71 = new Galaxy("سورة الجن", "072", R.mipmap.ic_launcher, 72);
        galaxies[71] = g71;
        Galaxy g72 = new Galaxy("سورة المزّمّل", "073", R.mipmap.ic_launcher, 73);
        galaxies[72] = g72;
        Galaxy g73 = new Galaxy("سورة المدّثر", "074", R.mipmap.ic_launcher, 74);
        galaxies[73] = g73;
        Galaxy g74 = new Galaxy("سورة القيامة", "075", R.mipmap.ic_launcher, 75);
        galaxies[74] = g74;
        Galaxy g75 = new Galaxy("سورة الإنسان", "076", R.mipmap.ic_launcher, 76);
        galaxies[75] = g75;
        Galaxy g76 = new Galaxy("سورة المرسلات", "077", R.mipmap.ic_launcher, 77);
        galaxies[76] = g76;
        Galaxy g77 = new Galaxy("سورة النبأ", "078", R.mipmap.ic_launcher, 78);
        galaxies[77] = g77;
        Galaxy g78 = new Galaxy("سورة النازعات", "079", R.mipmap.ic_launcher, 79);
        galaxies[78] = g78;
        Galaxy g79 = new Galaxy("سورة عبس", "080", R.mipmap.ic_launcher, 80);
        galaxies[79] = g79;
        Galaxy g80 = new Galaxy("سورة التكوير", "081", R.mipmap.ic_launcher, 81);
        galaxies[80] = g80;
        Galaxy g81 = new Galaxy("سورة الإنفطار", "082", R.mipmap.ic_launcher, 82);
        galaxies[81] = g81;
        Galaxy g82 = new Galaxy("سورة المطفّفين", "083", R.mipmap.ic_launcher, 83);
        galaxies[82] = g82;
        Galaxy g83 = new Galaxy("سورة الإنشقاق", "084", R.mipmap.ic_launcher, 84);
        galaxies[83] = g83;
        Galaxy g84 = new Galaxy("سورة البروج", "085", R.mipmap.ic_launcher, 85);
        galaxies[84] = g84;
        Galaxy g85 = new Galaxy("سورة الطارق", "086", R.mipmap.ic_launcher, 86);
        galaxies[85] = g85;
        Galaxy g86 = new Galaxy("سورة الأعلى", "087", R.mipmap.ic_launcher, 87);
        galaxies[86] = g86;
        Galaxy g87 = new Galaxy("سورة الغاشية", "088", R.mipmap.ic_launcher, 88);
        galaxies[87] = g87;
        Galaxy g88 = new Galaxy("سورة الفجر", "089", R.mipmap.ic_launcher, 89);
        galaxies[88] = g88;
        Galaxy g89 = new Galaxy("سورة البلد", "090", R.mipmap.ic_launcher, 90);
        galaxies[89] = g89;
        Galaxy g90 = new Galaxy("سورة الشمس", "091", R.mipmap.ic_launcher, 91);
        galaxies[90] = g90;
        Galaxy g91 = new Galaxy("سورة الليل", "092", R.mipmap.ic_launcher, 92);
        galaxies[91] = g91;
        Galaxy g92 = new Galaxy("سورة الضحى", "093", R.mipmap.ic_launcher, 93);
        galaxies[92] = g92;
        Galaxy g93 = new Galaxy("سورة الشرح", "094", R.mipmap.ic_launcher, 94);
        galaxies[93] = g93;
        Galaxy g94 = new Galaxy("سورة التين", "095", R.mipmap.ic_launcher, 95);
        galaxies[94] = g94;
        Galaxy g95 = new Galaxy("سورة العلق", "096", R.mipmap.ic_launcher, 96);
        galaxies[95] = g95;
        Galaxy g96 = new Galaxy("سورة القدر", "097", R.mipmap.ic_launcher, 97);
        galaxies[96] = g96;
        Galaxy g97 = new Galaxy("سورة البينة", "098", R.mipmap.ic_launcher, 98);
        galaxies[97] = g97;
        Galaxy g98 = new Galaxy("سورة الزلزلة", "099", R.mipmap.ic_launcher, 99);
        galaxies[98] = g98;
        Galaxy g99 = new Galaxy("سورة العاديات", "100", R.mipmap.ic_launcher, 100);
        galaxies[99] = g99;
        Galaxy g100 = new Galaxy("سورة القارعة", "101", R.mipmap.ic_launcher, 101);
        galaxies[100] = g100;
        Galaxy g101 = new Galaxy("سورة التكاثر", "102", R.mipmap.ic_launcher, 102);
        galaxies[101] = g101;
        Galaxy g102 = new Galaxy("سورة العصر", "103", R.mipmap.ic_launcher, 103);
        galaxies[102] = g102;
        Galaxy g103 = new Galaxy("سورة الهمزة", "104", R.mipmap.ic_launcher, 104);
        galaxies[103] = g103;
        Galaxy g104 = new Galaxy("سورة الفيل", "105", R.mipmap.ic_launcher, 105);
        galaxies[104] = g104;
        Galaxy g105 = new Galaxy("سورة قريش", "106", R.mipmap.ic_launcher, 106);
        galaxies[105] = g105;
        Galaxy g106 = new Galaxy("سورة الماعون", "107", R.mipmap.ic_launcher, 107);
        galaxies[106] = g106;
        Galaxy g107 = new Galaxy("سورة الكوثر", "108", R.mipmap.ic_launcher, 108);
        galaxies[107] = g107;
        Galaxy g108 = new Galaxy("سورة الكافرون", "109", R.mipmap.ic_launcher, 109);
        galaxies[108] = g108;
        Galaxy g109 = new Galaxy("سورة النصر", "110", R.mipmap.ic_launcher, 110);
        galaxies[109] = g109;
        Galaxy g110 = new Galaxy("سورة المسد", "111", R.mipmap.ic_launcher, 111);
        galaxies[110] = g110;
        Galaxy g111 = new Galaxy("سورة الإخلاص", "112", R.mipmap.ic_launcher, 112);
        galaxies[111] = g111;
        Galaxy g112 = new Galaxy("سورة الفلق", "113", R.mipmap.ic_launcher, 113);
        galaxies[112] = g112;
        Galaxy g113 = new Galaxy("سورة النّاس", "114", R.mipmap.ic_launcher, 114);
        galaxies[113] = g113;
        return galaxies;
    }

    /**
     * Maps each drawer item to a category page or to the settings dialog. The drawer ids run from
     * s76 down to s1 while the pages run from index 0 up to 75, so item sN selects page 76 − N;
     * for example s76 gives page 0, s10 gives page 66 and s1 gives page 75.
     */
    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {

                        switch (menuItem.getItemId()) {
                            case R.id.s76:
                                // Page 0 holds fragment S76 because setupViewPager adds the
                                // fragments in reverse, so this index matches the drawer id's
                                // number.
                                viewPager.setCurrentItem(0);
                                break;
                            case R.id.s75:
                                viewPager.setCurrentItem(1);
                                break;
                            case R.id.s74:
                                viewPager.setCurrentItem(2);
                                break;
                            case R.id.s73:
                                viewPager.setCurrentItem(3);
                                break;
                            case R.id.s72:
                                viewPager.setCurrentItem(4);
                                break;
                            case R.id.s71:
                                viewPager.setCurrentItem(5);
                                break;
                            case R.id.s70:
                                viewPager.setCurrentItem(6);
                                break;
                            case R.id.s69:
                                viewPager.setCurrentItem(7);
                                break;
                            case R.id.s68:
                                viewPager.setCurrentItem(8);
                                break;
                            case R.id.s67:
                                viewPager.setCurrentItem(9);
                                break;
                            case R.id.s66:
                                viewPager.setCurrentItem(10);
                                break;
                            case R.id.s65:
                                viewPager.setCurrentItem(11);
                                break;
                            case R.id.s64:
                                viewPager.setCurrentItem(12);
                                break;
                            case R.id.s63:
                                viewPager.setCurrentItem(13);
                                break;
                            case R.id.s62:
                                viewPager.setCurrentItem(14);
                                break;
                            case R.id.s61:
                                viewPager.setCurrentItem(15);
                                break;
                            case R.id.s60:
                                viewPager.setCurrentItem(16);
                                break;
                            case R.id.s59:
                                viewPager.setCurrentItem(17);
                                break;
                            case R.id.s58:
                                viewPager.setCurrentItem(18);
                                break;
                            case R.id.s57:
                                viewPager.setCurrentItem(19);
                                break;
                            case R.id.s56:
                                viewPager.setCurrentItem(20);
                                break;
                            case R.id.s55:
                                viewPager.setCurrentItem(21);
                                break;
                            case R.id.s54:
                                viewPager.setCurrentItem(22);
                                break;
                            case R.id.s53:
                                viewPager.setCurrentItem(23);
                                break;
                            case R.id.s52:
                                viewPager.setCurrentItem(24);
                                break;
                            case R.id.s51:
                                viewPager.setCurrentItem(25);
                                break;
                            case R.id.s50:
                                viewPager.setCurrentItem(26);
                                break;
                            case R.id.s49:
                                viewPager.setCurrentItem(27);
                                break;
                            case R.id.s48:
                                viewPager.setCurrentItem(28);
                                break;
                            case R.id.s47:
                                viewPager.setCurrentItem(29);
                                break;
                            case R.id.s46:
                                viewPager.setCurrentItem(30);
                                break;
                            case R.id.s45:
                                viewPager.setCurrentItem(31);
                                break;
                            case R.id.s44:
                                viewPager.setCurrentItem(32);
                                break;
                            case R.id.s43:
                                viewPager.setCurrentItem(33);
                                break;
                            case R.id.s42:
                                viewPager.setCurrentItem(34);
                                break;
                            case R.id.s41:
                                viewPager.setCurrentItem(35);
                                break;
                            case R.id.s40:
                                viewPager.setCurrentItem(36);
                                break;
                            case R.id.s39:
                                viewPager.setCurrentItem(37);
                                break;
                            case R.id.s38:
                                viewPager.setCurrentItem(38);
                                break;
                            case R.id.s37:
                                viewPager.setCurrentItem(39);
                                break;
                            case R.id.s36:
                                viewPager.setCurrentItem(40);
                                break;
                            case R.id.s35:
                                viewPager.setCurrentItem(41);
                                break;
                            case R.id.s34:
                                viewPager.setCurrentItem(42);
                                break;
                            case R.id.s33:
                                viewPager.setCurrentItem(43);
                                break;
                            case R.id.s32:
                                viewPager.setCurrentItem(44);
                                break;
                            case R.id.s31:
                                viewPager.setCurrentItem(45);
                                break;
                            case R.id.s30:
                                viewPager.setCurrentItem(46);
                                break;
                            case R.id.s29:
                                viewPager.setCurrentItem(47);
                                break;
                            case R.id.s28:
                                viewPager.setCurrentItem(48);
                                break;
                            case R.id.s27:
                                viewPager.setCurrentItem(49);
                                break;
                            case R.id.s26:
                                viewPager.setCurrentItem(50);
                                break;
                            case R.id.s25:
                                viewPager.setCurrentItem(51);
                                break;
                            case R.id.s24:
                                viewPager.setCurrentItem(52);
                                break;
                            case R.id.s23:
                                viewPager.setCurrentItem(53);
                                break;
                            case R.id.s22:
                                viewPager.setCurrentItem(54);
                                break;
                            case R.id.s21:
                                viewPager.setCurrentItem(55);
                                break;
                            case R.id.s20:
                                viewPager.setCurrentItem(56);
                                break;
                            case R.id.s19:
                                viewPager.setCurrentItem(57);
                                break;
                            case R.id.s18:
                                viewPager.setCurrentItem(58);
                                break;
                            case R.id.s17:
                                viewPager.setCurrentItem(59);
                                break;
                            case R.id.s16:
                                viewPager.setCurrentItem(60);
                                break;
                            case R.id.s15:
                                viewPager.setCurrentItem(61);
                                break;
                            case R.id.s14:
                                viewPager.setCurrentItem(62);
                                break;
                            case R.id.s13:
                                viewPager.setCurrentItem(63);
                                break;
                            case R.id.s12:
                                viewPager.setCurrentItem(64);
                                break;
                            case R.id.s11:
                                viewPager.setCurrentItem(65);
                                break;
                            case R.id.s10:
                                viewPager.setCurrentItem(66);
                                break;
                            case R.id.s9:
                                viewPager.setCurrentItem(67);
                                break;
                            case R.id.s8:
                                viewPager.setCurrentItem(68);
                                break;
                            case R.id.s7:
                                viewPager.setCurrentItem(69);
                                break;
                            case R.id.s6:
                                viewPager.setCurrentItem(70);
                                break;
                            case R.id.s5:
                                viewPager.setCurrentItem(71);
                                break;
                            case R.id.s4:
                                viewPager.setCurrentItem(72);
                                break;
                            case R.id.s3:
                                viewPager.setCurrentItem(73);
                                break;
                            case R.id.s2:
                                viewPager.setCurrentItem(74);
                                break;
                            case R.id.s1:
                                viewPager.setCurrentItem(75);
                                break;
                            // The settings item only opens the dialog; the lines after the switch
                            // still run for it too.
                            case R.id.setting:
                                Setting();
                                break;
                        }
                        // update selected item and title, then close the drawer
                        navigation.setSelectedItemId(R.id.menu_5);
                        menuItem.setChecked(true);
                        mDrawerLayout.closeDrawers();
                        return true;
                    }
                });
    }

    /**
     * Builds 76 list fragments, each given an "FRG" argument from "S1" to "S76" that tells the
     * fragment which category to load, and adds them in reverse order from S76 to S1 with Arabic
     * category titles. Fragment SN ends up at index 76 − N, which is the same rule
     * setupDrawerContent uses.
     */
    private void setupViewPager(ViewPager viewPager) {
        Bundle argsFav = new Bundle();
        argsFav.putString("FRG", "FAV");
        // This favourites fragment is built here but not added to this adapter; setupViewPager0
        // builds its own favourites fragment.
        ListFragment FAV = new ListFragment();
        FAV.setArguments(argsFav);

        Bundle argsS01 = new Bundle();
        argsS01.putString("FRG", "S01");
        ListFragment S01 = new ListFragment();
        S01.setArguments(argsS01);

        Bundle argsS02 = new Bundle();
        argsS02.putString("FRG", "S02");
        ListFragment S02 = new ListFragment();
        S02.setArguments(argsS02);

        Bundle argsS03 = new Bundle();
        argsS03.putString("FRG", "S03");
        ListFragment S03 = new ListFragment();
        S03.setArguments(argsS03);

        Bundle argsS1 = new Bundle();
        argsS1.putString("FRG", "S1");
        ListFragment S1 = new ListFragment();
        S1.setArguments(argsS1);

        Bundle argsS2 = new Bundle();
        argsS2.putString("FRG", "S2");
        ListFragment S2 = new ListFragment();
        S2.setArguments(argsS2);

        Bundle argsS3 = new Bundle();
        argsS3.putString("FRG", "S3");
        ListFragment S3 = new ListFragment();
        S3.setArguments(argsS3);

        Bundle argsS4 = new Bundle();
        argsS4.putString("FRG", "S4");
        ListFragment S4 = new ListFragment();
        S4.setArguments(argsS4);

        Bundle argsS5 = new Bundle();
        argsS5.putString("FRG", "S5");
        ListFragment S5 = new ListFragment();
        S5.setArguments(argsS5);

        Bundle argsS6 = new Bundle();
        argsS6.putString("FRG", "S6");
        ListFragment S6 = new ListFragment();
        S6.setArguments(argsS6);

        Bundle argsS7 = new Bundle();
        argsS7.putString("FRG", "S7");
        ListFragment S7 = new ListFragment();
        S7.setArguments(argsS7);

        Bundle argsS8 = new Bundle();
        argsS8.putString("FRG", "S8");
        ListFragment S8 = new ListFragment();
        S8.setArguments(argsS8);

        Bundle argsS9 = new Bundle();
        argsS9.putString("FRG", "S9");
        ListFragment S9 = new ListFragment();
        S9.setArguments(argsS9);

        Bundle argsS10 = new Bundle();
        argsS10.putString("FRG", "S10");
        ListFragment S10 = new ListFragment();
        S10.setArguments(argsS10);

        Bundle argsS11 = new Bundle();
        argsS11.putString("FRG", "S11");
        ListFragment S11 = new ListFragment();
        S11.setArguments(argsS11);

        Bundle argsS12 = new Bundle();
        argsS12.putString("FRG", "S12");
        ListFragment S12 = new ListFragment();
        S12.setArguments(argsS12);

        Bundle argsS13 = new Bundle();
        argsS13.putString("FRG", "S13");
        ListFragment S13 = new ListFragment();
        S13.setArguments(argsS13);

        Bundle argsS14 = new Bundle();
        argsS14.putString("FRG", "S14");
        ListFragment S14 = new ListFragment();
        S14.setArguments(argsS14);

        Bundle argsS15 = new Bundle();
        argsS15.putString("FRG", "S15");
        ListFragment S15 = new ListFragment();
        S15.setArguments(argsS15);

        Bundle argsS16 = new Bundle();
        argsS16.putString("FRG", "S16");
        ListFragment S16 = new ListFragment();
        S16.setArguments(argsS16);

        Bundle argsS17 = new Bundle();
        argsS17.putString("FRG", "S17");
        ListFragment S17 = new ListFragment();
        S17.setArguments(argsS17);

        Bundle argsS18 = new Bundle();
        argsS18.putString("FRG", "S18");
        ListFragment S18 = new ListFragment();
        S18.setArguments(argsS18);

        Bundle argsS19 = new Bundle();
        argsS19.putString("FRG", "S19");
        ListFragment S19 = new ListFragment();
        S19.setArguments(argsS19);

        Bundle argsS20 = new Bundle();
        argsS20.putString("FRG", "S20");
        ListFragment S20 = new ListFragment();
        S20.setArguments(argsS20);

        Bundle argsS21 = new Bundle();
        argsS21.putString("FRG", "S21");
        ListFragment S21 = new ListFragment();
        S21.setArguments(argsS21);

        Bundle argsS22 = new Bundle();
        argsS22.putString("FRG", "S22");
        ListFragment S22 = new ListFragment();
        S22.setArguments(argsS22);

        Bundle argsS23 = new Bundle();
        argsS23.putString("FRG", "S23");
        ListFragment S23 = new ListFragment();
        S23.setArguments(argsS23);

        Bundle argsS24 = new Bundle();
        argsS24.putString("FRG", "S24");
        ListFragment S24 = new ListFragment();
        S24.setArguments(argsS24);

        Bundle argsS25 = new Bundle();
        argsS25.putString("FRG", "S25");
        ListFragment S25 = new ListFragment();
        S25.setArguments(argsS25);

        Bundle argsS26 = new Bundle();
        argsS26.putString("FRG", "S26");
        ListFragment S26 = new ListFragment();
        S26.setArguments(argsS26);

        Bundle argsS27 = new Bundle();
        argsS27.putString("FRG", "S27");
        ListFragment S27 = new ListFragment();
        S27.setArguments(argsS27);

        Bundle argsS28 = new Bundle();
        argsS28.putString("FRG", "S28");
        ListFragment S28 = new ListFragment();
        S28.setArguments(argsS28);

        Bundle argsS29 = new Bundle();
        argsS29.putString("FRG", "S29");
        ListFragment S29 = new ListFragment();
        S29.setArguments(argsS29);

        Bundle argsS30 = new Bundle();
        argsS30.putString("FRG", "S30");
        ListFragment S30 = new ListFragment();
        S30.setArguments(argsS30);

        Bundle argsS31 = new Bundle();
        argsS31.putString("FRG", "S31");
        ListFragment S31 = new ListFragment();
        S31.setArguments(argsS31);

        Bundle argsS32 = new Bundle();
        argsS32.putString("FRG", "S32");
        ListFragment S32 = new ListFragment();
        S32.setArguments(argsS32);

        Bundle argsS33 = new Bundle();
        argsS33.putString("FRG", "S33");
        ListFragment S33 = new ListFragment();
        S33.setArguments(argsS33);

        Bundle argsS34 = new Bundle();
        argsS34.putString("FRG", "S34");
        ListFragment S34 = new ListFragment();
        S34.setArguments(argsS34);

        Bundle argsS35 = new Bundle();
        argsS35.putString("FRG", "S35");
        ListFragment S35 = new ListFragment();
        S35.setArguments(argsS35);

        Bundle argsS36 = new Bundle();
        argsS36.putString("FRG", "S36");
        ListFragment S36 = new ListFragment();
        S36.setArguments(argsS36);

        Bundle argsS37 = new Bundle();
        argsS37.putString("FRG", "S37");
        ListFragment S37 = new ListFragment();
        S37.setArguments(argsS37);

        Bundle argsS38 = new Bundle();
        argsS38.putString("FRG", "S38");
        ListFragment S38 = new ListFragment();
        S38.setArguments(argsS38);

        Bundle argsS39 = new Bundle();
        argsS39.putString("FRG", "S39");
        ListFragment S39 = new ListFragment();
        S39.setArguments(argsS39);

        Bundle argsS40 = new Bundle();
        argsS40.putString("FRG", "S40");
        ListFragment S40 = new ListFragment();
        S40.setArguments(argsS40);

        Bundle argsS41 = new Bundle();
        argsS41.putString("FRG", "S41");
        ListFragment S41 = new ListFragment();
        S41.setArguments(argsS41);

        Bundle argsS42 = new Bundle();
        argsS42.putString("FRG", "S42");
        ListFragment S42 = new ListFragment();
        S42.setArguments(argsS42);

        Bundle argsS43 = new Bundle();
        argsS43.putString("FRG", "S43");
        ListFragment S43 = new ListFragment();
        S43.setArguments(argsS43);

        Bundle argsS44 = new Bundle();
        argsS44.putString("FRG", "S44");
        ListFragment S44 = new ListFragment();
        S44.setArguments(argsS44);

        Bundle argsS45 = new Bundle();
        argsS45.putString("FRG", "S45");
        ListFragment S45 = new ListFragment();
        S45.setArguments(argsS45);

        Bundle argsS46 = new Bundle();
        argsS46.putString("FRG", "S46");
        ListFragment S46 = new ListFragment();
        S46.setArguments(argsS46);

        Bundle argsS47 = new Bundle();
        argsS47.putString("FRG", "S47");
        ListFragment S47 = new ListFragment();
        S47.setArguments(argsS47);

        Bundle argsS48 = new Bundle();
        argsS48.putString("FRG", "S48");
        ListFragment S48 = new ListFragment();
        S48.setArguments(argsS48);

        Bundle argsS49 = new Bundle();
        argsS49.putString("FRG", "S49");
        ListFragment S49 = new ListFragment();
        S49.setArguments(argsS49);

        Bundle argsS50 = new Bundle();
        argsS50.putString("FRG", "S50");
        ListFragment S50 = new ListFragment();
        S50.setArguments(argsS50);

        Bundle argsS51 = new Bundle();
        argsS51.putString("FRG", "S51");
        ListFragment S51 = new ListFragment();
        S51.setArguments(argsS51);

        Bundle argsS52 = new Bundle();
        argsS52.putString("FRG", "S52");
        ListFragment S52 = new ListFragment();
        S52.setArguments(argsS52);

        Bundle argsS53 = new Bundle();
        argsS53.putString("FRG", "S53");
        ListFragment S53 = new ListFragment();
        S53.setArguments(argsS53);

        Bundle argsS54 = new Bundle();
        argsS54.putString("FRG", "S54");
        ListFragment S54 = new ListFragment();
        S54.setArguments(argsS54);

        Bundle argsS55 = new Bundle();
        argsS55.putString("FRG", "S55");
        ListFragment S55 = new ListFragment();
        S55.setArguments(argsS55);

        Bundle argsS56 = new Bundle();
        argsS56.putString("FRG", "S56");
        ListFragment S56 = new ListFragment();
        S56.setArguments(argsS56);

        Bundle argsS57 = new Bundle();
        argsS57.putString("FRG", "S57");
        ListFragment S57 = new ListFragment();
        S57.setArguments(argsS57);

        Bundle argsS58 = new Bundle();
        argsS58.putString("FRG", "S58");
        ListFragment S58 = new ListFragment();
        S58.setArguments(argsS58);

        Bundle argsS59 = new Bundle();
        argsS59.putString("FRG", "S59");
        ListFragment S59 = new ListFragment();
        S59.setArguments(argsS59);

        Bundle argsS60 = new Bundle();
        argsS60.putString("FRG", "S60");
        ListFragment S60 = new ListFragment();
        S60.setArguments(argsS60);

        Bundle argsS61 = new Bundle();
        argsS61.putString("FRG", "S61");
        ListFragment S61 = new ListFragment();
        S61.setArguments(argsS61);

        Bundle argsS62 = new Bundle();
        argsS62.putString("FRG", "S62");
        ListFragment S62 = new ListFragment();
        S62.setArguments(argsS62);

        Bundle argsS63 = new Bundle();
        argsS63.putString("FRG", "S63");
        ListFragment S63 = new ListFragment();
        S63.setArguments(argsS63);

        Bundle argsS64 = new Bundle();
        argsS64.putString("FRG", "S64");
        ListFragment S64 = new ListFragment();
        S64.setArguments(argsS64);

        Bundle argsS65 = new Bundle();
        argsS65.putString("FRG", "S65");
        ListFragment S65 = new ListFragment();
        S65.setArguments(argsS65);

        Bundle argsS66 = new Bundle();
        argsS66.putString("FRG", "S66");
        ListFragment S66 = new ListFragment();
        S66.setArguments(argsS66);

        Bundle argsS67 = new Bundle();
        argsS67.putString("FRG", "S67");
        ListFragment S67 = new ListFragment();
        S67.setArguments(argsS67);

        Bundle argsS68 = new Bundle();
        argsS68.putString("FRG", "S68");
        ListFragment S68 = new ListFragment();
        S68.setArguments(argsS68);

        Bundle argsS69 = new Bundle();
        argsS69.putString("FRG", "S69");
        ListFragment S69 = new ListFragment();
        S69.setArguments(argsS69);

        Bundle argsS70 = new Bundle();
        argsS70.putString("FRG", "S70");
        ListFragment S70 = new ListFragment();
        S70.setArguments(argsS70);

        Bundle argsS71 = new Bundle();
        argsS71.putString("FRG", "S71");
        ListFragment S71 = new ListFragment();
        S71.setArguments(argsS71);

        Bundle argsS72 = new Bundle();
        argsS72.putString("FRG", "S72");
        ListFragment S72 = new ListFragment();
        S72.setArguments(argsS72);

        Bundle argsS73 = new Bundle();
        argsS73.putString("FRG", "S73");
        ListFragment S73 = new ListFragment();
        S73.setArguments(argsS73);

        Bundle argsS74 = new Bundle();
        argsS74.putString("FRG", "S74");
        ListFragment S74 = new ListFragment();
        S74.setArguments(argsS74);

        Bundle argsS75 = new Bundle();
        argsS75.putString("FRG", "S75");
        ListFragment S75 = new ListFragment();
        S75.setArguments(argsS75);

        Bundle argsS76 = new Bundle();
        argsS76.putString("FRG", "S76");
        ListFragment S76 = new ListFragment();
        S76.setArguments(argsS76);

        // Uses the activity's support fragment manager, so the pager's fragments belong to this
        // activity.
        Adapter adapter = new Adapter(getSupportFragmentManager());
        adapter.addFragment(S76, "علوم أخرى - مرقم آليا");
        adapter.addFragment(S75, "علوم أخرى");
        adapter.addFragment(S74, "كتب إسلامية عامة - مرقم آليا");
        adapter.addFragment(S73, "كتب إسلامية عامة");
        adapter.addFragment(S72, "الدعوة وأحوال المسلمين - مرقم آليا");
        adapter.addFragment(S71, "الدعوة وأحوال المسلمين");
        adapter.addFragment(S70, "محاضرات مفرغة");
        adapter.addFragment(S69, "فهارس الكتب والأدلة - مرقم آليا");
        adapter.addFragment(S68, "فهارس الكتب والأدلة");
        adapter.addFragment(S67, "الجوامع والمجلات ونحوها - مرقم آليا");
        adapter.addFragment(S66, "الجوامع والمجلات ونحوها");
        adapter.addFragment(S65, "الدواوين الشعرية");
        adapter.addFragment(S64, "الأدب والبلاغة - مرقم آليا");
        adapter.addFragment(S63, "الأدب والبلاغة");
        adapter.addFragment(S62, "النحو والصرف - مرقم آليا");
        adapter.addFragment(S61, "النحو والصرف");
        adapter.addFragment(S60, "الغريب والمعاجم ولغة الفقه - مرقم آليا");
        adapter.addFragment(S59, "الغريب والمعاجم ولغة الفقه");
        adapter.addFragment(S58, "كتب اللغة - مرقم آليا");
        adapter.addFragment(S57, "كتب اللغة");
        adapter.addFragment(S56, "البلدان والجغرافيا والرحلات - مرقم آليا");
        adapter.addFragment(S55, "البلدان والجغرافيا والرحلات");
        adapter.addFragment(S54, "الأنساب - مرقم آليا");
        adapter.addFragment(S53, "الأنساب");
        adapter.addFragment(S52, "التراجم والطبقات - مرقم آليا");
        adapter.addFragment(S51, "التراجم والطبقات");
        adapter.addFragment(S50, "التاريخ - مرقم آليا");
        adapter.addFragment(S49, "التاريخ");
        adapter.addFragment(S48, "السيرة والشمائل - مرقم آليا");
        adapter.addFragment(S47, "السيرة والشمائل");
        adapter.addFragment(S46, "الرقاق والآداب والأذكار - مرقم آليا");
        adapter.addFragment(S45, "الرقاق والآداب والأذكار");
        adapter.addFragment(S44, "كتب ابن القيم");
        adapter.addFragment(S43, "كتب ابن تيمية");
        adapter.addFragment(S42, "الفتاوى - مرقم آليا");
        adapter.addFragment(S41, "الفتاوى");
        adapter.addFragment(S40, "السياسة الشرعية والقضاء - مرقم آليا");
        adapter.addFragment(S39, "السياسة الشرعية والقضاء");
        adapter.addFragment(S38, "بحوث ومسائل - مرقم آليا");
        adapter.addFragment(S37, "بحوث ومسائل");
        adapter.addFragment(S36, "فقه عام - مرقم آليا");
        adapter.addFragment(S35, "فقه عام");
        adapter.addFragment(S34, "فقه حنبلي - مرقم آليا");
        adapter.addFragment(S33, "فقه حنبلي");
        adapter.addFragment(S32, "فقه شافعي - مرقم آليا");
        adapter.addFragment(S31, "فقه شافعي");
        adapter.addFragment(S30, "فقه مالكي");
        adapter.addFragment(S29, "فقه حنفي - مرقم آليا");
        adapter.addFragment(S28, "فقه حنفي");
        adapter.addFragment(S27, "أصول الفقه والقواعد الفقهية - مرقم آليا");
        adapter.addFragment(S26, "أصول الفقه والقواعد الفقهية");
        adapter.addFragment(S25, "علوم الحديث - مرقم آليا");
        adapter.addFragment(S24, "علوم الحديث");
        adapter.addFragment(S23, "العلل والسؤالات - مرقم آليا");
        adapter.addFragment(S22, "العلل والسؤالات");
        adapter.addFragment(S21, "كتب الألباني - مرقم آليا");
        adapter.addFragment(S20, "كتب الألباني");
        adapter.addFragment(S19, "كتب التخريج والزوائد - مرقم آليا");
        adapter.addFragment(S18, "كتب التخريج والزوائد");
        adapter.addFragment(S17, "شروح الحديث - مرقم آليا");
        adapter.addFragment(S16, "شروح الحديث");
        adapter.addFragment(S15, "كتب ابن أبي الدنيا");
        adapter.addFragment(S14, "مخطوطات حديثية");
        adapter.addFragment(S13, "الأجزاء الحديثية - مرقم آليا");
        adapter.addFragment(S12, "الأجزاء الحديثية");
        adapter.addFragment(S11, "متون الحديث - مرقم آليا");
        adapter.addFragment(S10, "متون الحديث");
        adapter.addFragment(S9, "التجويد والقراءات");
        adapter.addFragment(S8, "علوم القرآن - مرقم آليا");
        adapter.addFragment(S7, "علوم القرآن");
        adapter.addFragment(S6, "الفرق والردود - مرقم آليا");
        adapter.addFragment(S5, "الفرق والردود");
        adapter.addFragment(S4, "التفاسير - مرقم آليا");
        adapter.addFragment(S3, "التفاسير");
        adapter.addFragment(S2, "العقيدة - مرقم آليا");
        adapter.addFragment(S1, "العقيدة");
        // The titles given to addFragment become the tab labels once init calls
        // setupWithViewPager.
        viewPager.setAdapter(adapter);
        // Opens on index 75, the S1 category, the last page in adapter order.
        viewPager.setCurrentItem(75);
    }

    /**
     * Gives the favourites pager a single page whose fragment receives "FRG" set to "FAV"; the
     * bottom-navigation listener shows this pager for menu_4.
     */
    private void setupViewPager0(ViewPager viewPager0) {

        Bundle argsFav = new Bundle();
        argsFav.putString("FRG", "FAV");
        ListFragment FAV = new ListFragment();
        FAV.setArguments(argsFav);

        Adapter adapter = new Adapter(getSupportFragmentManager());
        adapter.addFragment(FAV, "محبوب ها");
        viewPager0.setAdapter(adapter);
        viewPager0.setCurrentItem(0);

    }

    /**
     * Keeps fragments and titles in two parallel lists filled together by addFragment, so index i
     * in one always pairs with index i in the other. Static, so it holds no reference to the
     * activity.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Must be called before the adapter is set on a pager; the list order is the page order.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        /**
         * The pager asks for a page by index and gets the fragment stored at that position.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count is the number of fragments added.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Same index as getItem, which works because addFragment appends to both lists
            // together.
            return mFragmentTitles.get(position);
        }
    }

    /**
     * Opens a dialog with a category spinner, a text field and a result list. Each spinner change
     * or text change runs the query again with the current spinner label and text, so the list
     * always reflects both inputs.
     */
    public void Search() {
        final MaterialDialog md = new MaterialDialog.Builder(this)
                .customView(R.layout.alert_search, false).show();
        final Spinner sp_subjs = (Spinner) md.findViewById(R.id.sp_subjs);
        final EditText et_srch = (EditText) md.findViewById(R.id.et_srch);

        // The first fill runs right after the dialog is shown, with the literal text "ALL" and
        // whatever the spinner has selected by default.
        rfrshSrchList(md, sp_subjs, "ALL");

        sp_subjs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the text field's current contents so that changing the category keeps the
                // text already typed.
                rfrshSrchList(md, sp_subjs, et_srch.getText().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        et_srch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, opening and closing the database each time through
                // rfrshSrchList.
                rfrshSrchList(md, sp_subjs, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Chooses a query from the spinner label, runs it between db.open() and db.close(), then puts
     * a fresh adapter with the results on the dialog's list. The spinner must have a selected
     * item, since its toString() is called directly.
     */
    private void rfrshSrchList(MaterialDialog md, Spinner spn, String SrchTxt) {
        // Starts as an empty list, so a label that matches none of the branches below produces an
        // empty result list.
        List<Sh_Flower> subjects = new ArrayList<>();
        db.open();
        // Labels are matched as exact strings. The first label searches every category with the
        // one-argument overload; each other label passes the title of one tab from setupViewPager:
        // the second gives S1's title, the third S2, and so on up to the seventh, which gives S6.
        if (spn.getSelectedItem().toString().equals("همه گروه ها")) {
            subjects = db.findSh_Flower(SrchTxt);
        } else if (spn.getSelectedItem().toString().equals("عاشقانه")) {
            subjects = db.findSh_Flower(SrchTxt, "العقيدة");
        } else if (spn.getSelectedItem().toString().equals("هیجان انگیز")) {
            subjects = db.findSh_Flower(SrchTxt, "العقيدة - مرقم آليا");
        } else if (spn.getSelectedItem().toString().equals("اجتماعی")) {
            subjects = db.findSh_Flower(SrchTxt, "التفاسير");
        } else if (spn.getSelectedItem().toString().equals("ترسناک")) {
            subjects = db.findSh_Flower(SrchTxt, "التفاسير - مرقم آليا");
        } else if (spn.getSelectedItem().toString().equals("جنایی")) {
            subjects = db.findSh_Flower(SrchTxt, "الفرق والردود");
        } else if (spn.getSelectedItem().toString().equals("طنز")) {
            subjects = db.findSh_Flower(SrchTxt, "الفرق والردود - مرقم آليا");
        }
        // Closed before the adapter is built, so the adapter works only from the list already
        // fetched.
        db.close();
        RecyclerView recyclerView = (RecyclerView) md.findViewById(R.id.recyclerview);
        // A new adapter is created for each query rather than updating the old one.
        ListFragment.SimpleStringRecyclerViewAdapter RL_adapter = new ListFragment.SimpleStringRecyclerViewAdapter(this, subjects);
        // The layout manager is set again on each refresh, using the list's own context.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(RL_adapter);
    }

    // true when the database is still empty and has to be copied from the assets
    private boolean ChkDb() {
        // Uses its own DBAdapter with the base context, separate from the db field, which is not
        // used until later.
        DBAdapter db = new DBAdapter(getBaseContext());
        db.open();
        // Looks at one category only, the one used for the S1 tab. If that category has no rows,
        // the whole database counts as empty and onCreate starts the copy, which overwrites the
        // file.
        List<Sh_Flower> books = db.getAllItms("العقيدة");
        db.close();
        Log.i("sampledev.example", "result: flowers.size():" + books.size());
        // Zero rows give true, which makes onCreate run FirstLoad; any rows give false, which
        // makes onCreate call init directly.
        return (books.size() > 0) ? false : true;
    }

    /**
     * Builds both pagers and links the tab strip to the category pager. It runs once per onCreate,
     * either directly or from FirstLoad.onPostExecute, so the pagers are only filled once the
     * database file is in place.
     */
    public void init() {
        // The only place this field is assigned, which is why the drawer cannot be opened or
        // closed through it before init has run.
        mDrawerLayout = findViewById(R.id.drawer_layout);
        viewPager = findViewById(R.id.viewpager);
        if (viewPager != null) {
            setupViewPager(viewPager);
        }
        // A local variable that finds the same view as the viewPager0 field, so the field ends up
        // showing this adapter as well.
        ViewPager viewPager0 = findViewById(R.id.viewpager0);
        if (viewPager0 != null) {
            setupViewPager0(viewPager0);
        }
        final TabLayout tabLayout = findViewById(R.id.tabs);
        // Creates one tab per page, using the adapter's page titles as labels.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Shows a dialog with a keep-screen-on checkbox and a size slider, both loaded from shp with
     * defaults true and 16. Moving the slider previews the size on a sample text, and values are
     * saved only when the positive button is pressed.
     */
    private void Setting() {
        MaterialDialog md = new MaterialDialog.Builder(this)
                .customView(R.layout.alert_setting, true)
                .positiveText("ذخیره")
                .cancelable(true)
                .show();

        final CheckBox chk_onScreen = (CheckBox) md.findViewById(R.id.chk_onScreen);
        final TextView txt_size = (TextView) md.findViewById(R.id.txt_size);
        final Slider slider_size = (Slider) md.findViewById(R.id.slider_size);

        chk_onScreen.setChecked(shp.getBoolean("SCREEN_ON", true));
        txt_size.setTextSize(shp.getInt("SLIDER_SIZE", 16));
        // The second argument tells the slider to animate to the stored value.
        slider_size.setValue(shp.getInt("SLIDER_SIZE", 16), true);

        slider_size.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider slider, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                // Changes only the preview text; nothing is stored until the positive button is
                // pressed.
                txt_size.setTextSize(newValue);
            }
        });

        md.getBuilder().callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                // commit() writes the values synchronously, so they are on disk before the
                // callback returns.
                shp.edit()
                        .putBoolean("SCREEN_ON", chk_onScreen.isChecked())
                        .putInt("SLIDER_SIZE", slider_size.getValue())
                        .commit();

            }
        });

    }

    public boolean isConnected() {
        //Check the internet connection.
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which makes the check
        // below false.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Shows a dialog that cannot be dismissed by back or by tapping outside, so the user has to
     * choose between its two buttons.
     */
    private void Dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.internet);
        builder.setPositiveButton("Try again", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Starts a new MainActivity and finishes this one, so the new instance runs
                // onCreate and checks the connection again.
                startActivity(new Intent(MainActivity.this, MainActivity.class));
                MainActivity.this.finish();
            }
        });
        builder.setNegativeButton("exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                // Closing this activity ends the main screen.
                MainActivity.this.finish();
            }
        });
        AlertDialog dilog = builder.create();
        dilog.setCancelable(false);
        dilog.show();
    }

    /**
     * Handles the legacy showDialog(int) hook. progress_bar_type produces a non-cancelable
     * horizontal progress dialog whose value runs from 0 to 100; any other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int i) {
        switch (i) {
            case progress_bar_type:
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("اندکی صبر سحر نزدیک است...");
                pDialog.setIndeterminate(false);
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pDialog.setCancelable(false);
                pDialog.show();
                return pDialog;
            default:
                return null;
        }
    }

    // copies the bundled database from the assets into the app's databases folder
    class FirstLoad extends AsyncTask<String, String, String> {
        /**
         * Created in onPreExecute and dismissed in onPostExecute; both run on the UI thread, so
         * the dialog is only touched from there.
         */
        MaterialDialog P_dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows an indeterminate spinner that cannot be dismissed, so the user cannot reach
            // the pagers while the file is being copied.
            P_dialog = new MaterialDialog.Builder(MainActivity.this)
                    .title("بارگزاری پایگاه داده")
                    .content("لطفا صبر کنید")
                    .cancelable(false)
                    .progress(true, 0)
                    .show();
            Log.i("sampledev.example", "shorue copy");
        }

        @Override
        protected String doInBackground(String... params) {
            Log.i("sampledev.example", "dar hal copy");
            try {
                // Taken from getDatabasePath, so the file lands in this app's databases folder,
                // where DBAdapter opens it. If that folder does not exist, FileOutputStream throws
                // FileNotFoundException, which is an IOException and goes to the catch below.
                String destPath = getDatabasePath("md_book").getParent();
                // The asset and the destination file share the name DBAdapter is expected to open;
                // changing one name without the other would leave the database empty and make
                // ChkDb ask for a copy again.
                InputStream myInput = getAssets().open("md_book");
                OutputStream myOutput = new FileOutputStream(destPath + "/md_book");
                byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myInput.close();
                myOutput.close();
            } catch (IOException e) {
                // After a failure the task still returns normally, so onPostExecute still runs
                // init, this time against whatever database file exists.
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the UI thread after the copy. It closes the progress dialog and only then builds
         * the pagers, so the list fragments read the copied data.
         */
        @Override
        protected void onPostExecute(String s) {
            P_dialog.dismiss();
            init();
            Log.i("sampledev.example", "finish");
        }
    }

    /**
     * Wires the about panel. The first seven buttons each open a fixed web address in a viewer app
     * and fall back to a short toast if starting the activity throws; the eighth builds an email.
     * It also wires the purchase card.
     */
    private void about() {
        FancyButton btn1 = findViewById(R.id.btn1);
        FancyButton btn2 = findViewById(R.id.btn2);
        FancyButton btn3 = findViewById(R.id.btn3);
        FancyButton btn4 = findViewById(R.id.btn4);
        FancyButton btn5 = findViewById(R.id.btn5);
        FancyButton btn6 = findViewById(R.id.btn6);
        FancyButton btn7 = findViewById(R.id.btn7);
        FancyButton btn8 = findViewById(R.id.btn8);
        TextView textcc = findViewById(R.id.textcc);
        // Sets a system sans-serif face on this one text view explicitly.
        textcc.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity throws ActivityNotFoundException when no app can handle the view
                // intent; the broad catch turns that, or any other failure, into a toast.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sampledev")));
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "@sampledev", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/sampledev")));
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "@sampledev", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/sampledev")));
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "@sampledev", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/sampledev")));
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "@sampledev", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://sampledev.example/")));
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "@sampledev", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.paypal.me/sampledev")));
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "@sampledev", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://zarinp.al/@sampledev")));
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "@sampledev", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same single address is used for both the To and the Cc lists.
                String[] TO = {"contact@sampledev.example"};
                String[] CC = {"contact@sampledev.example"};
                Intent emailIntent = new Intent(Intent.ACTION_SEND);

                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                emailIntent.putExtra(Intent.EXTRA_CC, CC);
                // The subject is a fixed Unicode-escaped string, and the body is left empty.
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "\u0627\u0644\u0645\u06a9\u062a\u0628\u0647 \u0627\u0644\u0634\u0627\u0645\u0644\u0647");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");

                try {
                    // The chooser lets the user pick among apps that accept the send intent; if
                    // none exists, the toast below is shown.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(MainActivity.this, "Email App not exist!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Reads the purchase flag again on each tap, so a purchase recorded after onCreate is
        // still picked up. If the flag is set, the payment block is swapped for the celeb view;
        // otherwise PurchaseApp is opened only when a network is connected, and a message is shown
        // when none is.
        poolzarrin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PurchaseApp.payzzz = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                final boolean hidepayzzzd = PurchaseApp.payzzz.getBoolean("my_button_hidden_payzzz", false);
                if (hidepayzzzd) {
                    Snackbar.make(v, "Purchase successful!!!", Snackbar.LENGTH_SHORT).show();
                    celeb.setVisibility(View.VISIBLE);
                    idpay.setVisibility(View.GONE);
                } else {
                    if (isConnected()) {
                        startActivity(new Intent(MainActivity.this, PurchaseApp.class));
                    } else {
                        Snackbar.make(v, R.string.internet, Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Returns a fixed two-line share text: a Persian sentence, a newline, then a download address.
     */
    public String getCopyTxt() {
        return "بوستان سعدی رو از لینک زیر دانلود کن\n" +
                "http://iranapps.ir/app/ir.sampledev.boostan";
    }

    /**
     * A first back press with the drawer open at the right edge only closes the drawer. Otherwise
     * the default back handling runs, followed by an explicit finish(). It relies on mDrawerLayout
     * having been assigned by init.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
            finish();
        }
    }
}
