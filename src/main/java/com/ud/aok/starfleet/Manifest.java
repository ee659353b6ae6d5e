/*
 * Holds the app's push-service permission names as string constants for use in Java code.
 */
package com.ud.aok.starfleet;

public final class Manifest { 
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.ud.aok.starfleet.permission.JPUSH_MESSAGE";
        public static final String starfleet="getui.permission.GetuiService.com.ud.aok.starfleet";
    }
}
