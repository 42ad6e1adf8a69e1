/*
 * Shows a scrolling list of database records, picking the records by the string key in the
 * fragment's "FRG" argument. onCreateView makes an empty list and a DBAdapter. setupRecyclerView
 * then opens the database, runs the query for the key, closes it and attaches the nested adapter,
 * which holds the very same List object as the fragment. For the "FAV" key, onResume refills that
 * shared list in place and notifies the adapter. The adapter binds each record's title and content
 * to a row, draws a round letter avatar, animates rows the first time they appear and opens
 * DetailActivity with the record's id when a row is tapped.
 */
package com.renvinex.sami.sami;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.ArrayList;
import java.util.List;

// A fragment that shows a list of items for the category passed in the "FRG" argument.
public class ListFragment extends Fragment {
    /**
     * The list view itself; onCreateView inflates the layout straight into it, so the layout's
     * root must be a RecyclerView or the cast fails.
     */
    RecyclerView rv;
    /**
     * Made once per view in onCreateView and opened only around each query, then closed again.
     */
    DBAdapter db;
    /**
     * Starts as an empty list, so a key that matches no case shows an empty list; after setup it
     * is the same object the adapter reads, so it must be changed in place, not reassigned, for
     * the adapter to see updates.
     */
    List<Sh_Flower> items;
    /**
     * Kept so onResume can call notifyDataSetChanged after refilling items.
     */
    SimpleStringRecyclerViewAdapter listAdapter;

    /**
     * Empty public constructor the framework uses when it recreates the fragment; data reaches the
     * fragment only through its arguments Bundle.
     */
    public ListFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rv = (RecyclerView) inflater.inflate(R.layout.fragment_flowers_list, container, false);
        items = new ArrayList<>();
        db = new DBAdapter(getActivity());
        // Must come after the two assignments above, because setup reads db and may leave items as
        // the empty list.
        setupRecyclerView(rv);

