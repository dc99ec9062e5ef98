/*
 * Shows one sticker category as a three-column grid of bitmaps read from app assets at
 * folder/c_<category>/<n>.png, for n from 1 to the sticker count. newInstance stores category,
 * count and folder in the arguments, onCreate reads them back, and onCreateView decodes every
 * sticker up front and hands the list to the grid adapter. Tapping a cell decodes that sticker
 * again at full size and passes it to the host activity, which onAttach requires to implement
 * StickerListener.
 */
package app.sticker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.image.ImageUtils;
import app.res.LayoutIds;
import app.res.ViewIds;

public class StickerFragment extends Fragment {
    private static final String STICKER_CATEGORIES = "STICKER_CATEGORIES";
    		private static final String STICKER_COUNT = "STICKER_COUNT";
private static final String STICKER_FOLDER = "STICKER_FOLDER";
    public int category;
    private int stickerCount; 
    public String folder;
    private int spanCount = 3;
    private GridLayoutManager layoutManager;
    
    private Bitmap loadBitmapFromAssets(Context context, String path) {
    	InputStream stream = null;
        try {
        	stream = context.getAssets().open(path);
        } catch (IOException e) {
        	e.printStackTrace();
    		return null;
        }
        
    	// Returns the one-third-size decode used for grid thumbnails. A path that fails to open
    	// yields null, which still takes a grid slot.
    	return ImageUtils.decodeSampledStream(stream);
    }
    private List<Bitmap> loadAllBitmaps(){
    	List<Bitmap> returnList = new ArrayList<Bitmap>();
    	
    	// Sticker files are numbered from 1, so a count of 0, which is also the value when no
    	// arguments were set, gives an empty grid.
    	for (int i = 1; i <= stickerCount; i++) {
            returnList.add(loadBitmapFromAssets(requireContext(), folder+"/c_" + category + "/" + i + ".png"));
        }
    	
    	return returnList;
    }
    public StickerListener listener;

    public static StickerFragment newInstance(int position,int count,String _folder) {
        StickerFragment f = new StickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(STICKER_CATEGORIES, position);
        bundle.putInt(STICKER_COUNT, count);
        bundle.putString(STICKER_FOLDER,_folder);
        f.setArguments(bundle);

        return f;
    }
    public android.graphics.Bitmap decodeBitmapFromAssets(Context context, String path){
        try (InputStream stream = context.getAssets().open(path)) {
            return android.graphics.BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
/**
 * Declared as an inner class so its view holders can read the fragment's listener, category and
 * folder when a cell is tapped.
 */
public class StickerGridAdapter extends RecyclerView.Adapter<StickerGridAdapter.StickerViewHolder>{    	

    List<Bitmap> bitmaps;

    public StickerGridAdapter(List<Bitmap> set) {
        bitmaps = set;
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        holder.imageView.setImageBitmap(bitmaps.get(position));
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attach set to false lets RecyclerView add the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.stickerItem, parent, false);
        return new StickerViewHolder(view);
    }

    class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        StickerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(ViewIds.stickerImage);
            itemView.setOnClickListener(new View.OnClickListener(){
        		@Override
				public void onClick(View v) {
    					if (listener != null) {
                            // Layout position is 0-based while file names start at 1, so the third
                            // cell opens 3.png.
                            int stickerNum = getLayoutPosition() + 1;
                            HashMap<String,String> params = new HashMap<>();
                            params.put("categoryN_stickerN", Integer.toString(category)+ "_" + Integer.toString(stickerNum));

                            // Decodes the unscaled asset rather than reusing the grid thumbnail,
                            // so the listener gets the full-resolution sticker.
                            listener.onStickerSelected(decodeBitmapFromAssets(requireContext(),
                                    folder+"/c_" + category + "/" + stickerNum + ".png"));
                        

    				}
				}
            });
        }
    }
}

@Override
public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {

        // The host activity must implement StickerListener; otherwise attaching fails with a
        // ClassCastException that carries the activity's name.
        listener = (StickerListener) activity;

    } catch (ClassCastException e) {
        //if not we throw an exception
        throw new ClassCastException(activity.toString() +
            " must implement onFragmentChangeListener");
    }
}
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
    	// This is the 1-based number passed by the pager, and it selects the c_ subfolder.
    	category = getArguments().getInt(STICKER_CATEGORIES);
        stickerCount = getArguments().getInt(STICKER_COUNT);
        folder =  getArguments().getString(STICKER_FOLDER);
    }
}    
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(LayoutIds.stickerFragment,container,false);

    RecyclerView stickerGridView =  view.findViewById(ViewIds.stickerGrid); 
    layoutManager = new GridLayoutManager(getContext(), spanCount);
    stickerGridView.setLayoutManager(layoutManager);
    // Every sticker is decoded here, before the grid is shown, and the list stays fixed for the
    // adapter's lifetime.
    stickerGridView.setAdapter(new StickerGridAdapter(loadAllBitmaps()));

    return view;
}

    


}
