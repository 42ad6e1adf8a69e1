// Replacement for the MaterialList library, which no registry here serves: an action on a text
// view of the card, which calls its listener when clicked.
package com.dexafree.materialList.card.action;

import android.content.Context;
import android.view.View;

import com.dexafree.materialList.card.Card;
import com.dexafree.materialList.card.OnActionClickListener;

public class TextViewAction {
    private OnActionClickListener listener;

    public TextViewAction(Context context) {
    }

    public TextViewAction setListener(OnActionClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void bind(View view, final Card card) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClicked(v, card);
                }
            }
        });
    }
}
