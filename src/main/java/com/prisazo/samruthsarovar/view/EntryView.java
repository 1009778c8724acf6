/*
 * Shows one entry as an HTML page in a WebView. setHtml applies the image preference, then
 * generateHtmlContent wraps the title, body, subtitles, file links and delivery info in a
 * stylesheet whose colours come from stored preferences. onTouchEvent follows the distance between
 * two fingers across move events. On each change it moves the WebView text zoom by 2 points and
 * updates the scale and size fields. init, run by every constructor, sets the starting text zoom
 * and enables JavaScript with a bridge object that passes page clicks to the EntryViewManager. It
 * also installs a chrome client that moves full-screen video into the manager's layout. The
 * pointer and distance fields are static, so all instances share them.
 */
package com.prisazo.samruthsarovar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.prisazo.samruthsarovar.utils.PrefUtils;

public class EntryView extends WebView {

    /**
     * MIME type used by both loadData calls in setHtml.
     */
    private static final String TEXT_HTML = "text/html";
    /**
     * Tag pairs joined by generateHtmlContent; each class name used below (subtitle1, subtitle2,
     * subtitle, subparagraph, fileName) must match a p rule in its stylesheet for the styling to
     * apply.
     */
    public static final String HEADING_START = "<h2>";
    public static final String HEADING_END = "</h2>";
    public static final String SUBTITLE_START1 = "<p class='subtitle1'>";
    public static final String SUBTITLE_END1 = "</p>";
    public static final String SUBTITLE_START2 = "<p class='subtitle2'>";
    public static final String SUBTITLE_END2 = "</p>";
    private static final String SUBTITLE_START = "<p class='subtitle'>";
    private static final String SUBTITLE_END = "</p>";
    private static final String SUBPARAGRAPH_START = "<p class='subparagraph'>";
    private static final String SUBPARAGRAPH_END = "</p>";
    private static final String TITLE_START = "<h1>";
    private static final String TITLE_END = "</h1>";
    private static final String SUBPARAFILENAME_START = "<p class='fileName'>";
    private static final String SUBPARAFILENAME_END = "</p>";
    private static final String imgstarttag = "<img style=\"margin:0px !important;padding:0px !important;\" src=\"";
    private static final String imgendtag = "\">";
    private static final String BODY_START_HOMEPAGE =
            "<body><div style='min-height:100%;'>";
    private static final String BODY_START =
            "<body><div style='min-height:100%;'>";
    private static final String DIV_START =
            "<div style='padding-bottom:25px;padding-left:25px;padding-right:25px;padding-top:0px'>";
    private static final String BODY_END = "</div></body>";
    /**
     * These theme colours are static finals, so they are read from the "lighttheme" preference
     * once, when the class is first loaded. A later change to that preference does not reach them
     * while the class stays loaded. The default true selects the light palette.
     */
    private static final String QUOTE_BACKGROUND_COLOR = PrefUtils.getBoolean("lighttheme", true) ? "#e6e6e6" : "#383b3f";
    private static final String QUOTE_LEFT_COLOR = PrefUtils.getBoolean("lighttheme", true) ? "#a6a6a6" : "#686b6f";
    private static final String BUTTON_COLOR = PrefUtils.getBoolean("lighttheme", true) ? "#52A7DF" : "#1A5A81";
    private static final String SUBTITLE_COLOR = PrefUtils.getBoolean("lighttheme", true) ? "#666666" : "#8c8c8c";
    private static final String SUBTITLE_BORDER_COLOR_RED = PrefUtils.getBoolean("lighttheme", true) ? "solid #D21100" : "solid #FFF";
    private static final String SUBTITLE_BORDER_COLOR = PrefUtils.getBoolean("lighttheme", true) ? "solid #ddd" : "solid #303030";
    private static final String HEADING_BORDER_COLOR = PrefUtils.getBoolean("lighttheme", true) ? "solid #ddd" : "solid #dadad7";
    /**
     * Case-insensitive pattern that matches "<img", "</img" or "< img" and everything up to the
     * first ">", newlines included; setHtml uses it to strip images from the body when images are
     * turned off.
     */
    private static final String HTML_IMG_REGEX = "(?i)<[/]?[ ]?img(.|\n)*?>";
    public static final int GROW = 0;
    public static final int SHRINK = 1;
    /**
     * Scale step per pinch move. Starting from 1.0, mScale reaches mMaxScale 2.5 after about 20
     * growing steps. Going down, it takes 7 shrinking steps (1.0 to 0.475), because the bound is
     * checked before each step.
     */
    public static float ZOOM_FACTOR = 0.075f;

