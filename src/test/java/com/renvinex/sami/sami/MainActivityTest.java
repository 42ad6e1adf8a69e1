/*
 * Checks MainActivity's start and navigation. The tests cover the first run's tabs and opening
 * page, a favourite that survives a second start, and the offline dialog with both its buttons.
 * They also cover the drawer and back key, the five bottom items each showing one section, and the
 * about buttons' intents and their toasts when no app can open them. Each test starts the activity
 * through App.start, which waits until the library pager has its adapter.
 */
package com.renvinex.sami.sami;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstRunCopiesTheDatabaseAndOpensTheLibraryOnAlAqida() throws Exception {
        MainActivity main = App.start().get();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        // There are 76 tabs, and the pager opens on position 75, the last one.
        assertEquals(76, tabs.getTabCount());
        assertEquals("علوم أخرى - مرقم آليا", tabs.getTabAt(0).getText());
        assertEquals("العقيدة", tabs.getTabAt(75).getText());
        assertEquals(75, main.viewPager.getCurrentItem());
        ListFragment s1 = (ListFragment) ((MainActivity.Adapter) main.viewPager.getAdapter()).getItem(75);
        // That opening tab holds three books, with book 1 first.
        assertEquals(3, s1.listAdapter.getItemCount());
        assertEquals("رسالة في أصول الإيمان", s1.listAdapter.getValueAt(0));
        assertEquals(main.getString(R.string.menuz_5), main.tvtoolbar.getText().toString());
        assertEquals(View.VISIBLE, main.searchab.getVisibility());
        assertEquals(View.VISIBLE, main.settingab.getVisibility());
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // The static mAdView is set by the time start finishes.
        assertNotNull(MainActivity.mAdView);
        // With a network present, no AlertDialog is shown at start. The offline test below expects
        // one.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void laterStartKeepsTheCopiedDatabase() throws Exception {
        // The second App.start runs on the same app storage. The favourite written through the
        // first start must still be there, so the database is not replaced on a later start.
        MainActivity first = App.start().get();
        DBAdapter db = new DBAdapter(first).open();
        Sh_Flower book = db.getItm(1);
        book.setfav(1);
        db.updateFavItem(book);
        db.close();
        MainActivity second = App.start().get();
        db = new DBAdapter(second).open();
        assertEquals(1, db.getItm(1).getfav());
        db.close();
    }

    @Test
    public void offlineStartAsksToTryAgainOrExit() throws Exception {
        // Clearing the active network before the start makes MainActivity show its dialog instead
        // of carrying on.
        App.offline();
        MainActivity main = App.start().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.internet),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Try again", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Try again starts a new MainActivity and finishes this one.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.frames(main);
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(main.isFinishing());

        // A second offline start shows the dialog again. Its exit button finishes the activity
        // without starting anything.
        MainActivity other = App.start().get();
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("exit", second.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.frames(other);
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void drawerItemShowsItsCategoryTabAndBackClosesTheDrawerFirst() throws Exception {
        MainActivity main = App.start().get();
        // settingab opens the navigation drawer on the end side.
        main.settingab.performClick();
        App.frames(main);
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));

        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        // Drawer item s48 moves the pager to 28 and closes the drawer, and s1 below gives 75. Both
        // cases fit position 76 minus the item's number.
        nav.getMenu().performIdentifierAction(R.id.s48, 0);
        App.frames(main);
        assertEquals(76 - 48, main.viewPager.getCurrentItem());
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));

        // Starting from another bottom section, a drawer item still brings the library pager back
        // into view.
        main.navigation.setSelectedItemId(R.id.menu_1);
        main.settingab.performClick();
        App.frames(main);
        nav.getMenu().performIdentifierAction(R.id.s1, 0);
        App.frames(main);
        assertEquals(75, main.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, main.viewPager.getVisibility());

        main.settingab.performClick();
        App.frames(main);
        // The first back press only closes the open drawer, and the second finishes the activity.
        main.onBackPressed();
        App.frames(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachBottomItemShowsOnlyItsSection() throws Exception {
        MainActivity main = App.start().get();
        // sections[i] belongs to items[i] and titles[i]. Each click must leave only that section
        // visible and put its title in the toolbar.
        View[] sections = {main.layoutme, main.layoutshare, main.layoutpay, main.viewPager0, main.viewPager};
        int[] items = {R.id.menu_1, R.id.menu_2, R.id.menu_3, R.id.menu_4, R.id.menu_5};
        int[] titles = {R.string.menuz_1, R.string.menuz_2, R.string.menuz_3, R.string.menuz_4, R.string.menuz_5};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            for (int j = 0; j < sections.length; j++) {
                assertEquals("item " + i + " section " + j, i == j ? View.VISIBLE : View.GONE, sections[j].getVisibility());
            }
            assertEquals(main.getString(titles[i]), main.tvtoolbar.getText().toString());
            // The tabs, search and settings buttons show only with the library section, at index
            // 4.
            int bar = i == 4 ? View.VISIBLE : View.GONE;
            assertEquals(bar, main.tabs.getVisibility());
            assertEquals(bar, main.searchab.getVisibility());
            assertEquals(bar, main.settingab.getVisibility());
        }
    }

    @Test
    public void aboutButtonsOpenTheirAddressesAndMail() throws Exception {
        MainActivity main = App.start().get();
        // btn1 to btn7 each start an ACTION_VIEW for the address at the same index. btn8 wraps an
        // ACTION_SEND to the contact address in a chooser.
        int[] buttons = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7};
        String[] urls = {"https://www.facebook.com/sampledev", "https://twitter.com/sampledev",
                "http://instagram.com/sampledev", "https://telegram.me/sampledev", "http://sampledev.example/",
                "https://www.paypal.me/sampledev", "https://zarinp.al/@sampledev"};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(urls[i], view.getDataString());
        }
        main.findViewById(R.id.btn8).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"contact@sampledev.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void aboutButtonsToastWhenNothingCanOpenThem() throws Exception {
        MainActivity main = App.start().get();
        // With checkActivities on, starting an intent that no activity handles fails as it would
        // on a device. The activity then falls back to a toast: its handle for btn4 and a message
        // for btn8.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.btn4).performClick();
        assertEquals("@sampledev", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.btn8).performClick();
        assertEquals("Email App not exist!!", ShadowToast.getTextOfLatestToast());
    }
}
