/*
 * Process-wide holder for one HeaderCallback and one ScrollCallback in static fields. Each setter
 * replaces the previous callback and null clears it. Getters may return null, so callers must
 * check before use. References stay held until they are set to null.
 */
package com.raltetix.modulehome.helper;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

import com.raltetix.modulehome.callback.HeaderCallback;
import com.raltetix.modulehome.callback.ScrollCallback;

public final class UserSession {
   @Nullable
   private static HeaderCallback headerCallback;
   @Nullable
   private static ScrollCallback scrollCallback;
   /**
    * The fields are static, so this instance carries no state of its own.
    */
   @NotNull
   public static final UserSession INSTANCE = new UserSession();

   private UserSession() {
   }

   @Nullable
   public static ScrollCallback getScrollCallback() {
      return scrollCallback;
   }

   @Nullable
   public static HeaderCallback getHeaderCallback() {
      return headerCallback;
   }

   public static void setScrollCallback(@Nullable ScrollCallback scrollCallback) {
      UserSession.scrollCallback = scrollCallback;
   }

   public static void setHeaderCallback(@Nullable HeaderCallback headerCallback) {
      UserSession.headerCallback = headerCallback;
   }
}
