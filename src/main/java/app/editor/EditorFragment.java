/*
 * Shows the frame images from assets as a single-row grid and reports a tapped frame to the host.
 * onAttach stores the host as the StickerListener. onCreateView builds the grid with
 * FrameGridAdapter. loadFrame decodes a numbered asset each time a cell is bound and again on each
 * tap, so images are not cached. A frame that fails to open reaches the listener as null.
 */
package app.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;

import app.res.LayoutIds;
import app.res.ViewIds;
import app.sticker.StickerListener;

/**
 * A grid of the frames in assets, frames/1.png to frames/FRAME_COUNT.png, in the sticker grid's
 * layouts. Tapping one passes it to the host's onStickerPreview.
 */
public class EditorFragment extends Fragment {
    /**
     * Both the adapter's item count and the grid's span count, so changing it changes both the
     * number of frames and the columns; 4 gives positions 0 to 3 and files 1 to 4.
     */
    private static final int FRAME_COUNT = 4;
    /**
     * Assigned in onAttach and read by the item click listeners.
     */
    public StickerListener listener;

    /**
     * Returns null if the asset cannot be opened.
     */
    private Bitmap loadFrame(Context context, int number) {
        // Builds the path from the 1-based number, so 3 opens frames/3.png. try-with-resources
        // closes the stream even when decoding fails.
        try (InputStream stream = context.getAssets().open("frames/" + number + ".png")) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public class FrameGridAdapter extends RecyclerView.Adapter<FrameGridAdapter.FrameViewHolder> {

        @Override
        public int getItemCount() {
            return FRAME_COUNT;
        }

        @Override
        public void onBindViewHolder(FrameViewHolder holder, int position) {
            // Decodes on the calling thread every time a cell is bound. A missing asset returns
            // null, which leaves the cell blank.
            holder.imageView.setImageBitmap(loadFrame(requireContext(), position + 1));
        }

        @Override
        public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent is passed for layout params only; the RecyclerView attaches the view
            // itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.stickerItem, parent, false);
            return new FrameViewHolder(view);
        }

        class FrameViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            FrameViewHolder(View itemView) {
                super(itemView);
                // Looks up the image view inside the item layout, so the layout must contain the
                // stickerImage id.
                imageView = itemView.findViewById(ViewIds.stickerImage);
                // Layout position is 0-based and file names start at 1.
                itemView.setOnClickListener(v -> listener.onStickerPreview(loadFrame(requireContext(), getLayoutPosition() + 1)));
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // super runs first; if the host is not a StickerListener, the cast below throws
        // ClassCastException.
        super.onAttach(activity);
        // The host activity must implement StickerListener.
        listener = (StickerListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.stickerFragment, container, false);
        // All the frames in one row.
        RecyclerView frameGridView = view.findViewById(ViewIds.stickerGrid);
        // The span count equals the item count, so every frame takes one column of a single row.
        frameGridView.setLayoutManager(new GridLayoutManager(getContext(), FRAME_COUNT));
        frameGridView.setAdapter(new FrameGridAdapter());
        return view;
    }
}
