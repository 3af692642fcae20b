/*
 * Hosts a WebView page named by the "url" extra, gives the page a JavaScript bridge, and sends
 * app-side results back into it by evaluating named page functions. onCreate finds the views,
 * applies settings and listeners, then calls loadPage, which loads the page with an extra Referer
 * header and runs initData to install the bridge, a URL-routing WebViewClient and a title-syncing
 * WebChromeClient. Core events, bus subscriptions and photo-picking callbacks return results
 * either as calls such as liveCheckResult, onShare, onChargeSuccess and getStatus, or through the
 * bridge object. A static flag carries a pending pay redirect across instances so onResume can
 * tell the page when the user comes back. Long-pressing an image offers to save it to the public
 * DCIM folder on a background thread.
 */
package com.jaldavia.mobile_gm.ui.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.CommonAction;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.ui.BaseToolBar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.widget.ButtonItem;
import com.pelridor.xchat_core.auth.AuthEvent;
import com.pelridor.xchat_core.common.CommonEvent;
import com.pelridor.xchat_core.common.ICommonClient;
import com.pelridor.xchat_core.count.IChargeClient;
import com.pelridor.xchat_core.file.IFileCore;
import com.pelridor.xchat_core.file.IFileCoreClient;
import com.pelridor.xchat_core.redpacket.bean.WebViewInfo;
import com.pelridor.xchat_core.share.IShareCoreClient;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.DisplayUtils;
import com.pelridor.xchat_framework.util.util.file.JXFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class CommonWebViewActivity extends TakePhotoActivity {


    private static final String TAG = CommonWebViewActivity.class.getSimpleName();
    /**
     * Static, so its value is shared by every instance and outlives the finish() in
     * shouldOverrideUrlLoading; it is set before a wap-pay redirect and read once in onResume,
     * which clears it.
     */
    private static boolean wxPayReturning;
    /**
     * Simulated load percentage. progressRunnable raises it in steps of 3, and it is never reset,
     * so a reload starts from the value it reached before.
     */
    private int progress;
    private BaseToolBar toolBar;
    private WebView webView;
    private String url;
    private ProgressBar progressBar;
    private Handler handler;
    /**
     * Launch extra "position" plus one; it is handed to the JavaScript bridge in initData.
     */
    private int position;
    private WebChromeClient webChromeClient;
    private SVGAImageView svgaView;
    private WebViewInfo webViewInfo;
    private JSInterface jsInterface;
    /**
     * Schemes the WebView may load itself; handleUrl sends any other scheme to openExternal. The
     * check is an exact, case-sensitive list lookup.
     */
    private List<String> schemeWhitelist;

    {
        webViewInfo = null;
        // A no-argument Handler binds to the Looper of the thread that builds the activity, which
        // is the main thread, so every post through it runs where the WebView may be touched.
        handler = new Handler();
        schemeWhitelist = Arrays.asList("http", "https", "weixin");
    }

    // 模拟加载进度，最多到96
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Starting from 0, 32 ticks of +3 reach 96 after about 320 ms, and then the runnable
            // stops rescheduling. On a reload progress is already 96, so the first tick does
            // nothing.
            if (progress < 96) {
                progress = progress + 3;
                progressBar.setProgress(progress);
                // Reschedules itself every 10 ms; onDestroy removes it from the handler.
                handler.postDelayed(progressRunnable, 10);
            }
        }
    };

    /**
     * 保存方法
     */
    private void saveBitmap(Bitmap bitmap, String bitName) {

        // Writes a quality-100 JPEG into the public DCIM directory. It is reached from saveImage
        // on a worker thread, so toasts and the broadcast are moved to the UI thread.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), bitName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            runOnUiThread(() -> {
                // Asks the media scanner to index the new file so gallery apps list it.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                BellToast.show(getString(R.string.base_save_success));
            });
        } catch (Exception e) {
            runOnUiThread(() -> BellToast.show(getString(R.string.base_save_fail)));
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
            }
        }

    }

    private void openCamera() {
        // The timestamp in the file name keeps each capture apart; parent directories are created
        // first so the capture has a folder to write into.
        File file = JXFileUtils.getFile(this, "picture_" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // The capture result comes back through takeSuccess or takeFail.
        getTakePhoto().onPickFromCapture(imageUri);
    }

    /**
     * Called by the JavaScript bridge through the Runnable built in initData. It replaces the
     * toolbar with a standalone back button that finishes the activity at once and skips web
     * history.
     */
    private void setupBackButton() {
        toolBar.setVisibility(View.GONE);
        View backButton = findViewById(R.id.iv_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(view -> {
            finish();
        });
    }

    private void configureWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8388608 bytes of application cache, stored under the app's private
        // cache directory.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initData() {
        // initData runs on every loadPage, so a refresh posts the progress ticker again, registers
        // the bridge again and replaces both clients.
        handler.post(progressRunnable);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        jsInterface = new JSInterface(webView, this, new Runnable() {
            @Override
            public void run() {
                setupBackButton();
            }
        });
        jsInterface.setPosition(position);
        // Page scripts reach the bridge as the global object androidJsObj.
        webView.addJavascriptInterface(jsInterface, "androidJsObj");
        WebViewClient client = new WebViewClient() {
            //处理 intent 协议及白名单外的链接，返回 true 表示已在外部打开
            private boolean handleUrl(WebView view, String url) {
                //对intent协议做出处理
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    if (uri != null) {
                        if ("intent".equals(uri.getScheme())) {
                            try {
                                Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                                if (intent != null) {
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    intent.setComponent(null);
                                    intent.setSelector(null);
                                    if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                        startActivity(intent);
                                        return true;
                                    }
                                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                    if (!TextUtils.isEmpty(fallbackUrl)) {
                                        if (fallbackUrl.startsWith("market://")) {
                                            openInMarket(CommonWebViewActivity.this, fallbackUrl, false);
                                        } else {
                                            view.loadUrl(fallbackUrl);
                                        }
                                        return true;
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        if (!schemeWhitelist.contains(uri.getScheme())) {
                            openExternal(CommonWebViewActivity.this, url, true);
                            return true;
                        }
                    }
                }
                return false;
            }

            // True when any activity that resolves the intent belongs to package pkg.
            public boolean hasPackage(Context pc, Intent intent, String pkg) {
                List<ResolveInfo> aList = pc.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo ri : aList) {
                    if (ri.activityInfo.packageName.equals(pkg)) {
                        return true;
                    }
                }
                return false;
            }

            public void openInMarket(Context ctx, String uriString, boolean preferMarket) {
                try {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
                    // Its only caller passes preferMarket false, so the store package is pinned
                    // only when that package can handle the URI; otherwise the system picks a
                    // handler.
                    if (preferMarket || hasPackage(ctx, marketIntent, "com.android.vending")) {
                        marketIntent.setPackage("com.android.vending");
                    }
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(marketIntent);
                } catch (Exception e) {
                    try {
                        openExternal(ctx, uriString, true);
                    } catch (Exception ignored) {
                    }
                }
            }

            // Does nothing on a null context or an empty URI, and swallows the error when no
            // activity can handle the view intent.
            public void openExternal(Context ctx, String uriString, boolean requestNewTask) {
                if (ctx != null && !TextUtils.isEmpty(uriString)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
                        if (requestNewTask) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        ctx.startActivity(intent);
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Jumps the bar to 100 and hides it, whatever value the simulated ticker had
                // reached.
                progressBar.setProgress(100);
                progressBar.setVisibility(View.GONE);
                L.info(TAG, "onPageFinished url = " + url);

                try {
                    // WebView returns the script result JSON-encoded, so a string comes back
                    // wrapped in quotes with escaped inner quotes. Every backslash is removed,
                    // then one leading and one trailing quote. Example: "{\"t\":\"a\"}" becomes
                    // {"t":"a"} before Gson parses it. The literal "null", which is what comes
                    // back when shareInfo yields nothing, leaves webViewInfo unchanged, and so
                    // does a parse error.
                    webView.evaluateJavascript("shareInfo()", value -> {
                        L.info(TAG, "onPageFinished webViewInfo = " + webViewInfo);
                        L.info(TAG, "onPageFinished value: " + value);
                        if (!TextUtils.isEmpty(value) && !value.equals("null")) {
                            value = value.replace("\\", "");
                            if (value.indexOf("\"") == 0) {
                                value = value.substring(1);
                            }
                            if (value.lastIndexOf("\"") == (value.length() - 1)) {
                                value = value.substring(0, value.length() - 1);
                            }
                            try {
                                Gson gson = new Gson();
                                webViewInfo = gson.fromJson(value, WebViewInfo.class);
                                L.info(TAG, "onPageFinished webViewInfo = " + webViewInfo);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                L.errorWithThrowable(TAG, "onPageFinished: exception: ", e);
                            }
                        }

                    });
                } catch (Exception exception) {
                    exception.printStackTrace();
                    L.debugFormat(TAG, "onReceiveValue11Exception: ", webViewInfo + "   " + exception.toString());
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CommonWebViewActivity.this);
                builder.setMessage(R.string.notification_error_ssl_cert_invalid);
                builder.setPositiveButton(R.string.continueView, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "shouldOverrideUrlLoading url1=" + url);
                // Wap-pay links are handled before handleUrl. The flag is set, the pay app is
                // launched and this activity finishes. If no app can handle the link, the flag is
                // cleared and the page stays open. Both paths return true, so the WebView never
                // loads the link.
                if (url.startsWith("weixin://wap/pay?")) {
                    wxPayReturning = true;
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                        finish();
                    } catch (ActivityNotFoundException e) {
                        //没有安装微信，留在本页
                        wxPayReturning = false;
                    }
                    return true;
                }

                if (handleUrl(view, url)) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            @TargetApi(21)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A request without a URL leaves url empty, and handleUrl returns false for an
                // empty string.
                String url = "";
                if (request != null && request.getUrl() != null) {
                    url = request.getUrl().toString();
                }
                Log.d(TAG, "shouldOverrideUrlLoading url=" + (request != null ? request.getUrl().toString() : ""));
                if (handleUrl(view, url)) {
                    return true;
                }
                // The base WebViewClient implementation of this overload forwards to the String
                // overload above, so the wap-pay check still runs for links handleUrl lets
                // through.
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
        webView.setWebViewClient(client);
        webChromeClient = new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The toolbar title follows the document title of each page loaded.
                toolBar.setTitle(title);
            }
        };

        webView.setWebChromeClient(webChromeClient);

        // 给默认浏览器设置UA
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "yumengAppAndroid");
    }

    private void initView() {

        webView = findViewById(R.id.webview);

        // Only image hits and image-link hits get the save dialog. getExtra holds the image URL or
        // a data: URI. Returning true consumes the long press; false leaves the WebView's default
        // handling.
        webView.setOnLongClickListener((View v) -> {
            final WebView.HitTestResult htr = webView.getHitTestResult();//获取所点击的内容
            if (htr.getType() == WebView.HitTestResult.IMAGE_TYPE || htr.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {  // 如果是图片类型或者是带有图片链接的类型
                final AlertDialog.Builder builder = new AlertDialog.Builder(CommonWebViewActivity.this);
                final String[] items = {getString(R.string.save_to_local), getString(R.string.cancel)};
                builder.setItems(items, (dialog, which) -> {
                    final String picPath = htr.getExtra();
                    //保存图片
                    switch (which) {
                        /**保存**/
                        case 0:
                            // saveImage may open a network stream, so it runs on a new thread
                            // instead of the main thread.
                            new Thread(() -> saveImage(picPath)).start();
                            break;
                        case 1:
                            dialog.dismiss();
                            break;
                    }
                });
                builder.show();
                return true;

            }
            return false;
        });
        toolBar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progress_bar);
        svgaView = findViewById(R.id.common_svga_view);
    }


    /**
     * Puts the target URL in the "url" extra. No "position" extra is added, so onCreate derives
     * position 1.
     */
    public static void start(Context context, String
            spreadUrl) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", spreadUrl);
        if (context instanceof Application) {
            // Starting an activity from an Application context needs a new task; an Activity
            // context launches into its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void setListener() {

        // The toolbar back button walks web history first and finishes the activity only when
        // there is no earlier page.
        toolBar.setOnBackBtnListener(view -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });
    }

    private void callLiveCheckResult(final int result) {
        L.info(TAG, "onLiveCheckResult webView: " + webView);
        if (webView != null) {
            // Callers pass 1 or 0; the value is placed inside an object literal given to the
            // page's liveCheckResult.
            webView.evaluateJavascript("liveCheckResult({result:" + result + "})", value -> {
            });
        }
    }

    private void callShareResult(final int result) {
        // Posted through handler so evaluateJavascript runs on the main thread, whichever thread
        // delivered the share callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.evaluateJavascript("onShare({result:" + result + "})", value -> {
                    });
                }
            }
        });
    }


    /**
     * The parameter holds whatever the long-pressed hit returned. A data: URI is decoded in place,
     * and anything else is fetched as a URL. A null bitmap from an undecodable stream, or any
     * exception, shows the failure toast.
     */
    public void saveImage(String base64) {
        try {
            //长按网页图片得到的是图片地址，data: 开头的才是 base64 图片
            Bitmap bitmap;
            if (base64.startsWith("data:")) {
                bitmap = decodeBase64Bitmap(base64);
            } else {
                try (InputStream in = new URL(base64).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
            if (bitmap != null) {
                SimpleDateFormat formatter;
                formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                // The name is BELL_ followed by the local time as yyyyMMddHHmmss, so two saves in
                // the same second share a name and the later one overwrites the earlier.
                saveBitmap(bitmap, "BELL_" + formatter.format(new Date()) + ".jpg");
            } else {
                runOnUiThread(() -> BellToast.show(getString(R.string.base_save_fail)));
            }
        } catch (Exception e) {
            runOnUiThread(() -> BellToast.show(getString(R.string.base_save_fail)));
            e.printStackTrace();
        }
    }

    public void showPickDialog() {
        // Picked or captured images are compressed to at most the screen size in pixels and 1024 *
        // 2048 = 2097152 in size before takeSuccess receives them.
        CompressConfig compressConfig = new CompressConfig.Builder()
                .setMaxPixel(DisplayUtils.getScreenSize(this))
                .setMaxSize(1024 * 2048)
                .create();
        getTakePhoto().onEnableCompress(compressConfig, true);
        // The camera option runs openCamera only after the CAMERA permission check; the gallery
        // option needs no check.
        ButtonItem buttonItem = new ButtonItem(getString(R.string.capture_upload), () ->
                checkPermission(CommonWebViewActivity.this::openCamera, R.string.ask_camera, new String[]{Manifest.permission.CAMERA}));
        ButtonItem buttonItemGallary = new ButtonItem(getString(R.string.local_gallery), () ->
                getTakePhoto().onPickFromGallery());
        List<ButtonItem> buttonItems = new ArrayList<>();
        buttonItems.add(buttonItem);
        buttonItems.add(buttonItemGallary);
        getDialogManager().showButtonPopupWithFlag(buttonItems, getString(R.string.cancel), false);
    }

    public void playSvga(String svgaUrl) {

        // The view is hidden when the single loop finishes, and setClearsAfterStop clears the last
        // frame.
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                svgaView.setVisibility(View.GONE);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
        svgaView.setClearsAfterStop(true);
        svgaView.setLoops(1);
        SVGAParser parser = new SVGAParser(this);
        // The view becomes visible only after a successful decode. A malformed URL exception is
        // ignored, and a decode error is only logged.
        try {
            parser.decodeFromURL(new URL(svgaUrl), new SVGAParser.ParseCompletion() {

                @Override
                public void onComplete(@NotNull SVGAVideoEntity mVideoItem) {
                    svgaView.setVisibility(View.VISIBLE);
                    SVGADrawable drawable = new SVGADrawable(mVideoItem);
                    svgaView.setImageDrawable(drawable);
                    svgaView.startAnimation();
                }

                @Override
                public void onError() {
                    L.error(TAG, "drawSvgaEffect onError");
                }
            });
        } catch (Exception e) {
        }
    }

    public Bitmap decodeBase64Bitmap(String base64) {
        //将base64转Bitmap
        String[] base64Array = base64.split(",");
        // Expects "data:<type>;base64,<payload>" and decodes the piece after the first comma;
        // without a comma the index throws, and saveImage catches that.
        String base64String = base64Array[1];
        byte[] decodedBytes = Base64.decode(base64String, Base64.DEFAULT);
        Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        return decodedBitmap;
    }

    public void loadPage(String url) {
        Map<String, String> extraHeaders = new HashMap<String, String>();
        // The Referer header goes only with this loadUrl request.
        extraHeaders.put("Referer", "https://www.cdouyin.com");
        webView.loadUrl(url, extraHeaders);
        // Runs initData after the load request; see the note there on what repeats with each call.
        initData();
    }

    @CoreEvent(coreClientClass = IChargeClient.class)
    public void chargeAction(String actionType) {
        L.info("chargeAction", "sdad");
        try {
            // The page is told to fetch its status through getStatus(); the actionType argument is
            // only received.
            handler.post(() -> webView.evaluateJavascript("getStatus()", value -> {
            }));
        } catch (Exception e) {
        }
    }

    public BaseToolBar getToolBar() {
        return toolBar;
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthResultFailed(AuthEvent.OnAuthResultFailed event) {
        L.info(TAG, "onAuthResultFailed: ");
        callLiveCheckResult(1);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChargeSuccess(CommonEvent.OnChargeSuccess event) {
        // A null check, because the subscription may fire before initView has set webView.
        if (webView != null)
            webView.evaluateJavascript("onChargeSuccess()", value -> {
            });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        L.info(TAG, "onCreate: url = " + url);
        // Example: an extra of 2 gives position 3; a missing extra gives 1.
        position = intent.getIntExtra("position", 0) + 1;
        // initView must come first because configureWebSettings, setListener and loadPage all use
        // the views it finds.
        initView();
        configureWebSettings();
        setListener();
        loadPage(url);
        // Registers for core events and subscriptions; onDestroy unregisters.
        CoreUtils.register(this);
        StorageUtil.init(this, null);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Stops the progress ticker and drops every pending post before the handler reference
            // is cleared.
            handler.removeCallbacks(progressRunnable);
            handler.removeCallbacksAndMessages(null);
            progressRunnable = null;
            handler = null;
        }
        CoreUtils.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceAuthResult(UserEvent.OnFaceAuthResult event) {
        L.info(TAG, "onFaceAuthResult: " + event.isFaceAuthPassed());
        callLiveCheckResult(event.isFaceAuthPassed() ? 1 : 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果返回值是true，则表示屏蔽系统本身的返回键 如果你不想屏蔽返回键，则在return一个super.OnKeyDown(keyCode,
        //event). 如果不拦截返回键就会直接finish()掉, 如果是返回false,其实会调用super.OnKeyDown()
        //那么接下来的效果和我们直接不复写OnKeyDown()方法是一样的，所以在这里根据
        //webView.canGoBack()判断是否还有上一页，有就显示上一页，否则就finish()，推出程序。
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same rule as the toolbar button: go back in web history if possible, otherwise let
            // the default back handling finish the activity.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @CoreEvent(coreClientClass = ICommonClient.class)
    public void onRecieveNeedRefreshWebView() {
        if (!TextUtils.isEmpty(url)) {
            // Reloads the URL from the launch intent, not the page the user has navigated to, and
            // runs initData again.
            loadPage(url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires once after returning from a wap-pay redirect and tells the page through
        // onBack('0'), then clears the flag so later resumes do nothing.
        if (wxPayReturning) {
            wxPayReturning = false;
            webView.evaluateJavascript("onBack('0')", value -> {
            });
        }
    }

    @CoreEvent(coreClientClass = IShareCoreClient.class)
    public void onShareH5(String type) {
        L.info(TAG, "onShareH5: url = " + type);
        // The share type is only logged; the page receives 1 here and 0 from onShareH5Fail.
        callShareResult(1);
    }

    @CoreEvent(coreClientClass = IShareCoreClient.class)
    public void onShareH5Fail() {
        L.info(TAG, "onShareH5Fail: ");
        callShareResult(0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Runs on each start, including the first one, when the page has only just been
            // requested.
            handler.post(() -> webView.evaluateJavascript("onStart()", value -> {
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @CoreEvent(coreClientClass = IFileCoreClient.class)
    public void onUpload(String url) {
        // Dismisses the progress dialog shown in takeSuccess and hands the uploaded URL to the
        // bridge.
        getDialogManager().dismiss();
        if (jsInterface != null)
            jsInterface.sendImageChooserResult(url);
    }

    @CoreEvent(coreClientClass = IFileCoreClient.class)
    public void onUploadFail() {
        toast(getString(R.string.base_upload_fail));
        getDialogManager().dismiss();
        if (jsInterface != null)
            jsInterface.sendImageChooserResult("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayFinish(CommonAction.OnWxPayFinish event) {
        if (jsInterface != null) {
            // Reports code 0 with the order number the bridge stored, plus an empty message.
            jsInterface.sendChargeResponse(0, jsInterface.getOrderNo(), "");
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        toast(msg);
        if (jsInterface != null)
            jsInterface.sendImageChooserResult("");
    }

    @Override
    public void takeSuccess(TResult result) {
        getDialogManager().showProgress(this, getString(R.string.base_wait_latter));
        // Uploads the compressed copy; the result returns through onUpload or onUploadFail.
        CoreManager.getCore(IFileCore.class).upload(new File(result.getImage().getCompressPath()));
    }

}
