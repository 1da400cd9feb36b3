/*
 * Lists the files saved in the app's folder on external storage as a two-column grid, or shows a
 * "no data" text when nothing is found. Before listing, onCreate sets the shared ad context and
 * starts a banner ad loader.
 */
package com.example.mirrornameeffectcouplename.apply;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdCache;
import unnamed.AdHelper;
import unnamed.AdManager;
import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.CollectionAdapter;
import unnamed.CollectionItemListener;
import unnamed.FileItem;

public class FormulaRaceCollections extends BaseActivity {

    public RecyclerView recyclerView;
    /**
     * One FileItem per folder entry, in the order listFiles returns them; cleared before the
     * listing is built.
     */
    public ArrayList<FileItem> mediaItems = new ArrayList<>();
    public CollectionAdapter adapter;
    public TextView noDataText;
    public AdHelper adHelper;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_collection);
        adHelper = new AdHelper(FormulaRaceCollections.this);
        AdManager.appContext = FormulaRaceCollections.this;


        RelativeLayout fbnative =findViewById(R.id.native_banner_ad);
        ImageView loadImage = findViewById(R.id.img_banner1);
        // The static banner counter is raised before the loader is created and passed to it, so
        // each screen's loader gets a new count value.
        AdCache.bannerCount++;
        new BannerAdLoader(0,FormulaRaceCollections.this,loadImage,fbnative,AdCache.bannerCount);

        recyclerView = findViewById(R.id.rec_all_data);
        noDataText = findViewById(R.id.txt_no_data);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));


        try {
            mediaItems.clear();
            // The folder is the external storage root plus the app name; mkdirs creates it on
            // first run, so the first listing is empty rather than failing.
            File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
            f.mkdirs();
            File[] files = f.listFiles();
            // listFiles returns null when the folder can't be read; that lists as empty.
            for (int i = 0; files != null && i < files.length; i++) {
                FileItem mediaItem = new FileItem();
                mediaItem.file = files[i];
                mediaItems.add(mediaItem);
            }

            // An adapter is attached only when there is at least one item; with zero items the
            // grid keeps no adapter and only the text shows.
            if (mediaItems.size() == 0) {
                noDataText.setVisibility(View.VISIBLE);
            } else {
                noDataText.setVisibility(View.GONE);
                adapter = new CollectionAdapter(mediaItems, this, new CollectionItemListener(this));
                recyclerView.setAdapter(adapter);
            }

        } catch (Exception e) {
        }


    }


}
