/*
 * Drives MainActivity's library screens through their fragments and dialogs against the bundled
 * database. show adds a ListFragment with a chosen "FRG" key straight to the fragment manager, so
 * a test can read the rows that key selects. clickRow lets the list lay out before clicking, so
 * the row view exists, and returns the intent the click started. The tests follow a book from its
 * category tab, through the sorted and favourite keys, into DetailActivity and back. They then go
 * through the search dialog and the settings dialog, whose saved values DetailActivity reads.
 */
package com.renvinex.sami.sami;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amulyakhare.textdrawable.TextDrawable;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.Slider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Tests compare ids rather than Sh_Flower objects, so order and membership are checked without
     * relying on how books compare as objects.
     */
    private static List<Integer> ids(List<Sh_Flower> books) {
        List<Integer> ids = new ArrayList<>();
        for (Sh_Flower book : books) {
            ids.add(book.getId());
        }
        return ids;
    }

    private static ListFragment show(MainActivity main, String key) {
        Bundle args = new Bundle();
        args.putString("FRG", key);
        ListFragment list = new ListFragment();
        list.setArguments(args);
        // commitNow runs the transaction at once, so the fragment's items can be read as soon as
        // this returns. No container is given, because only the fragment's data and adapter are
        // used.
        main.getSupportFragmentManager().beginTransaction().add(list, key).commitNow();
        return list;
    }

    private static Intent clickRow(MainActivity main, RecyclerView list, int row) {
        // Until frames have run, the RecyclerView has no laid-out children, and getChildAt would
        // return null.
        App.frames(main);
        list.getChildAt(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void everyTabListsTheBooksOfItsCategory() throws Exception {
        MainActivity main = App.start().get();
        MainActivity.Adapter tabs = (MainActivity.Adapter) main.viewPager.getAdapter();
        DBAdapter db = new DBAdapter(main).open();
        // Each of the 76 tabs is titled with its category name, and its fragment must hold exactly
        // what getAllItms gives for that name, in the same order.
        for (int position = 0; position < 76; position++) {
            main.viewPager.setCurrentItem(position);
            ListFragment tab = (ListFragment) tabs.getItem(position);
            String category = tabs.getPageTitle(position).toString();
            assertEquals(category, ids(db.getAllItms(category)), ids(tab.items));
        }
        // Position 76 - 48 is the tab that the drawer item s48 selects, and it holds books 10 and
        // 11.
        assertEquals(Arrays.asList(10, 11), ids(((ListFragment) tabs.getItem(76 - 48)).items));
        db.close();
    }

    @Test
    public void rowShowsTitleContentAndLetterAvatar() throws Exception {
        MainActivity main = App.start().get();
        // Position 75 is the last tab, the one the pager is on after start.
        RecyclerView list = ((ListFragment) ((MainActivity.Adapter) main.viewPager.getAdapter()).getItem(75)).rv;
        App.frames(main);
        // Row 1 is the second book of that tab. text1 carries its title, text2 its content, and
        // the avatar is a generated letter drawable.
        View row = list.getChildAt(1);
        assertEquals("شرح منظومة النور", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("شرح لمنظومة قصيرة في التوحيد", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        assertTrue(((ImageView) row.findViewById(R.id.avatar)).getDrawable() instanceof TextDrawable);
    }

    @Test
    public void sortedAndFavouriteKeysGiveTheirOrderOrFilter() throws Exception {
        MainActivity main = App.start().get();
        // Key S03 lists all 14 books in ascending id and S02 the same in descending id. S01 orders
        // them by title, and FAV keeps only book 2.
        List<Integer> all = ids(show(main, "S03").items);
        assertEquals(14, all.size());
        List<Integer> ascending = new ArrayList<>(all);
        Collections.sort(ascending);
        assertEquals(ascending, all);
        List<Integer> descending = new ArrayList<>(ascending);
        Collections.reverse(descending);
        assertEquals(descending, ids(show(main, "S02").items));

        ListFragment byTitle = show(main, "S01");
        List<String> titles = new ArrayList<>();
        // The S01 order is checked through the adapter's displayed values. Collections.sort gives
        // plain String order, so the titles must already be in that order.
        for (int i = 0; i < byTitle.listAdapter.getItemCount(); i++) {
            titles.add(byTitle.listAdapter.getValueAt(i));
        }
        List<String> sorted = new ArrayList<>(titles);
        Collections.sort(sorted);
        assertEquals(14, titles.size());
        assertEquals(sorted, titles);

        assertEquals(Collections.singletonList(2), ids(show(main, "FAV").items));
    }

    @Test
    public void rowOpensTheBookAndItsFavouriteToggleIsStored() throws Exception {
        MainActivity main = App.start().get();
        RecyclerView list = ((ListFragment) ((MainActivity.Adapter) main.viewPager.getAdapter()).getItem(75)).rv;
        // Row 0 of that tab is book 1, and its id travels in the "flower_name" extra that
        // DetailActivity reads.
        Intent open = clickRow(main, list, 0);
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("flower_name", 0));

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, open).setup().get();
        assertEquals("رسالة في أصول الإيمان", detail.tv_title.getText().toString());
        assertEquals("مختصر في أركان الإيمان الستة", detail.tv_content.getText().toString());
        assertEquals("رسالة قصيرة للمبتدئين", detail.tv_more.getText().toString());
        // getCreatedFromResId tells which drawable the icon was loaded from, so the on and off
        // hearts can be told apart.
        assertEquals(R.drawable.ic_fav_off, shadowOf(detail.img_fav.getDrawable()).getCreatedFromResId());

        detail.img_fav.performClick();
        assertEquals(R.drawable.ic_fav_on, shadowOf(detail.img_fav.getDrawable()).getCreatedFromResId());
        // A separate adapter reads the row from the database, which shows that the click wrote the
        // flag and did not only change the icon.
        DBAdapter db = new DBAdapter(main).open();
        assertEquals(1, db.getItm(1).getfav());
        detail.img_fav.performClick();
        // The same open adapter sees the second click's write, which put fav back to 0.
        assertEquals(0, db.getItm(1).getfav());
        assertEquals(R.drawable.ic_fav_off, shadowOf(detail.img_fav.getDrawable()).getCreatedFromResId());
        db.close();
    }

    @Test
    public void favouritesPageShowsAChangeMadeInTheBookOnReturn() throws Exception {
        ActivityController<MainActivity> controller = App.start();
        MainActivity main = controller.get();
        // menu_4 shows the favourites pager, whose first page lists the favourite books.
        main.findViewById(R.id.menu_4).performClick();
        App.frames(main);
        ListFragment favourites = (ListFragment) ((MainActivity.Adapter) main.viewPager0.getAdapter()).getItem(0);
        assertEquals(Collections.singletonList(2), ids(favourites.items));

        Intent open = new Intent(main, DetailActivity.class).putExtra("flower_name", 5);
        // Pausing the main activity before the book opens and resuming it after the book is
        // destroyed stands for leaving and coming back. The assertions below require the
        // favourites page to show book 5 beside book 2 after that return.
        controller.pause();
        ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class, open).setup();
        detail.get().img_fav.performClick();
        detail.pause().stop().destroy();
        controller.resume();
        App.frames(main);
        assertEquals(Arrays.asList(2, 5), ids(favourites.items));
        // Both the list data and the laid-out rows must include the new book.
        assertEquals(2, favourites.rv.getChildCount());
    }

    @Test
    public void searchListsMatchesInAnySubjectAndOpensThem() throws Exception {
        MainActivity main = App.start().get();
        main.searchab.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The subject spinner holds seven labels, and the one selected at first stands for all
        // groups.
        Spinner subjects = (Spinner) dialog.findViewById(R.id.sp_subjs);
        assertEquals(7, subjects.getCount());
        assertEquals("همه گروه ها", subjects.getSelectedItem());
        RecyclerView results = (RecyclerView) dialog.findViewById(R.id.recyclerview);

        ((EditText) dialog.findViewById(R.id.et_srch)).setText("النور");
        // title of book 2, content of book 5, more of book 12
        assertEquals(3, results.getAdapter().getItemCount());

        ((EditText) dialog.findViewById(R.id.et_srch)).setText("لا يوجد");
        // Results follow the text as it is set, with no submit step.
        assertEquals(0, results.getAdapter().getItemCount());

        ((EditText) dialog.findViewById(R.id.et_srch)).setText("الفاتحة");
        // Lets the dialog's list lay out, so its first row exists to be clicked.
        App.frames(main);
        // The first match for this text is book 5, and clicking it starts DetailActivity with that
        // id.
        results.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(5, open.getIntExtra("flower_name", 0));
    }

    @Test
    public void eachSubjectLabelNarrowsToItsCategoryTitles() throws Exception {
        MainActivity main = App.start().get();
        main.searchab.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        Spinner subjects = (Spinner) dialog.findViewById(R.id.sp_subjs);
        RecyclerView results = (RecyclerView) dialog.findViewById(R.id.recyclerview);
        // "ALL", the first fill's text, is in no book
        assertEquals(0, results.getAdapter().getItemCount());
        // counts[label] is the number of results expected once that label is selected. Label 0,
        // all groups, gives all 14 books.
        int[] counts = {14, 3, 1, 2, 1, 1, 1};
        // Counting down from 6 makes every selection, the final 0 included, differ from the one
        // before it. Re-selecting the current position would not count as a change.
        for (int label = 6; label >= 0; label--) {
            subjects.setSelection(label);
            App.frames(main);
            assertEquals(subjects.getSelectedItem().toString(), counts[label], results.getAdapter().getItemCount());
        }
        // With label 1 selected, only titles in that subject are searched, so one of the three
        // matches found across all subjects stays.
        subjects.setSelection(1);
        App.frames(main);
        // "النور" is in a title of العقيدة and only in the content or more of other subjects
        ((EditText) dialog.findViewById(R.id.et_srch)).setText("النور");
        assertEquals(1, results.getAdapter().getItemCount());
    }

    @Test
    public void settingsSaveTheSizeAndScreenOnThatTheBookUses() throws Exception {
        MainActivity main = App.start().get();
        // settingab opens the drawer, and its setting item opens the settings dialog.
        main.settingab.performClick();
        App.frames(main);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.setting, 0);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        CheckBox screenOn = (CheckBox) dialog.findViewById(R.id.chk_onScreen);
        Slider size = (Slider) dialog.findViewById(R.id.slider_size);
        TextView preview = (TextView) dialog.findViewById(R.id.txt_size);
        // Fresh preferences show the same defaults DetailActivity falls back to: screen kept on
        // and size 16.
        assertTrue(screenOn.isChecked());
        assertEquals(16, size.getValue());

        Intent open = new Intent(main, DetailActivity.class).putExtra("flower_name", 3);
        DetailActivity before = Robolectric.buildActivity(DetailActivity.class, open).setup().get();
        // getTextSize is in pixels, so it equals the sp value of 16 only at the display scale of
        // one that this environment uses.
        assertEquals(16f, before.tv_content.getTextSize(), 0.01f);
        assertTrue((before.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // The preview text follows the slider as soon as it moves, before anything is saved.
        size.setValue(24, false);
        assertEquals(24f, preview.getTextSize(), 0.01f);
        screenOn.setChecked(false);
        // The positive button is what saves both values to MainActivity.shp.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        App.frames(main);
        assertFalse(MainActivity.shp.getBoolean("SCREEN_ON", true));
        assertEquals(24, MainActivity.shp.getInt("SLIDER_SIZE", 16));

        // DetailActivity reads the settings in onCreate, so a new screen is built to see the saved
        // values.
        DetailActivity after = Robolectric.buildActivity(DetailActivity.class, open).setup().get();
        assertEquals(24f, after.tv_content.getTextSize(), 0.01f);
        assertEquals(0, after.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
