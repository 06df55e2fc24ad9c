/*
 * Shows a text article's detail page. initViews finds the header views and sets up a WebView, then
 * onArticleLoaded fills the header, loads the article HTML into the WebView and builds the comment
 * list. After the page finishes loading, an injected script routes clicks on unlinked images to
 * the JsImageInterface bridge, which opens an image browser over URLs parsed from the same HTML.
 * When the page asks for a full-screen view, that view is moved into a black container on the
 * window's decor view in landscape, and the move is undone in reverse order. Audio state reaches
 * observers through isPlaying, which is fed by the player listener registered between onResume and
 * onPause and by the floating broadcast window, while share pushes the article's plain text into
 * that window.
 */
package com.raltetix.qcmedia.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.raltetix.common.widget.AudioPlayerManager;
import com.raltetix.common.widget.FloatBroadcastWindow;
import com.raltetix.core.commonutils.ToastUtils;
import com.raltetix.core.dialog.ImageBrowserPopup;
import com.raltetix.core.utils.HtmlUtils;
import com.raltetix.core.utils.WebViewLinkHandler;
import com.raltetix.core.widget.webview.JsBridge;
import com.raltetix.qcmedia.sdk.bean.ArticleDetail;
import com.raltetix.qcmedia.sdk.helper.LoginHelper;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.activity.CommentsActivity;
import com.raltetix.qcmedia.ui.adapter.CommentsAdapter;
import com.raltetix.qcmedia.ui.base.BaseNewDetailFragment;
import com.raltetix.core.widget.RoundImageView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import com.raltetix.common.widget.MediaPlayerListener;
import com.raltetix.common.widget.PlayStateListener;

import java.util.Arrays;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**详情页-文章信息页
 */
public class DetailTextFragment extends BaseNewDetailFragment {
    /**
     * Assigned in initViews; onScaleChanged and onDestroy use it, so they rely on initViews having
     * run first.
     */
    private WebView webView = null;

    /**
     * Non-null only while a page view is shown full screen; enterFullScreen and exitFullScreen
     * treat it as the full-screen flag.
     */
    private FrameLayout fullScreenContainer = null;
    /**
     * Set and cleared together with fullScreenContainer, so exitFullScreen can tell the WebView
     * its custom view was hidden.
     */
    private IX5WebChromeClient.CustomViewCallback customViewCallback = null;

    private TextView titleView;
    private LinearLayout topConfigLayout;
    private ImageView topIconView;
    private TextView topNameView;
    private TextView pushTimeView;
    private RoundImageView haoHeadView;
    private TextView haoNameView;
    private TextView chargeEditorView;
    private TextView moreCommentsView;
    private ConstraintLayout haoParent;
    private TextView readCountView;
    /**
     * Filled in onArticleLoaded from the article HTML; the image browser pages through these URLs.
     */
    private String[] imageUrls;
    private ArticleDetail article;

    /**
     * Trimmed plain text of the article; share does nothing while this is null or empty.
     */
    private String textContent;
    /**
     * Obtained in onViewCreated; share and visibilityListener connect it to this page.
     */
    private FloatBroadcastWindow actionBar;

    /**
     * Registered under the name "JSInterface" in initViews, and called from the script injected
     * after page load.
     */
    public class JsImageInterface extends JsBridge {
        public JsImageInterface(Activity activity, WebView webView) {
            super(activity, webView);
        }

        @JavascriptInterface
        public void openImage(String url) {
            // Opens the browser on every parsed article image, starting at the clicked image's
            // src.
            new ImageBrowserPopup.ImageBrowserPopupBuilder(getChildFragmentManager()).addImageUrls(Arrays.asList(imageUrls)).setInitialUrl(url).build().showPopup();
        }

    }