        return rv;
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        // The database is opened before the query and closed right after the switch, so every
        // branch runs while it is open.
        db.open();
        // The arguments and the FRG value must be present: switching on a null String throws
        // NullPointerException.
        String lst_title = getArguments().getString("FRG");
        // Each key selects one query: FAV the favourites, S01 to S03 three fixed queries, and S1
        // to S76 getAllItms with a category name string passed unchanged; any other key matches no
        // case and keeps the empty list.
        switch (lst_title) {
            case "FAV":
                items = db.getFavItms();
                break;
            case "S01":
                items = db.getAllItms();
                break;
            case "S02":
                items = db.getAllItms1();
                break;
            case "S03":
                items = db.getAllItms2();
                break;
            case "S1":
                items = db.getAllItms("العقيدة");
                break;
            case "S2":
                items = db.getAllItms("العقيدة - مرقم آليا");
                break;
            case "S3":
                items = db.getAllItms("التفاسير");
                break;
            case "S4":
                items = db.getAllItms("التفاسير - مرقم آليا");
                break;
            case "S5":
                items = db.getAllItms("الفرق والردود");
                break;
            case "S6":
                items = db.getAllItms("الفرق والردود - مرقم آليا");
                break;
            case "S7":
                items = db.getAllItms("علوم القرآن");
                break;
            case "S8":
                items = db.getAllItms("علوم القرآن - مرقم آليا");
                break;
            case "S9":
                items = db.getAllItms("التجويد والقراءات");
                break;
            case "S10":
                items = db.getAllItms("متون الحديث");
                break;
            case "S11":
                items = db.getAllItms("متون الحديث - مرقم آليا");
                break;
            case "S12":
                items = db.getAllItms("الأجزاء الحديثية");
                break;
            case "S13":
                items = db.getAllItms("الأجزاء الحديثية - مرقم آليا");
                break;
            case "S14":
                items = db.getAllItms("مخطوطات حديثية");
                break;
            case "S15":
                items = db.getAllItms("كتب ابن أبي الدنيا");
                break;
            case "S16":
                items = db.getAllItms("شروح الحديث");
                break;
            case "S17":
                items = db.getAllItms("شروح الحديث - مرقم آليا");
                break;
            case "S18":
                items = db.getAllItms("كتب التخريج والزوائد");
                break;
            case "S19":
                items = db.getAllItms("كتب التخريج والزوائد - مرقم آليا");
                break;
            case "S20":
                items = db.getAllItms("كتب الألباني");
                break;
            case "S21":
                items = db.getAllItms("كتب الألباني - مرقم آليا");
                break;
            case "S22":
                items = db.getAllItms("العلل والسؤالات");
                break;
            case "S23":
                items = db.getAllItms("العلل والسؤالات - مرقم آليا");
                break;
            case "S24":
                items = db.getAllItms("علوم الحديث");
                break;
            case "S25":
                items = db.getAllItms("علوم الحديث - مرقم آليا");
                break;
            case "S26":
                items = db.getAllItms("أصول الفقه والقواعد الفقهية");
                break;
            case "S27":
                items = db.getAllItms("أصول الفقه والقواعد الفقهية - مرقم آليا");
                break;
            case "S28":
                items = db.getAllItms("فقه حنفي");
                break;
            case "S29":
                items = db.getAllItms("فقه حنفي - مرقم آليا");
                break;
            case "S30":
                items = db.getAllItms("فقه مالكي");
                break;
            case "S31":
                items = db.getAllItms("فقه شافعي");
                break;
            case "S32":
                items = db.getAllItms("فقه شافعي - مرقم آليا");
                break;
            case "S33":
                items = db.getAllItms("فقه حنبلي");
                break;
            case "S34":
                items = db.getAllItms("فقه حنبلي - مرقم آليا");
                break;
            case "S35":
                items = db.getAllItms("فقه عام");
                break;
            case "S36":
                items = db.getAllItms("فقه عام - مرقم آليا");
                break;
            case "S37":
                items = db.getAllItms("بحوث ومسائل");
                break;
            case "S38":
                items = db.getAllItms("بحوث ومسائل - مرقم آليا");
                break;
            case "S39":
                items = db.getAllItms("السياسة الشرعية والقضاء");
                break;
            case "S40":
                items = db.getAllItms("السياسة الشرعية والقضاء - مرقم آليا");
                break;
            case "S41":
                items = db.getAllItms("الفتاوى");
                break;
            case "S42":
                items = db.getAllItms("الفتاوى - مرقم آليا");
                break;
            case "S43":
                items = db.getAllItms("كتب ابن تيمية");
                break;
            case "S44":
                items = db.getAllItms("كتب ابن القيم");
                break;
            case "S45":
                items = db.getAllItms("الرقاق والآداب والأذكار");
                break;
            case "S46":
                items = db.getAllItms("الرقاق والآداب والأذكار - مرقم آليا");
                break;
            case "S47":
                items = db.getAllItms("السيرة والشمائل");
                break;
            case "S48":
                items = db.getAllItms("السيرة والشمائل - مرقم آليا");
                break;
            case "S49":
                items = db.getAllItms("التاريخ");
                break;
            case "S50":
                items = db.getAllItms("التاريخ - مرقم آليا");
                break;
            case "S51":
                items = db.getAllItms("التراجم والطبقات");
                break;
            case "S52":
                items = db.getAllItms("التراجم والطبقات - مرقم آليا");
                break;
            case "S53":
                items = db.getAllItms("الأنساب");
                break;
            case "S54":
                items = db.getAllItms("الأنساب - مرقم آليا");
                break;
            case "S55":
                items = db.getAllItms("البلدان والجغرافيا والرحلات");
                break;
            case "S56":
                items = db.getAllItms("البلدان والجغرافيا والرحلات - مرقم آليا");
                break;
            case "S57":
                items = db.getAllItms("كتب اللغة");
                break;
            case "S58":
                items = db.getAllItms("كتب اللغة - مرقم آليا");
                break;
            case "S59":
                items = db.getAllItms("الغريب والمعاجم ولغة الفقه");
                break;
            case "S60":
                items = db.getAllItms("الغريب والمعاجم ولغة الفقه - مرقم آليا");
                break;
            case "S61":
                items = db.getAllItms("النحو والصرف");
                break;
            case "S62":
                items = db.getAllItms("النحو والصرف - مرقم آليا");
                break;
            case "S63":
                items = db.getAllItms("الأدب والبلاغة");
                break;
            case "S64":
                items = db.getAllItms("الأدب والبلاغة - مرقم آليا");
                break;
            case "S65":
                items = db.getAllItms("الدواوين الشعرية");
                break;
            case "S66":
                items = db.getAllItms("الجوامع والمجلات ونحوها");
                break;
            case "S67":
                items = db.getAllItms("الجوامع والمجلات ونحوها - مرقم آليا");
                break;
            case "S68":
                items = db.getAllItms("فهارس الكتب والأدلة");
                break;
            case "S69":
                items = db.getAllItms("فهارس الكتب والأدلة - مرقم آليا");
                break;
            case "S70":
                items = db.getAllItms("محاضرات مفرغة");
                break;
            case "S71":
                items = db.getAllItms("الدعوة وأحوال المسلمين");
                break;
            case "S72":
                items = db.getAllItms("الدعوة وأحوال المسلمين - مرقم آليا");
                break;
            case "S73":
                items = db.getAllItms("كتب إسلامية عامة");
                break;
            case "S74":
                items = db.getAllItms("كتب إسلامية عامة - مرقم آليا");
                break;
            case "S75":
                items = db.getAllItms("علوم أخرى");
                break;
            case "S76":
                items = db.getAllItms("علوم أخرى - مرقم آليا");
                break;
        }
        db.close();
        // Rows stack vertically; the layout manager takes the RecyclerView's own context.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The adapter keeps the items reference rather than a copy, which is what lets onResume
        // refresh it in place.
        listAdapter = new SimpleStringRecyclerViewAdapter(getActivity(), items );
        recyclerView.setAdapter(listAdapter);
    }
    @Override
    public void onResume() {
        super.onResume();

        // Only the favourites list is reloaded on resume; other keys keep what setupRecyclerView
        // loaded. On first show this runs right after onCreateView, so the favourites are queried
        // twice.
        if (getArguments().getString("FRG").equals("FAV")) {
            db.open();
            // Clearing and re-adding keeps the list object the adapter holds; assigning a new list
            // to items would leave the adapter showing the old one.
            items.clear();
            for (Sh_Flower thisSH : db.getFavItms()) {
                items.add(thisSH);
            }
            // Redraws every row, since the whole content may have changed.
            listAdapter.notifyDataSetChanged();

            db.close();
        }
    }

    /**
     * Binds each record to a list_item row; the list is held by reference, so code that changes it
     * must call a notify method afterwards.
     */
    public static class SimpleStringRecyclerViewAdapter
            extends RecyclerView.Adapter<SimpleStringRecyclerViewAdapter.ViewHolder> {

        /**
         * Reused holder for the theme lookup in the constructor.
         */
        private final TypedValue mTypedValue = new TypedValue();
        /**
         * Resource id of the theme's selectableItemBackground, applied to every new row so taps
         * show the standard touch feedback.
         */
        private int mBackground;
        private List<Sh_Flower> mValues;
        Context mContext;
        String letter;
        /**
         * Material palette; getRandomColor picks a new colour at each bind, so a row's avatar
         * colour can change when the row is rebound.
         */
        ColorGenerator generator = ColorGenerator.MATERIAL;
        @Override
        public int getItemCount() {
            return mValues.size();
        }
        /**
         * Returns the title at position; throws IndexOutOfBoundsException when position is outside
         * 0 to size minus 1.
         */
        public String getValueAt(int position) {
            return mValues.get(position).getTitle();
        }

        public SimpleStringRecyclerViewAdapter(Context context, List<Sh_Flower> items) {
            // Resolves the attribute once against the given context's theme, following references
            // (true), so each row reuses the id instead of resolving it again.
            context.getTheme().resolveAttribute(R.attr.selectableItemBackground, mTypedValue, true);
            mBackground = mTypedValue.resourceId;
            mValues = items;
            mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item, parent, false);
            view.setBackgroundResource(mBackground);
            return new ViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The id is stored on the holder so the click listener reads the id of whichever
            // record the holder shows at tap time, even after recycling.
            holder.mBoundID = mValues.get(position).getId();
            // mTextView is bound to android.R.id.text2 and mTextView2 to text1, so content goes to
            // text2 and the title to text1.
            holder.mTextView.setText(mValues.get(position).getContent());
            holder.mTextView2.setText(mValues.get(position).getTitle());
            setAnimation(holder.mView, position);
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    Intent intent = new Intent(context, DetailActivity.class);
                    // The extra is the int record id under the key flower_name; DetailActivity
                    // must read it with that key.
                    intent.putExtra("flower_name", holder.mBoundID);
                    context.startActivity(intent);
                }
            });
            // The avatar letter is the title's first char; an empty title makes charAt(0) throw
            // StringIndexOutOfBoundsException.
            letter = String.valueOf(mValues.get(position).getTitle().charAt(0));
            TextDrawable drawable = TextDrawable.builder()
                    .buildRound(letter, generator.getRandomColor());
            holder.mImageView.setImageDrawable(drawable);
        }

        /**
         * Highest position animated so far; it starts at -1 so that position 0 animates on the
         * first bind. It is never reset, so rows refreshed by notifyDataSetChanged at positions
         * already passed appear without animation.
         */
        private int lastPosition = -1;

        /**
         * Animates only rows beyond any reached before: binding 0, 1 and 2 animates each and
         * leaves lastPosition at 2; scrolling back and rebinding 1 does nothing, and binding 3
         * animates again. The row grows from 90% to full size around its centre over 300 ms.
         */
        private void setAnimation(View viewToAnimate, int position) {
            if (position > lastPosition) {
                ScaleAnimation anim = new ScaleAnimation(
                        0.9f, 1.0f, 0.9f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                );
                anim.setDuration(300);
                viewToAnimate.startAnimation(anim);
                lastPosition = position;
            }
            }
        /**
         * Mirror of setAnimation: animates only when position is below lastPosition and then
         * lowers lastPosition to it, so while lastPosition is still -1 no position passes.
         */
        private void setAnimation1(View viewToAnimate, int position) {
            if (position < lastPosition) {
                ScaleAnimation anim = new ScaleAnimation(
                        0.9f, 1.0f, 0.9f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                );
                anim.setDuration(300);
                viewToAnimate.startAnimation(anim);
                lastPosition = position;
            }
            }
        /**
         * Same rule as setAnimation, but with the platform slide_in_left animation and its
         * duration set to 300 ms.
         */
        private void setAnimation2(View viewToAnimate, int position)
        {
            // If the bound view wasn't previously displayed on screen, it's animated

            if (position > lastPosition)
            {
                Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                animation.setDuration(300);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        };
        /**
         * Same test as setAnimation1, using the slide animation; it also lowers lastPosition,
         * which changes which rows setAnimation lets through afterwards.
         */
        private void setAnimation3(View viewToAnimate, int position)
        {
            // Animates views bound above the last animated position

            if (lastPosition > position)
            {
                Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                animation.setDuration(300);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        };
        /**
         * Looks up the row's child views once per inflated row, so binding does not search the
         * view tree again.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Mutable because the holder is rebound to different records as it is recycled.
             */
            public int mBoundID;
            public final View mView;
            public final ImageView mImageView;
            public final TextView mTextView;
            public final TextView mTextView2;
            public final TextView mTextView3;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mImageView = view.findViewById(R.id.avatar);
                mTextView = view.findViewById(android.R.id.text2);
                mTextView2 = view.findViewById(android.R.id.text1);
                mTextView3 = view.findViewById(R.id.text3);
            }

            @Override
            public String toString() {
                // Appends mTextView's text, which onBindViewHolder fills with the record's
                // content.
                return super.toString() + " '" + mTextView.getText();
            }
        }


    }
}
