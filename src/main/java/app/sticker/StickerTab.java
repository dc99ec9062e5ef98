package app.sticker;

/**
 * Holds one tab's title and icon resource, which StickerPagerAdapter reads to build tab views,
 * plus the tab's NumberWord category.
 */
public class StickerTab {
    private String title;
    private int iconRes;
    private NumberWord category;
    public StickerTab(String title, int iconRes,NumberWord category) {
        this.title = title;
        this.iconRes = iconRes;
        this.category = category;
    }

    public int getIconRes() {
        return iconRes;
    }
    public String getTitle(){
        return title;
    }
}
