/*
 * Hosts the media home screen: a themed title bar plus one child fragment chosen by a server page
 * config. onViewCreated reads the back-arrow, title-visibility and title-text arguments. It then
 * applies the cached PageConfig, or fetches the config, caches it and applies it. applyPageConfig
 * stores the theme color, tints the bar and icons, sets up ImmersionBar, configures the ribbon
 * button and adds the child page. onPause destroys the ImmersionBar state and onResume rebuilds it
 * from themeColor, so onResume only themes the bar after applyPageConfig has run.
 */
package com.raltetix.qcmedia.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.raltetix.qcmedia.sdk.bean.PageConfig;
import com.raltetix.qcmedia.sdk.helper.LoginHelper;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.IntentKeys;
import com.raltetix.qcmedia.ui.PageConfigCache;
import com.raltetix.qcmedia.ui.activity.MediaSearchActivity;
import com.raltetix.qcmedia.ui.activity.SettleInActivity;
import com.alibaba.android.arouter.utils.TextUtils;
import com.gyf.immersionbar.ImmersionBar;

import com.raltetix.qcmedia.sdk.ApiFactory;

import com.raltetix.qcmedia.sdk.callback.ApiCallback;

import com.raltetix.qcmedia.sdk.api.HaoApi;

public class QCMediaFragment extends Fragment {