    /**
     * Bridge exposed to page scripts under the name returned by its toString.
     */
    private final JavaScriptObject mInjectedJSObject = new JavaScriptObject();
    private EntryViewManager mEntryViewMgr;
    /**
     * After each pinch step, mWidth and mHeight are recomputed as these defaults times mScale, so
     * while the defaults stay 0 the results are 0.
     */
    public int mDefaultWidth = 0;
    public int mDefaultHeight = 0;
    public int mWidth = 100;
    /**
     * The old values keep the size from before the latest pinch step and stay -1 until the first
     * step.
     */
    public int mOldWidth = -1;
    public int mHeight = 100;
    public int mOldHeight = -1;
    public float mScale = 1.0f;
    public float mOldScale = 1.0f;
    public float mMinScale = 0.5f;
    public float mMaxScale = 2.5f;
    /**
     * Because dist_pre starts at -1, the first two-finger move of the first pinch always counts as
     * growing (any distance minus -1 is positive). dist_pre is not reset on ACTION_UP, so a later
     * pinch compares its first move against the last distance of the previous pinch.
     */
    protected static float x1 = 0; // x position of first pointer
    protected static float x1_pre = 0; // previous x position of first pointer
    protected static float y1 = 0; // y position of first pointer
    protected static float y1_pre = 0; // previous y position of first pointer
    protected static float x2 = 0; // x position of second pointer
    protected static float y2 = 0; // y position of second pointer
    protected static float dist_delta = 0; // delta swipe distance
    protected static float dist_curr = -1; // current swipe distance
    protected static float dist_pre = -1; // previous swipe distance
    /**
     * Set by the first two-finger zoom move and cleared only on ACTION_UP; while it is true, touch
     * events are not forwarded to the WebView.
     */
    private boolean mDragging = false;

