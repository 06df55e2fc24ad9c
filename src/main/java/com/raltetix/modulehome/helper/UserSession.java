package com.raltetix.modulehome.helper;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

import com.raltetix.modulehome.callback.HeaderCallback;
import com.raltetix.modulehome.callback.ScrollCallback;

/**
 * Process-wide holder for two callbacks; both start null and stay null until set.
 */
public final class UserSession {
   @Nullable
   private static HeaderCallback userInfo;
   @Nullable
   private static ScrollCallback settings;
   @NotNull
   public static final UserSession INSTANCE = new UserSession();

   private UserSession() {
   }

   @Nullable
   public static ScrollCallback getSettings() {
      return settings;
   }

   @Nullable
   public static HeaderCallback getUserInfo() {
      return userInfo;
   }

   /**
    * Static storage, so a value set here outlives any single screen until replaced or set to null.
    */
   public static void setSettings(@Nullable ScrollCallback settings) {
      UserSession.settings = settings;
   }

   public static void setUserInfo(@Nullable HeaderCallback userInfo) {
      UserSession.userInfo = userInfo;
   }
}
