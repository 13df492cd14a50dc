/*
 * The facade the rest of the app calls for tracking; each public method forwards to
 * AnalyticsTracker, mostly with a fixed label. Screen views need no context and go only to the
 * Google tracker, while click and ad events take a context so they also reach StatService. setUp
 * must run first for the Google tracker to get hits; until then, click events reach only
 * StatService, and screen views and exceptions are dropped. Exceptions are reduced to a code plus
 * a short text.
 */
package com.galvonia.imgsearch.analytics;

import android.app.Activity;
import android.content.Context;

public class Analytics {

    /**
     * Creates the shared tracker on the first call; later calls leave the existing one in place.
     */
    public static void setUp(final Context con) {
        AnalyticsTracker.init(con);
    }

    /**
     * pageStart and pageEnd pass the activity through unchanged, and its class name becomes the
     * page name.
     */
    public static void pageStart(final Activity con) {
        AnalyticsTracker.pageStart(con);
    }

    public static void pageEnd(final Activity con) {
        AnalyticsTracker.pageEnd(con);
    }

    public static void zoomView() {
        AnalyticsTracker.sendScreenView("zoom");
    }

    public static void playView() {
        AnalyticsTracker.sendScreenView("play");
    }

    public static void imagesView() {
        AnalyticsTracker.sendScreenView("images");
    }

    public static void galleryView() {
        AnalyticsTracker.sendScreenView("gallery");
    }

    public static void searchView() {
        AnalyticsTracker.sendScreenView("search");
    }

    public static void settingsView() {
        AnalyticsTracker.sendScreenView("settings");
    }
    
    public static void wallpaperView() {
        AnalyticsTracker.sendScreenView("wallpaper");
    }

    public static void favouriteView() {
        AnalyticsTracker.sendScreenView("favourite");
    }

    public static void termsView() {
        AnalyticsTracker.sendScreenView("terms");
    }

    /**
     * The label sent is "licenses", spelled differently from the method name, so reports must be
     * searched under that spelling.
     */
    public static void licencesView() {
        AnalyticsTracker.sendScreenView("licenses");
    }

    public static void folderPickerView() {
        AnalyticsTracker.sendScreenView("folderPicker");
    }

    public static void webPreviewView() {
        AnalyticsTracker.sendScreenView("webPreview");
    }

    /**
     * bucket is sent as the event value to both backends, not as part of the label.
     */
    public static void searchSubmitEvent(final Activity con, int bucket) {
        AnalyticsTracker.sendClickEventWithValue(con, "search-submit", bucket);
    }

    public static void downloadEvent(final Activity con) {
        AnalyticsTracker.sendClickEvent(con, "download");
    }

    public static void shareEvent(final Activity con) {
        AnalyticsTracker.sendClickEvent(con, "share");
    }

    public static void shareEventWeb(final Activity con) {
        AnalyticsTracker.sendClickEvent(con, "shareWeb");
    }
    
    public static void favouriteEvent(final Activity con) {
        AnalyticsTracker.sendClickEvent(con, "favourite");
    }

    public static void wallpaperEvent(final Activity con) {
        AnalyticsTracker.sendClickEvent(con, "wallpaper");
    }

    public static void linkEvent(final Activity con) {
        AnalyticsTracker.sendClickEvent(con, "link");
    }

    public static void setWallpaperEvent(final Activity con) {
        AnalyticsTracker.sendClickEvent(con, "set-wallpaper");
    }

    public static void clearKeywordsEvent(final Activity con) {
        AnalyticsTracker.sendClickEvent(con, "clear-keywords");
    }

    public static void safeChangeEvent(final Activity con) {
        AnalyticsTracker.sendClickEvent(con, "safeChange");
    }

    public static void deleteKey(final Activity con) {
        AnalyticsTracker.sendClickEvent(con, "deleteKey");
    }

    public static void editKey(final Activity con) {
        AnalyticsTracker.sendClickEvent(con, "editKey");
    }
    
    /**
     * The caller's callType becomes the event label and bucket becomes its value, so unlike the
     * other events its label is not fixed here; it accepts any Context, not only an Activity.
     */
    public static void endRequestEvent(final Context ctx, String callType, int bucket, int totalItems){
        AnalyticsTracker.sendClickEventWithValue(ctx, callType, bucket);
    }

    public static void onAdLoaded(final Activity con) {
        AnalyticsTracker.sendClickEvent(con, "adLoaded");
    }

    public static void onAdNoFill(final Activity con) {
        AnalyticsTracker.sendClickEvent(con, "adNoFill");
    }

    public static void onAdInternalError(final Activity con) {
        AnalyticsTracker.sendClickEvent(con, "adInternalError");
    }

    public static void onAdInvalidRequest(final Activity con) {
        AnalyticsTracker.sendClickEvent(con, "adInvalidRequest");
    }

    public static void onAdNetworkError(final Activity con) {
        AnalyticsTracker.sendClickEvent(con, "adNetworkError");
    }

    public static void onAdOpened(final Activity con) {
        AnalyticsTracker.sendClickEvent(con, "adOpened");
    }

    /**
     * Sends the code and a text derived from e as a non-fatal exception hit; for example, code "3"
     * with an exception whose message is "timeout" gives the description "3-timeout".
     */
    public static void trackSilentException(String exceptionCode, Throwable e) {
        final String msg = describeThrowable(e);
        AnalyticsTracker.sendException(exceptionCode, msg);
    }

    /**
     * A null throwable yields an empty string, and a throwable without a message falls back to its
     * simple class name, so new NullPointerException() gives "NullPointerException" rather than
     * "null".
     */
    private static String describeThrowable(final Throwable e) {
        if (e == null) {
            return "";
        }
        final String msg = e.getMessage();
        if (msg == null) {
            return e.getClass().getSimpleName();
        }
        return msg;
    }

    /**
     * An overload for callers that already hold text; the string is sent as given, with no null
     * handling here.
     */
    public static void trackSilentException(String exceptionCode, String exception) {
        AnalyticsTracker.sendException(exceptionCode, exception);
    }

    /**
     * Codes passed as exceptionCode; each constant is the string form of its own number, and the
     * numbering has gaps.
     */
    public interface ExceptionCode {
        String e2 = "2";
        String e3 = "3";
        String e4 = "4";
        String e5 = "5";
        String e6 = "6";
        String e7 = "7";
        String e8 = "8";
        String e11 = "11";
        String e12 = "12";
        String e13 = "13";
        String e14 = "14";
        String e16 = "16";
        String e17 = "17";
        String e19 = "19";
        String e20 = "20";
        String e21 = "21";
    }
}
