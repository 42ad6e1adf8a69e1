// Stand-in for the app store's billing service, which is not rebuilt here: it asks no store and
// always answers that the purchase is not paid.
package billing;

import android.content.Context;

public class StoreBilling {
    public interface Listener {
        void onResult(boolean paid);
    }

    public StoreBilling(Context context) {
    }

    public void queryPurchase(String sku, Listener listener) {
        listener.onResult(false);
    }
}