    /**
     * Color string from the page config, parsed with Color.parseColor wherever it is used. It
     * stays null until applyPageConfig runs, and while null onResume does no theming.
     */
    private String themeColor;
    private boolean showBackArrow = false;
    private boolean showTitle = false;
    private boolean pendingFlag;
    private ConstraintLayout titleView;
    private TextView titleText;
    private TextView ribbonView;
    private ImageView searchView;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media_main, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Status-bar styling is released on pause and rebuilt in onResume.
        ImmersionBar.destroy(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the config has arrived the theme color is empty; in that case the first theming
        // is done by applyPageConfig instead.
        if (!TextUtils.isEmpty(themeColor)) {
            if (!showTitle) return;

            View topView = getView().findViewById(R.id.top_view);
            topView.setBackgroundColor(Color.parseColor(themeColor));
            // Contrast rule used for every tinted element: a white theme gets dark gray (#333333)
            // text and icons, and any other color gets white. For example, "#FFFFFF" parses to
            // Color.WHITE and yields gray, while "#E53935" yields white.
            titleText.setTextColor(Color.WHITE == Color.parseColor(themeColor) ? Color.parseColor("#333333") : Color.WHITE);
            ribbonView.setTextColor(Color.WHITE == Color.parseColor(themeColor) ? Color.parseColor("#333333") : Color.WHITE);
            searchView.setColorFilter(Color.WHITE == Color.parseColor(themeColor) ? Color.parseColor("#333333") : Color.WHITE);
            ImmersionBar.with(this)
                    .titleBar(topView)
                    .statusBarDarkFont(Color.WHITE == Color.parseColor(themeColor))
                    .keyboardEnable(false)
                    .init();
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view,
                              @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments Bundle is dereferenced directly, so the fragment must be created with
        // arguments set. Missing keys fall back to the defaults given.
        Bundle arguments = getArguments();
        showBackArrow = arguments.getBoolean("INTENT_SHOW_BACK_ARROWS", false);
        showTitle = arguments.getBoolean("INTENT_SHOW_TITLE", false);
        String title = arguments.getString("INTENT_PAGE_TITLE", "千城号");

        titleView = view.findViewById(R.id.title_view);
        titleText = view.findViewById(R.id.tv_title);
        ribbonView = view.findViewById(R.id.right_ribbon);
        searchView = view.findViewById(R.id.iv_search);
        titleText.setText(title);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(getContext(), MediaSearchActivity.class);
                startActivity(intent);
            }
        });

        // A cached config is applied synchronously. Otherwise it is fetched; on failure nothing
        // happens, leaving the bar unthemed and the container empty.
        if (PageConfigCache.getConfig() != null) {
            applyPageConfig(PageConfigCache.getConfig());
        } else {
            ApiFactory.create(HaoApi.class).getPageConfig(new ApiCallback<PageConfig>() {
                @Override
                public void onFailure(final int errorCode, final String errorMsg) {
                }

                @Override
                public void onSuccess(final PageConfig pageConfig) {
                    // The config is cached before the view check, so a later instance can reuse it
                    // even if this fragment's view is already gone.
                    PageConfigCache.applyConfig(pageConfig);
                    // The response may arrive after the view is destroyed, and applyPageConfig
                    // calls getView().findViewById.
                    if (getView() == null) return;
                    applyPageConfig(pageConfig);
                }
            });
        }
    }

    private void applyPageConfig(PageConfig config) {
        themeColor = config.getThemeColor();

        // With showTitle false only the bar is hidden; the back arrow, ribbon and child page are
        // still configured below.
        if (!showTitle) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            View topView = getView().findViewById(R.id.top_view);
            topView.setBackgroundColor(Color.parseColor(themeColor));
            titleText.setTextColor(Color.WHITE == Color.parseColor(themeColor) ? Color.parseColor("#333333") : Color.WHITE);
            ribbonView.setTextColor(Color.WHITE == Color.parseColor(themeColor) ? Color.parseColor("#333333") : Color.WHITE);
            searchView.setColorFilter(Color.WHITE == Color.parseColor(themeColor) ? Color.parseColor("#333333") : Color.WHITE);
            if (showTitle) {
                ImmersionBar.with(this)
                        .titleBar(topView)
                        .statusBarDarkFont(Color.WHITE == Color.parseColor(themeColor))
                        .keyboardEnable(false)
                        .init();
            }
        }

        if (showBackArrow) {
            ImageView ivBack = getView().findViewById(R.id.iv_back);
            ivBack.setVisibility(View.VISIBLE);
            // The back icon is tinted white unless the theme is white, in which case its default
            // color is kept.
            if (Color.WHITE != Color.parseColor(themeColor)) {
                ivBack.setColorFilter(Color.WHITE);
            }
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    getActivity().finish();
                }
            });
        }

        // This background is set whether or not the title bar is visible.
        titleView.setBackgroundColor(Color.parseColor(config.getThemeColor()));
        if (config.getRibbon().isIsEnabled()) {
            ribbonView.setVisibility(View.VISIBLE);
            ribbonView.setText(config.getRibbon().getName());
            ribbonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Function type 1 opens the settle-in screen, but only if the login check
                    // passes. Any other type opens a web page activity with the configured value
                    // as its link.
                    if (config.getRibbon().getFuncSetting().getType() == 1) {
                        if (LoginHelper.checkLogin(getContext())) {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), SettleInActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent();
                        // The activity is addressed by class name, so it must exist in the app at
                        // run time; no compile-time reference ties this module to it.
                        intent.setClassName(getContext(), "com.raltetix.modulehome.activity.WebViewActivity");
                        intent.putExtra(IntentKeys.EXTRA_LINK, config.getRibbon().getFuncSetting().getValue());
                        intent.putExtra(IntentKeys.EXTRA_LINK_FLAG, true);
                        startActivity(intent);
                    }
                }
            });
        } else {
            ribbonView.setVisibility(View.GONE);
        }

        addPageContent(config.getPageSetting());
    }

    private void addPageContent(PageConfig.PageSettingBean pageSetting) {
        // If the container already holds a child fragment, for example one restored by the
        // fragment manager, nothing is added, so repeated applyPageConfig calls never stack pages.
        if (getChildFragmentManager().findFragmentById(R.id.container) != null) return;
        Fragment subFragment;
        // Page type 1 is a native page: template 1 uses MediaMain1Fragment and any other template
        // uses MediaMain2Fragment. Other page types load a web page.
        if (pageSetting.getType() == 1) {
            if (pageSetting.getTemplateType() == 1) {
                subFragment = new MediaMain1Fragment();
            } else {
                subFragment = new MediaMain2Fragment();
            }
        } else {
            // the link page is the home module's web page fragment
            subFragment = getChildFragmentManager().getFragmentFactory().instantiate(requireContext().getClassLoader(), "com.raltetix.modulehome.fragment.WebViewFragment");
            // The web page receives its URL under EXTRA_LINK.
            Bundle args = new Bundle();
            args.putString(IntentKeys.EXTRA_LINK, pageSetting.getLink());
            subFragment.setArguments(args);
        }
        // Allowing state loss lets the add succeed when it runs from the network callback after
        // the fragment's state was saved.
        getChildFragmentManager().beginTransaction().add(R.id.container, subFragment).commitAllowingStateLoss();
    }
}
