/*
 * Holds the database name as one shared constant.
 */
package com.raltetix.request.database;

import org.jetbrains.annotations.NotNull;

public final class DatabaseConfig {
   @NotNull
   public static final String databaseName = "qiancheng_bd";
}
