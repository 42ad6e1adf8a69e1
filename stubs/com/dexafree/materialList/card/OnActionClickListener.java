// Replacement for the MaterialList library, which no registry here serves: told when a card's
// action view is clicked.
package com.dexafree.materialList.card;

import android.view.View;

public interface OnActionClickListener {
    void onActionClicked(View view, Card card);
}
