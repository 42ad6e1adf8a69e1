/*
 * Drives the purchase flow through MainActivity and PurchaseApp under Robolectric and checks what
 * the store's answer leaves behind. A click on the card opens PurchaseApp, and PurchaseApp asks
 * StoreBilling for the purchase, toasts the result and finishes. A paid answer sets a boolean in
 * the default shared preferences. MainActivity reads that boolean to choose between opening the
 * payment screen again and showing the snackbar with the celebration view.
 */
package com.renvinex.sami.sami;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import billing.StoreBilling;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /** A store that answers paid: only tests may set the billing stand-in to paid. */
    @Implements(StoreBilling.class)
    public static class PaidStore {
        /**
         * Robolectric runs this body in place of StoreBilling.queryPurchase only when a test lists
         * this shadow and instruments the billing package. The listener is called at once, with no
         * delay.
         */
        @Implementation
        protected void queryPurchase(String sku, StoreBilling.Listener listener) {
            listener.onResult(true);
        }
    }

    /**
     * A key that was never written reads as false, so each test starts with the flag unset.
     */
    private static boolean flag() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("my_button_hidden_payzzz", false);
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so later checks see only launches
     * made after this one. setup() takes PurchaseApp through its lifecycle, so its store query has
     * already answered when this returns.
     */
    private static PurchaseApp clickCardAndBuy(MainActivity main) {
        main.findViewById(R.id.menu_3).performClick();
        main.poolzarrin.performClick();
        Intent purchase = shadowOf(main).getNextStartedActivity();
        assertEquals(PurchaseApp.class.getName(), purchase.getComponent().getClassName());
        return Robolectric.buildActivity(PurchaseApp.class, purchase).setup().get();
    }

    /**
     * Runs pending main-looper work first, so text that was posted for the snackbar is there
     * before it is read.
     */
    private static String snackbar(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) main.findViewById(R.id.snackbar_text)).getText().toString();
    }

    /**
     * With no shadow, StoreBilling answers false.
     */
    @Test
    public void unpaidAnswerLeavesTheFlagUnsetAndThePaymentView() throws Exception {
        MainActivity main = App.start().get();
        PurchaseApp purchase = clickCardAndBuy(main);
        assertTrue(purchase.isFinishing());
        assertEquals(purchase.getString(R.string.unpaid), ShadowToast.getTextOfLatestToast());
        assertFalse(flag());
        // The flag is still unset, so a second click opens a screen again instead of the snackbar.
        main.poolzarrin.performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());
        assertEquals(View.VISIBLE, main.idpay.getVisibility());
        assertEquals(View.GONE, main.celeb.getVisibility());
    }

    /**
     * Once the app is set offline, a click on the card must launch nothing.
     */
    @Test
    public void offlineCardShowsTheSnackbarInstead() throws Exception {
        App.offline();
        MainActivity main = App.start().get();
        main.findViewById(R.id.menu_3).performClick();
        main.poolzarrin.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.internet), snackbar(main));
    }

    /**
     * PaidStore turns the store's answer to true for this test only.
     */
    @Test
    @Config(shadows = PaidStore.class, instrumentedPackages = "billing")
    public void paidAnswerSetsTheFlagAndTheCelebrationShows() throws Exception {
        MainActivity main = App.start().get();
        PurchaseApp purchase = clickCardAndBuy(main);
        assertTrue(purchase.isFinishing());
        assertEquals(purchase.getString(R.string.paid), ShadowToast.getTextOfLatestToast());
        assertTrue(flag());

        // Now that the flag is set, the click starts no activity and shows the snackbar and
        // celebration view.
        main.poolzarrin.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Purchase successful!!!", snackbar(main));
        assertEquals(View.VISIBLE, main.celeb.getVisibility());
        assertEquals(View.GONE, main.idpay.getVisibility());

        // A fresh MainActivity, started offline, still shows the celebration and not the payment
        // view, because it reads the saved flag. The last check holds only when the latest dialog
        // is not an AlertDialog.
        App.offline();
        MainActivity next = App.start().get();
        assertEquals(View.VISIBLE, next.celeb.getVisibility());
        assertEquals(View.GONE, next.idpay.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
