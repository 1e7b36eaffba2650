/*
 * Static state shared across the app's screens: a typeface, names, save and preview bitmaps, two
 * position ints and the font asset list.
 */
package com.evtavia.greetingcard;

import android.graphics.Bitmap;
import android.graphics.Typeface;

public class Glob {
    public static Typeface typeface;
    /**
     * MyPhotoCollageActivity queries MediaStore with this as the bucket display name, so changing
     * it changes which images the album shows.
     */
    public static String app_name = "Wedding Invitation Cards Maker";

    public static String savename = "Wedding";
    public static Bitmap save;
    public static Bitmap preview;
    public static int imagepostion = 0;

    public static int posi;
    /**
     * Names are kept exactly as written, including the upper-case .TTF endings.
     */
    public static String[] fonts = {
            "font1.ttf", "font3.ttf", "font4.ttf", "font5.ttf", "font6.ttf", "font7.otf", "font8.ttf",
            "font11.ttf", "font12.ttf", "font13.ttf", "font14.ttf", "font15.ttf", "font19.ttf",
            "font20.ttf", "font22.ttf", "font23.TTF", "font24.TTF", "font25.ttf", "font26.ttf",
            "font27.ttf", "font28.otf", "font29.ttf", "font30.ttf", "font31.ttf", "font32.ttf",
            "font33.ttf", "font34.ttf", "font35.otf", "font36.ttf", "font37.ttf", "font38.ttf",
            "font39.ttf", "font40.otf", "font41.ttf", "font42.otf", "font43.ttf",
            "font44.ttf", "font45.ttf"
    };
}
