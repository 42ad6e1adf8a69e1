/*
 * Loads one book row from the database, shows it on a reading screen and lets the reader flip its
 * favourite flag. onCreate opens DBAdapter only long enough to read the row whose id came in the
 * intent. It sizes the three text views from the saved size, with the title four points larger,
 * and sets the keep-screen-on flag when the saved setting asks for it. Each tap on the heart flips
 * fav, writes the row back through a fresh open and close of the same adapter, and redraws the
 * icon from the in-memory book.
 */
package com.renvinex.sami.sami;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Reading screen for the book whose id comes in the "flower_name" extra, with its favourite
 * toggle. Text size and keep-screen-on follow what Settings saved in MainActivity.shp.
 */
public class DetailActivity extends AppCompatActivity {
    TextView tv_title, tv_content, tv_more;
    ImageView img_fav;
    DBAdapter db;
    Sh_Flower book;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_more = findViewById(R.id.tv_more);
        img_fav = findViewById(R.id.img_fav);

        db = new DBAdapter(this);
        db.open();
        // A missing extra falls back to id 0.
        book = db.getItm(getIntent().getIntExtra("flower_name", 0));
        db.close();

        // With the default 16 the title gets 20 and content and more get 16. The defaults apply
        // until Settings has saved a value.
        int size = MainActivity.shp.getInt("SLIDER_SIZE", 16);
        tv_title.setTextSize(size + 4);
        tv_content.setTextSize(size);
        tv_more.setTextSize(size);
        if (MainActivity.shp.getBoolean("SCREEN_ON", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        tv_title.setText(book.getTitle());
        tv_content.setText(book.getContent());
        tv_more.setText(book.getMore());
        showFav();

        img_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than 1 counts as off, so a tap always leaves 0 or 1. A stored 2,
                // for example, becomes 1.
                book.setfav(book.getfav() == 1 ? 0 : 1);
                db.open();
                // The adapter is reopened here because onCreate closed it right after the read.
                db.updateFavItem(book);
                db.close();
                showFav();
            }
        });
    }

    /**
     * The icon follows the in-memory book, so it shows the flag that was just written.
     */
    private void showFav() {
        img_fav.setImageResource(book.getfav() == 1 ? R.drawable.ic_fav_on : R.drawable.ic_fav_off);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to this screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
