/*
 * Shared static state: packArr stays null and packageisLoad false until assigned.
 */
package com.evtavia.greetingcard;

import java.util.ArrayList;

public class Utils {

    public static String name = "Name";

    public static ArrayList<String> packArr;
    public static boolean packageisLoad;
}
