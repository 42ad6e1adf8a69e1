/*
 * Checks DBAdapter against the database bundled with the app, opened after App.start has let
 * MainActivity put it in place. The tests cover reading a whole book and writing its favourite
 * flag, and searching with and without a subject, including the cap on an unrestricted search.
 * They also cover the customizer list, which comes back only when the table has more than ten
 * rows.
 */
package com.renvinex.sami.sami;

import static org.junit.Assert.*;

import android.content.ContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

    /**
     * MainActivity has to start first because it puts the bundled database in place. The adapter
     * is then opened on that activity's context.
     */
    private static DBAdapter openBundled() throws Exception {
        return new DBAdapter(App.start().get()).open();
    }

    @Test
    public void bookReadsWholeAndFavouriteIsWrittenByIdOnly() throws Exception {
        DBAdapter db = openBundled();
        Sh_Flower book = db.getItm(5);
        assertEquals(5, book.getId());
        assertEquals("تفسير سورة الفاتحة", book.getTitle());
        assertEquals("بيان معاني النور والهدى في السورة", book.getContent());
        assertEquals("مجلد واحد", book.getMore());
        assertEquals(0, book.getfav());

        book.setfav(1);
        assertTrue(db.updateFavItem(book));
        assertEquals(1, db.getItm(5).getfav());
        // With fav set to 2, book 5 drops out of getFavItms, so the favourites list matches only
        // the value 1. Book 2, already a favourite in the bundled data, is the single row left.
        book.setfav(2);
        db.updateFavItem(book);
        List<Sh_Flower> favourites = db.getFavItms();
        assertEquals(1, favourites.size());
        assertEquals(2, favourites.get(0).getId());

        Sh_Flower missing = new Sh_Flower();
        missing.setId(999);
        missing.setfav(1);
        // An id with no row changes nothing, and updateFavItem reports that as false.
        assertFalse(db.updateFavItem(missing));
        db.close();
    }

    @Test
    public void searchByNameMatchesTitlesWithinASubjectAndAnyColumnWithout() throws Exception {
        DBAdapter db = openBundled();
        assertEquals(3, db.findSh_Flower("النور").size());
        // With a subject only titles are searched, so of the three matches found in any column,
        // one stays in SUB_S1 and none in SUB_S49.
        assertEquals(1, db.findSh_Flower("النور", DBAdapter.SUB_S1).size());
        assertEquals(0, db.findSh_Flower("النور", DBAdapter.SUB_S49).size());
        assertEquals(0, db.findSh_Flower("لا يوجد").size());
        // A null subject gives an empty list rather than an exception.
        assertEquals(0, db.getAllItms((String) null).size());

        // Adds 120 rows whose titles all match, all in SUB_S75.
        for (int i = 0; i < 120; i++) {
            ContentValues row = new ContentValues();
            row.put(DBAdapter.KEY_TITLE, "مكرر " + i);
            row.put(DBAdapter.KEY_SUBJECT, DBAdapter.SUB_S75);
            db.db.insert(DBAdapter.DATABASE_MAINTABLE, null, row);
        }
        // Without a subject the results stop at 100. Restricted to the subject, all 120 come back.
        assertEquals(100, db.findSh_Flower("مكرر").size());
        assertEquals(120, db.findSh_Flower("مكرر", DBAdapter.SUB_S75).size());
        db.close();
    }

    @Test
    public void customizerListNeedsMoreThanTenRows() throws Exception {
        DBAdapter db = openBundled();
        List<Sh_Flower> rows = db.getCustomizrItm();
        assertEquals(14, rows.size());
        assertEquals("رسالة في أصول الإيمان", rows.get(0).getTitle());
        // Rows of this list are loaded without their content column.
        assertNull(rows.get(0).getContent());

        // Deleting every row above id 10 leaves exactly ten, and the list then comes back empty.
        db.db.delete(DBAdapter.DATABASE_MAINTABLE, DBAdapter.KEY_ID + " > ?", new String[]{"10"});
        assertEquals(0, db.getCustomizrItm().size());
        db.close();
    }
}
