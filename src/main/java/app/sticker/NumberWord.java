/*
 * Ten category constants, ONE through TEN, stored in each StickerTab.
 */
package app.sticker;

public enum NumberWord {
    ONE, TWO, THREE,FOUR,FIVE, SIX, SEVEN, EIGHT, NINE, TEN
}
