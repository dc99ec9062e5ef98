/*
 * Shows SavedImages.images as a three-column grid. onCreate sets up the views once, and onResume
 * installs a fresh adapter over the shared list, so images added or removed while the screen was
 * away appear on return. Each cell decodes its file at reduced size and, when tapped, opens
 * WallpaperViewSavedActivity with that cell's position.
 */
package com.norrotia.babyphotoeditor.saved.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.SavedImages;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.storage.StorageUtils;

/**
 * Grid of the saved photos, read again each time the screen shows; a tap opens the viewer on it.
 */
public class WallpaperSavedListActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    View emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_wallpaper_saved_list);
        this.recyclerView = (RecyclerView) findViewById(ViewIds.saved_grid);
        this.emptyText = findViewById(ViewIds.empty_text);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void onResume() {
        super.onResume();
        new StorageUtils();
        this.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(LayoutIds.item_saved_image, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 4 decodes a quarter of the width and height, one sixteenth of
                // the pixels, which is enough for a grid cell.
                options.inSampleSize = 4;
                ((ImageView) holder.itemView).setImageBitmap(
                        BitmapFactory.decodeFile(SavedImages.images.get(position).getUri(), options));
                // getAdapterPosition is read when the click happens rather than when the cell was
                // bound, so the position passed is the one the cell shows at that moment.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(WallpaperSavedListActivity.this,
                        WallpaperViewSavedActivity.class).putExtra("Position", holder.getAdapterPosition())));
            }

            @Override
            public int getItemCount() {
                return SavedImages.images.size();
            }
        });
        // Visible only when the list holds no images as the screen resumes.
        this.emptyText.setVisibility(SavedImages.images.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
