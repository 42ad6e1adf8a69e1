// Replacement for the MaterialList library, which no registry here serves: a vertical
// RecyclerView whose adapter holds cards and inflates each card's own layout.
package com.dexafree.materialList.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dexafree.materialList.card.Card;

import java.util.ArrayList;
import java.util.List;

public class MaterialListView extends RecyclerView {
    public MaterialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MaterialListAdapter());
    }

    @Override
    public MaterialListAdapter getAdapter() {
        return (MaterialListAdapter) super.getAdapter();
    }

    public static class MaterialListAdapter extends RecyclerView.Adapter<MaterialListAdapter.ViewHolder> {
        private final List<Card> cards = new ArrayList<>();

        public void add(Card card) {
            cards.add(card);
            notifyItemInserted(cards.size() - 1);
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }

        @Override
        public int getItemViewType(int position) {
            return cards.get(position).getProvider().getLayout();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int layout) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Card card = cards.get(position);
            card.getProvider().render(holder.itemView, card);
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
