/*
 * Pages through the shared SavedImages.images list, one ImageView per entry decoded from its file
 * path. The count is read live from that list. Because isViewFromObject matches the page object
 * itself, instantiateItem returns the view it adds, and destroyItem removes that same view.
 */
package app.gallery;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * One page per entry of SavedImages.images, showing the photo decoded from its file.
 */
public class SavedImagePagerAdapter extends PagerAdapter {
    private final Context context;

    public SavedImagePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Read from the shared static list on each call. When the list changes, the adapter must
        // be told before the pager next uses it.
        return SavedImages.images.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // Decodes the whole file on the calling thread each time a page is created. An unreadable
        // file gives null and an empty page.
        imageView.setImageBitmap(BitmapFactory.decodeFile(SavedImages.images.get(position).getUri()));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the page view itself.
        return view == object;
    }
}