    /**
     * Needs a loaded article; the hao id is passed only when hao info exists.
     * Does nothing before load or when checkLogin returns false.
     */
    private void onCommentsClick() {
        if (article != null && LoginHelper.checkLogin(getContext())) {
            Intent intent = new Intent();
            intent.setClass(getContext(), CommentsActivity.class);
            // These are the same article and column ids that onArticleLoaded passes to
            // CommentsAdapter.
            intent.putExtra(CommentsActivity.KEY_ARTICLE_ID, article.getId());
            intent.putExtra(CommentsActivity.KEY_COLUMN_ID, article.getColumnId());
            if (article.getHaoInfo() != null) {
                intent.putExtra(CommentsActivity.KEY_HAO_ID, article.getHaoInfo().getId());
            }
            startActivity(intent);
        }
    }

    /**
     * Undoes enterFullScreen: restores portrait, detaches the container, then notifies the
     * callback; without a container it does nothing, so a repeated hide is ignored.
     */
    private void exitFullScreen() {
        if (fullScreenContainer == null) {
            return;
        }
        // This is the same decor view that enterFullScreen added the container to.
        ViewGroup parent = (FrameLayout) getActivity().getWindow().getDecorView();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        fullScreenContainer.removeAllViews();
        parent.removeView(fullScreenContainer);
        fullScreenContainer = null;
        // The WebView is told only after the view has been removed, and the callback is cleared so
        // the next enterFullScreen starts fresh.
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
    }