    /**
     * Each constructor calls init after super, so the settings, bridge and chrome client apply
     * however the view is created.
     */
    public EntryView(Context context) {
        super(context);

        init();
    }
    public EntryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }
    public EntryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }
    /**
     * With images on, if network images were blocked earlier, an empty page is loaded before the
     * block is lifted. With images off, img tags are removed from the body and network images are
     * blocked. The generated page is then loaded with an empty base URL.
     */
    public void setHtml(String title, String body, String deliveredTo,String subTitle,String subSubTitle, String fileNames) {


        boolean displayImages = PrefUtils.getBoolean("display_images", true);

        if (displayImages) {
            if (getSettings().getBlockNetworkImage()) {
                loadData("", TEXT_HTML, "UTF-8");
                getSettings().setBlockNetworkImage(false);
            }
        } else {
            // A null body is skipped here; generateHtmlContent replaces it with "".
            if (body != null)
                body = body.replaceAll(HTML_IMG_REGEX, "");
            getSettings().setBlockNetworkImage(true);
        }

        // generateHtmlContent returns null if building throws, for example when title or (in the
        // detailed layout) deliveredTo is null.
        loadDataWithBaseURL("", generateHtmlContent(title, body, deliveredTo,subTitle,subSubTitle,fileNames), TEXT_HTML, "UTF-8", null);
    }

    private String generateHtmlContent(String title, String body, String deliveredTo, String subTitle, String subSubTitle, String fileNames) {

        String textcolor = "#000000";
        String bgcolor = "#FFF";

        String fontname = "sans-serif-light";

        // "black" gives white text on black, "white" gives the defaults and "sepia" gives brown
        // text on white. Any other value keeps the black-on-white defaults, and the font name is
        // always sans-serif-light.
        if(PrefUtils.getString("colourscheme", "white").equals("black"))
        {
            textcolor = "#ffffff";
            bgcolor = "#000000";
        }
        else if(PrefUtils.getString("colourscheme", "white").equals("white"))
        {
            textcolor = "#000000";
            bgcolor = "#FFF";
        }
        else if(PrefUtils.getString("colourscheme", "white").equals("sepia"))
        {
            textcolor = "#704214";
            bgcolor = "#FFF";
        }

        // Body colours come from the colour scheme, while border, quote and button colours come
        // from the theme constants. The viewport meta tag sizes the page to the device width.
        String styleSheet = "<head><style type='text/css'> body {padding:0 !important;margin-bottom:100px;margin:0 !important;min-height:100%;max-width: 100%;background-color:black; " +
                "font-family: " + fontname + "; color: " + textcolor + "; background-color:"+ bgcolor +";  line-height: 150%}"
                + " table{max-width:100% !important;overflow:scroll;}" + "h3 {font-weight: normal;margin-top:50px; line-height: 130%; "
                + "font-size: 0.8em;border-top:2px " + SUBTITLE_BORDER_COLOR + "; border-bottom:2px " + SUBTITLE_BORDER_COLOR + "} "
                + "h5 {font-weight: normal; line-height: 130%;border-top:2px " + SUBTITLE_BORDER_COLOR + ";} "
                + "h4 {font-weight: normal; font-size: 1.0em;} "
                + "h1, h2 {font-weight: normal;}" + "h1 {font-size:1.3em; padding-bottom:10px;color:" + textcolor + "; border-bottom:2px " + SUBTITLE_BORDER_COLOR_RED +  "} "
                + "h2 {font-size: 1.1em !important; font-weight:normal; padding-top:5px; padding-bottom:5px; border-bottom:0.5px " + HEADING_BORDER_COLOR + "} "
                + "a {color: #0099CC}h1 a {color: inherit; text-decoration: none}" + "img {width:100%;max-width:100% !important;min-height:0% !important;height:auto;margin-bottom:10px;} "
                + "pre {white-space: pre-wrap;} blockquote {border-left: thick solid " + QUOTE_LEFT_COLOR
                + "; background-color:" + QUOTE_BACKGROUND_COLOR +"; margin: 0; padding: 0} " + "p {margin:0 !important;padding:0;"
                + "position:relative;word-wrap:break-word;font-size:1.0em;max-width:100% !important;margin-bottom:10px;} "

                + "p.check {margin:0 auto;padding:0;"
                + "position:relative;word-wrap:break-word;font-size:1.0em;max-width:50% !important;margin-bottom:10px;max-height:200px !important;padding-left:20px;margin-top:10px;} "

                + "p.subtitle {margin-top:0px; padding:0;font-size:0.8em;text-align:ic_edition_list; } "
                + "p.fileName {margin-top:0px; padding:0;font-size:0.9em;text-align:ic_edition_list; } "
                + "p.subtitle1 {font-size: 1.1em !important; font-weight:normal; padding-top:5px; padding-bottom:5px; border-bottom:0.5px " + HEADING_BORDER_COLOR + "} "
                + "p.subtitle2 {font-size: 0.9em !important; font-weight:normal;} "
                + "p.subparagraph {margin-top:0px; padding:0;font-size:0.8em !important;text-align:ic_edition_list; } " + "ul, ol {margin: 0; padding:0} ul li, ol li {margin: 0 0 0.8em 0; padding: 0} div.button-section {margin: 0; text-align: center} iframe {width:100% !important;margin:auto !important;} "
                + ".button-section p {margin:0}" + ".button-section p.marginfix {margin:0}" + ".button-section input, .button-section a {font-family: " + fontname + "; font-size: 100%; color: #FFFFFF; background-color: " + BUTTON_COLOR + "; "
                + "text-decoration: none; border: none;} "
                + "</style>"
        + "<meta name='viewport' content='width=device-width'/></head>";

        StringBuilder sb = new StringBuilder(styleSheet);
        sb.append(BODY_START);

        try{

            // A null body becomes "" so it appends as nothing rather than the text "null".
            if (body == null) {
                body = "";
            }

            if (title.equals("Home")) {
                sb = new StringBuilder(styleSheet);
                sb.append(BODY_START_HOMEPAGE).append(DIV_START).append(body).append(BODY_END);
            }

            // The detailed layout is chosen when both subtitle strings differ from "". null also
            // passes this test, since "".equals(null) is false, and StringBuilder then appends the
            // text "null". Otherwise only the title and body are shown.
            if(!"".equals(subTitle) && !"".equals(subSubTitle))
            {
                sb = new StringBuilder(styleSheet);
                sb.append(BODY_START);
                sb.append(DIV_START);
                sb.append(TITLE_START).append(title).append(TITLE_END);
                // subSubTitle is placed before subTitle in the same paragraph, with no separator
                // between them.
                sb.append(SUBTITLE_START).append(subSubTitle).append(subTitle).append(SUBTITLE_END);
                sb.append(body);

                // File names arrive joined by "<br/>"; each one is shown as a file:// link
                if (fileNames != null && !fileNames.equals("") && !fileNames.equals("<br/>")) {
                    System.out.println("File Name.....jordan" + fileNames);
                    sb.append(SUBTITLE_START1).append("FileName").append(SUBTITLE_END1);
                    String[] fileNameList = fileNames.split("<br/>");
                    for (int i = 0; i < fileNameList.length; i++) {
                        String fileNameActual = fileNameList[i].toString();
                        System.out.println("Each File Name...." + fileNameActual);
                        sb.append(SUBPARAFILENAME_START);
                        sb.append("<a href=\"file://" + TextUtils.htmlEncode(fileNameActual.replaceAll(" ", "_")) + "\">");
                        sb.append(TextUtils.htmlEncode(fileNameActual));
                        sb.append("</a>");
                        sb.append(SUBPARAFILENAME_END);
                    }
                }

                // Adds the "Delivered To" section only when deliveredTo is non-empty; a null value
                // throws here and makes the method return null.
                if (!deliveredTo.equals("")) {
                    sb.append(SUBTITLE_START1).append("Delivered To").append(SUBTITLE_END1);
                    sb.append(SUBPARAGRAPH_START).append(deliveredTo).append(SUBPARAGRAPH_END);
                }


                sb.append(BODY_END);
            } else {
                sb = new StringBuilder(styleSheet);
                sb.append(BODY_START);
                sb.append(DIV_START);
                sb.append(TITLE_START).append(title).append(TITLE_END);
                sb.append(body);
                sb.append(BODY_END);
            }
            // Both branches above rebuild sb from the stylesheet, so the returned page is the one
            // built in the if/else.
            return sb.toString();
        }catch (Exception e)
        {
            e.getMessage();
        }
    return null;
    }


    /**
     * Cancels any pending long press when the gesture ends and always returns true, so this view
     * consumes every touch event, including ones that throw.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked()==MotionEvent.ACTION_UP) {
            cancelLongPress();
        }
        int pointerCount = 0;
        try {
            // while pinch-zooming the WebView does not get the events itself
            if (!mDragging) super.onTouchEvent(event);

            int action = event.getAction();
            // Masking drops the pointer-index bits, so ACTION_POINTER_DOWN and similar actions
            // compare equal whichever finger caused them.
            int actionCode = action & MotionEvent.ACTION_MASK;

            pointerCount = event.getPointerCount();
            final int GROWING = 0;
            final int SHRINKING = 1;
            final int NOCHANGE = 2;
            int growORshrink = NOCHANGE;


            switch (actionCode) {
                case MotionEvent.ACTION_DOWN:
                    x1_pre = event.getX(0);
                    y1_pre = event.getY(0);
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    x1 = event.getX(0);
                    y1 = event.getY(0);
                    // Pinch handling runs only when zoom is supported and the built-in zoom
                    // controls are off, so it does not conflict with WebView's own zoom.
                    if (pointerCount > 1) {

                        if (getSettings().supportZoom() && !getSettings().getBuiltInZoomControls()) {
                            mDragging = true;
                            x2 = event.getX(1);
                            y2 = event.getY(1);
                            // Example: fingers at (100,100) and (400,500) give a distance of 500.
                            dist_curr = (float) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
                            int swipe_dist = (int) Math.sqrt(Math.pow((x2 - x1), 2) + Math.pow((y2 - y1), 2));
                            // Example: a previous distance of 500 and a current one of 520 give
                            // +20, which counts as GROWING; an equal distance gives NOCHANGE and
                            // anything smaller gives SHRINKING. Even a 1-pixel change triggers a
                            // full zoom step.
                            dist_delta = dist_curr - dist_pre;

                            SystemClock.uptimeMillis();

                            if (dist_delta > 0) {
                                growORshrink = GROWING;
                            } else if (dist_curr == dist_pre) {
                                growORshrink = NOCHANGE;
                            } else {
                                growORshrink = SHRINKING;
                            }

                            switch (growORshrink) {
                                case GROWING: {
                                    // Grows only while under mMaxScale; each step adds ZOOM_FACTOR
                                    // to mScale and 2 points to the text zoom, for example 100 to
                                    // 102.
                                    if (mScale < mMaxScale) {
                                        mOldScale = mScale;
                                        mScale += ZOOM_FACTOR;
                                        textBigger(swipe_dist);
                                    }
                                    break;
                                }
                                case SHRINKING: {
                                    if (mScale > mMinScale) {
                                        mOldScale = mScale;
                                        mScale -= ZOOM_FACTOR;
                                        textSmaller(swipe_dist);
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                            // At a scale bound mScale does not move, yet the sizes are still
                            // copied into the old fields and recomputed from the same scale.
                            if (growORshrink != NOCHANGE) {
                                mOldWidth = mWidth;
                                mOldHeight = mHeight;
                                mWidth = Math.round(mDefaultWidth * mScale);
                                mHeight = Math.round(mDefaultHeight * mScale);

                            }
                        }
                        // The positions and distance are saved for the next move even when zoom is
                        // unavailable, so the next delta is measured from this event.
                        x1_pre = x1;
                        y1_pre = y1;
                        dist_pre = dist_curr;
                    } else {
                        x1_pre = event.getX(0);
                        y1_pre = event.getY(0);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Only ACTION_UP clears the drag. Lifting one finger of two
                    // (ACTION_POINTER_UP) leaves forwarding to the WebView off until the last
                    // finger goes up.
                    if (mDragging) {
                        mDragging = false;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        setHorizontalScrollBarEnabled(false);
        getSettings().setUseWideViewPort(false);
        try {
            // Example: a stored "2" gives a text zoom of 140 and "-1" gives 80. A stored "0", or
            // no stored value, keeps the WebView default. A non-numeric value throws
            // NumberFormatException, which is caught and printed.
            int fontsize = Integer.parseInt(PrefUtils.getString("fontsize", "0"));
            if (fontsize != 0) {
                int percentage = fontsize * 20 + 100;
                getSettings().setTextZoom(percentage);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        getSettings().setJavaScriptEnabled(true);
        // The bridge is registered under the name from its toString, "injectedJSObject", so page
        // scripts reach it as window.injectedJSObject.
        addJavascriptInterface(mInjectedJSObject, mInjectedJSObject.toString());

        setWebChromeClient(new WebChromeClient() {

            private View mCustomView;
            private WebChromeClient.CustomViewCallback mCustomViewCallback;

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                // A second full-screen request while a video is already shown is refused by
                // telling its callback that the view is hidden.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                // If the manager supplies a layout, this WebView is hidden and the video view is
                // added to the layout, which is made visible, before the manager is notified. With
                // a null layout nothing changes and the callback is not kept.
                FrameLayout layout = mEntryViewMgr.getVideoLayout();
                if (layout != null) {
                    mCustomView = view;
                    setVisibility(GONE);
                    layout.setVisibility(VISIBLE);
                    layout.addView(view);
                    mCustomViewCallback = callback;
                    mEntryViewMgr.onStartVideoFullScreen();
                }
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (mCustomView == null) {
                    return;
                }
            }
        });

    }

    /**
     * Reads the current text zoom and lowers it by a fixed 2 points, for example 140 to 138. The
     * lower limit comes only from the mScale check in onTouchEvent.
     */
    private void textSmaller(int swipeDistance) {
        try {
            WebSettings webSettings = this.getSettings();
            int textsize = webSettings.getTextZoom();
            textsize = textsize - 2;
            webSettings.setTextZoom(textsize);
        } catch (Exception e) {

        }
    }

    /**
     * Raises the text zoom by a fixed 2 points, for example 140 to 142; the upper limit comes from
     * the mMaxScale check in onTouchEvent.
     */
    private void textBigger(int swipeDistance) {
        try {
            WebSettings webSettings = this.getSettings();
            int textsize = webSettings.getTextZoom();
            textsize = textsize + 2;
            webSettings.setTextZoom(textsize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Host callbacks. getVideoLayout provides the container for full-screen video, the start
     * notice is sent once a video is placed in it, and the three click methods are reached from
     * page scripts through JavaScriptObject.
     */
    public interface EntryViewManager {
        void onEndVideoFullScreen();

        void onStartVideoFullScreen();

        FrameLayout getVideoLayout();

        void onClickEnclosure();

        void onClickFullText();

        void onClickOriginalText();
    }


    private class JavaScriptObject
    {
        @JavascriptInterface
        public void onClickOriginalText()
        {
            EntryView.this.mEntryViewMgr.onClickOriginalText();
        }

        @JavascriptInterface
        public void onClickFullText()
        {
            EntryView.this.mEntryViewMgr.onClickFullText();
        }

        @JavascriptInterface
        public void onClickEnclosure()
        {
            EntryView.this.mEntryViewMgr.onClickEnclosure();
        }

        /**
         * Supplies the name passed to addJavascriptInterface in init. Changing this string changes
         * the name page scripts must use.
         */
        @Override
        @JavascriptInterface
        public String toString()
        {
            return "injectedJSObject";
        }
    }
}
