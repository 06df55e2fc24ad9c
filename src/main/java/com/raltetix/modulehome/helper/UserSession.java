package com.raltetix.modulehome.helper;

import annotations.Nullable;
import annotations.NotNull;

import callback.HeaderCallback;
import callback.ScrollCallback;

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
   public final ScrollCallback getSettings() {
      return settings;
   }

   @Nullable
   public final HeaderCallback getUserInfo() {
      return userInfo;
   }

   /**
    * Static storage, so a value set here outlives any single screen until replaced or set to null.
    */
   public final void setSettings(@Nullable ScrollCallback settings) {
      UserSession.settings = settings;
   }

   public final void setUserInfo(@Nullable HeaderCallback userInfo) {
      UserSession.userInfo = userInfo;
   }
}