    private void enterFullScreen(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // Only one full-screen view exists at a time; a second request is refused at once through
        // its own callback.
        if (fullScreenContainer != null) {
            callback.onCustomViewHidden();
            return;
        }
        fullScreenContainer = new FrameLayout(requireContext());
        // Any area the page's view leaves uncovered shows as black.
        fullScreenContainer.setBackgroundColor(Color.BLACK);
        customViewCallback = callback;
        fullScreenContainer.addView(view);
        ViewGroup parent = (FrameLayout)getActivity().getWindow().getDecorView();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Because the container sits on the decor view, it covers the whole activity, not only
        // this fragment.
        parent.addView(fullScreenContainer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qc_fragment_detail_text;
    }

    @Override
    public void initViews(View rootView) {
        haoParent = rootView.findViewById(R.id.cl_hao_parent);
        titleView = rootView.findViewById(R.id.tv_title);
        topConfigLayout = rootView.findViewById(R.id.ll_top_config);
        topIconView = rootView.findViewById(R.id.iv_top_icon);
        topNameView = rootView.findViewById(R.id.tv_top_name);
        pushTimeView = rootView.findViewById(R.id.tv_push_time);
        haoNameView = rootView.findViewById(R.id.tv_hao_name);
        haoHeadView = rootView.findViewById(R.id.iv_hao_head);
        chargeEditorView = rootView.findViewById(R.id.tv_chargeEditor);
        moreCommentsView = rootView.findViewById(R.id.tv_more_comments);
        readCountView = rootView.findViewById(R.id.tv_read_count);

        moreCommentsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommentsClick();
            }
        });


        webView = (WebView) rootView.findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        // Caching is off, so each load fetches fresh content; network images stay blocked until
        // onPageFinished lifts the block.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // Wide viewport with overview mode fits the page width to the screen, and zoom is turned
        // off.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // JavaScript is needed for the injected image-click script and the JSInterface bridge.
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(true);
        webView.setNestedScrollingEnabled(false);
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebViewLinkHandler webViewHandler = WebViewLinkHandler.INSTANCE;
                Context context = requireContext();
                // WebViewLinkHandler's return value decides whether the long press is consumed.
                return webViewHandler.handleImageLongClick(context,webView.getHitTestResult());
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Lifts the image block set in initViews once the HTML is loaded, and turns
                // automatic image loading on if it was off.
                view.getSettings().setBlockNetworkImage(false);
                if (!view.getSettings().getLoadsImagesAutomatically()) {
                    view.getSettings().setLoadsImagesAutomatically(true);
                }
                // Injection waits for page finish because the img elements must exist before the
                // handlers can attach.
                injectImageClickScript();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WebViewLinkHandler gets first chance at a URL; any other URL starting with
                // "http" (https too) opens in the routed WebViewActivity instead of here; empty
                // and other URLs fall to default handling.
                if (!TextUtils.isEmpty(url)) {
                    if (WebViewLinkHandler.INSTANCE.handleUrlClick(requireContext(),url)){
                        return true;
                    }
                 else if(url.startsWith("http"))
                    {
                        ARouter.getInstance().build("/home/WebViewActivity").withString("INTENT_PAGE_URL", url).navigation();
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Gives each img an onclick that calls JSInterface.openImage with its src, unless its
            // parent is an A element with a non-empty href, so images inside real links keep their
            // link behaviour.
            private void injectImageClickScript() {
                webView.loadUrl(
                        "javascript:(function(){" +
                                "var objs = document.getElementsByTagName(\"img\");  " +
                                "for(var i=0;i<objs.length;i++) {     var obj = objs[i];     if (obj.parentNode.tagName != \"A\" || (obj.parentNode.tagName == \"A\" && obj.parentNode.href == \"\")) {         obj.onclick=function() {             window.JSInterface.openImage(this.src);           }       } }" +
                                "})()");
            }
        });
        // Passes the page's full-screen show and hide events, such as from a video, to
        // enterFullScreen and exitFullScreen.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                exitFullScreen();
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                enterFullScreen(view, callback);
            }
        });
        // The name "JSInterface" must match window.JSInterface in the injected script.
        webView.addJavascriptInterface(new JsImageInterface(getActivity(), webView), "JSInterface");

        // A missing argument defaults to 1.0, which means unscaled; every view onScaleChanged
        // touches is assigned above this call.
        onScaleChanged(getArguments().getFloat("KEY_CACHE_DETAIL_CONTENT_SIZE", 1.0f));
    }

    @Override
    public void onScaleChanged(float percent) {
        WebSettings settings = webView.getSettings();
        settings.setTextZoom((int) (100 * percent));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22 * percent);
        haoNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * percent);
        pushTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12 * percent);
        ViewGroup.LayoutParams params = haoHeadView.getLayoutParams();
        params.width = (int) (getResources().getDimension(R.dimen.dp_32) * percent);
        params.height = (int) (getResources().getDimension(R.dimen.dp_32) * percent);
        haoHeadView.setLayoutParams(params);
    }

    @Override
    public void onArticleLoaded(ArticleDetail articleDetail) {
        // onCommentsClick does nothing until this is set.
        article = articleDetail;
        titleView.setText(articleDetail.getTitle());
        // The top banner shows only when the config exists and is enabled; otherwise it is hidden.
        if (articleDetail.getTopConfig() != null && articleDetail.getTopConfig().isEnabled()) {
            topConfigLayout.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(articleDetail.getTopConfig().getTopIcon())
                    .apply(ImageLoader.circlePlaceholderOptions())
                    .centerCrop().into(topIconView);
            topNameView.setText(articleDetail.getTopConfig().getTopText());
        } else {
            topConfigLayout.setVisibility(View.GONE);
        }
        pushTimeView.setText(articleDetail.getPublishTime());
        // Without hao info, the name and avatar keep their layout defaults, and the click handler
        // below returns early.
        if (articleDetail.getHaoInfo() != null) {
            haoNameView.setText(articleDetail.getHaoInfo().getName());
            Glide.with(getContext())
                    .load(articleDetail.getHaoInfo().getIcon())
                    .apply(ImageLoader.circlePlaceholderOptions())
                    .centerCrop().into(haoHeadView);

        }
        if (articleDetail.isShowReadCount()) {
            readCountView.setVisibility(View.VISIBLE);
            readCountView.setText("阅读量:" + articleDetail.getReadCount());
        } else {
            readCountView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(articleDetail.getChargeEditor())) {
            chargeEditorView.setVisibility(View.GONE);
        } else {
            chargeEditorView.setVisibility(View.VISIBLE);
            chargeEditorView.setText("责任编辑：" + articleDetail.getChargeEditor());
        }

        if (articleDetail.getTextArticleDetail() != null) {
            // The plain text feeds share, the HTML is loaded with a null base URL, and imageUrls
            // is parsed from the same HTML string.
            textContent = articleDetail.getTextArticleDetail().getTextContent().trim();
            webView.loadDataWithBaseURL(null, articleDetail.getTextArticleDetail().getContent(), "text/html; charset=utf-8", "UTF-8", null);
            imageUrls = HtmlUtils.getImageUrls(articleDetail.getTextArticleDetail().getContent());
        }
        // The list is built only when comments exist; the adapter gets hao id 0 when there is no
        // hao info.
        if (articleDetail.getComments().size() > 0) {
            RecyclerView recyclerView = getView().findViewById(R.id.rv_comments);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            CommentsAdapter commentsAdapter = new CommentsAdapter(getContext(), articleDetail.getId(), articleDetail.getColumnId(),
                    articleDetail.getHaoInfo() == null ? 0 : articleDetail.getHaoInfo().getId());
            recyclerView.setAdapter(commentsAdapter);
            commentsAdapter.updateComments(articleDetail.getComments(), false);
        }
        // The comments block is hidden when commenting is disabled or there are no comments;
        // otherwise it keeps its layout visibility.
        if (!articleDetail.isIsEnabledComment() || articleDetail.getComments().isEmpty()) {
            (getView().findViewById(R.id.ll_comments)).setVisibility(View.GONE);
        }
        // Set again on each load, and captures this load's articleDetail.
        haoParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (articleDetail.getHaoInfo() == null) {
                    return;
                }
                ARouter.getInstance().build("/hao/HaoMainActivity")
                        .withInt("INTENT_ID", articleDetail.getHaoInfo().getId())
                        .navigation(requireContext());
            }
        });
    }

    /**
     * Mirrors the floating window's show and hide state into isPlaying.
     */
    private PlayStateListener visibilityListener = new PlayStateListener() {
        @Override
        public void onStateChanged(boolean isShow) {
            isPlaying.setValue(isShow);
        }
    };

    public void share() {
        // Needs actionBar from onViewCreated and a loaded non-empty text; the text is set before
        // playback is toggled and the window is shown.
        if (actionBar != null && !TextUtils.isEmpty(textContent)) {
            actionBar.withText(textContent);
            actionBar.togglePlay();
            actionBar.show();
        }
    }

    /**
     * Public for observers: true when audio is prepared or the window shows, false when audio
     * completes or the window hides.
     */
    public MutableLiveData<Boolean> isPlaying = new MutableLiveData<>();
    /**
     * Registered in onResume and removed in onPause, so player events while paused don't reach
     * isPlaying.
     */
    private MediaPlayerListener mediaPlayerListener = new MediaPlayerListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            isPlaying.setValue(true);
        }

        @Override
        public void onSeekComplete(IMediaPlayer mp) {

        }

        @Override
        public void onCompletion(IMediaPlayer mp) {
            isPlaying.setValue(false);
        }

        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            ToastUtils.showToast(requireActivity(), "音频播放错误，请检查链接！");
            return false;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The article content is replaced by an empty page and history is cleared before the
        // WebView is destroyed.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();
        webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioPlayerManager.getInstance().unRegisterMediaPlayerListener(mediaPlayerListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        AudioPlayerManager.getInstance().registerMediaPlayerListener(mediaPlayerListener);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set up once the view exists; visibilityListener forwards the window's state into
        // isPlaying.
        actionBar = FloatBroadcastWindow.getInstanceFromActivity(requireActivity()).setStateListener(visibilityListener);
    }
}
