/*
 * Static shared state: two id lists and two name lists start empty, and card starts at 0.
 */
package com.evtavia.greetingcard;

import java.util.ArrayList;

public class Utills {

    public static ArrayList<String> qId = new ArrayList();
    public static ArrayList<String> fId = new ArrayList();
    public static int card;
    public static ArrayList<String> qname1 = new ArrayList();
    public static ArrayList<String> fname1 = new ArrayList();

}
