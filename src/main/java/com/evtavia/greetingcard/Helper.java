/*
 * Static strings and a typeface shared across screens; MyPhotoCollageActivity uses txtface for its
 * title and joins share_string with package_name, a full store link, for sharing and rating.
 */
package com.evtavia.greetingcard;

import android.graphics.Typeface;

public class Helper {
    public static String app_name = "Wedding Card Maker";
    public static String FontStyle = "FallingSky.otf";
    public static String CompressImagePath;
    public static Typeface txtface;
    public static String package_name = "https://play.google.com/store/apps/details?id=com.evtavia.greetingcard";
    public static String share_string = "Hey!Check Out Wedding Card Maker app allows you to Design & Share your own custom Invitations for all type of marriage functions..!!!";
}
