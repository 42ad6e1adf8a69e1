// Replacement for the MaterialList library, which no registry here serves: holds a card's layout,
// title and actions, and puts them into the card's inflated view.
package com.dexafree.materialList.card;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dexafree.materialList.card.action.TextViewAction;

public class CardProvider {
    private Card.Builder builder;
    private int layout;
    private String title;
    private int titleGravity = Gravity.START;
    private final SparseArray<TextViewAction> actions = new SparseArray<>();

    void setBuilder(Card.Builder builder) {
        this.builder = builder;
    }

    public CardProvider setLayout(int layout) {
        this.layout = layout;
        return this;
    }

    public int getLayout() {
        return layout;
    }

    public CardProvider setTitle(String title) {
        this.title = title;
        return this;
    }

    public CardProvider setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
        return this;
    }

    public CardProvider addAction(int actionViewId, TextViewAction action) {
        actions.put(actionViewId, action);
        return this;
    }

    public Card.Builder endConfig() {
        return builder;
    }

    /**
     * The title goes into the layout's android:id/title view; each action is wired to the view
     * with its id.
     */
    public void render(View view, Card card) {
        TextView titleView = (TextView) view.findViewById(android.R.id.title);
        titleView.setText(title);
        titleView.setGravity(titleGravity);
        for (int i = 0; i < actions.size(); i++) {
            actions.valueAt(i).bind(view.findViewById(actions.keyAt(i)), card);
        }
    }
}
