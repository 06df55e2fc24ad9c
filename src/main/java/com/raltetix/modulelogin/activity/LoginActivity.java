/*
 * Hosts the login screen: onCreate puts one of two login fragments into the container, chosen by
 * an app config flag, and watches the app-wide user info so the activity closes once a non-null
 * user appears. Results from launched activities are also passed to UMShareAPI, and the window is
 * kept secure while shown.
 */
package com.raltetix.modulelogin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.raltetix.core.base.AppViewModelStore;
import com.raltetix.core.base.BaseMVVMActivity;
import com.raltetix.core.bean.UserInfoBean;
import com.raltetix.core.utils.AppConfig;
import com.raltetix.modulelogin.R;
import com.raltetix.modulelogin.fragment.LoginOnAccountFragment;
import com.raltetix.modulelogin.fragment.LoginOnAuthCodeFragment;
import com.raltetix.modulelogin.viewmodel.LoginViewModel;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMShareAPI;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/user/LoginActivity")
public final class LoginActivity extends BaseMVVMActivity<LoginViewModel> {

  /**
   * A null value leaves the screen open, so only a real user closes it.
   */
  private static final void finishIfLoggedIn(LoginActivity activity, UserInfoBean user) {
    if (user != null) {
      activity.finishIfNotFinishing();
    }
  }

  @Override
  @NotNull
  protected Map<Integer, Object> getBindingVariables() {
    // A fresh empty map, because this layout binds no extra variables.
    return new LinkedHashMap();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_login;
  }

  @Override
  @NotNull
  protected Class<LoginViewModel> getViewModelClass() {
    return LoginViewModel.class;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // This runs after the base handling, so UMShareAPI sees every result the activity receives.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.initView();
    // Close the login screen as soon as user info arrives (the login fragments hand it to the app-wide view model)
    AppViewModelStore.globalViewModel().getUserInfoLiveData().observe(this, user -> finishIfLoggedIn(this, user));
    AppConfig appConfig = AppConfig.INSTANCE;
    if (appConfig.isSmsCaptchaLoginEnabled()) {
      // commitNow runs the replace synchronously, so the fragment is attached before onCreate
      // returns, and replace keeps a single fragment in the container.
      this.getSupportFragmentManager().beginTransaction().replace(R.id.container, new LoginOnAuthCodeFragment()).commitNowAllowingStateLoss();
    } else {
      this.getSupportFragmentManager().beginTransaction().replace(R.id.container, new LoginOnAccountFragment()).commitNowAllowingStateLoss();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // FLAG_SECURE stays set while paused and is set again on resume, so screenshots and recents
    // previews of this screen are blocked.
    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
  }

  @Override
  protected void onResume() {
    super.onResume();
    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
  }

  private synchronized void finishIfNotFinishing() {
        // The check stops repeated LiveData updates from calling finish a second time.
        if (!this.isFinishing()) {
        this.finish();
        }

        }
}
