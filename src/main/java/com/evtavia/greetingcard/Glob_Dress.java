/*
 * Three public static fields with no initializers, so each is null until assigned.
 */
package com.evtavia.greetingcard;

public class Glob_Dress {
    public static Object share_string;
    public static String package_name;
    public static String account_string;
}
