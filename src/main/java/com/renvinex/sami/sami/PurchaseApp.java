package com.renvinex.sami.sami;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import billing.StoreBilling;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Asks the store's billing service for the support purchase. Only a paid answer sets
 * "my_button_hidden_payzzz", which MainActivity reads to show the celebration view.
 */
public class PurchaseApp extends AppCompatActivity {
    /**
     * The default preferences. MainActivity assigns it too before each read.
     */
    public static SharedPreferences payzzz;
    static final String SKU = "support";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payzzz = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        new StoreBilling(this).queryPurchase(SKU, new StoreBilling.Listener() {
            @Override
            public void onResult(boolean paid) {
                if (paid) {
                    payzzz.edit().putBoolean("my_button_hidden_payzzz", true).commit();
                }
                Toast.makeText(PurchaseApp.this, paid ? R.string.paid : R.string.unpaid, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
