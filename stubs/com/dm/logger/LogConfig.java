/*
 * Stand-in for the MdStream feed SDK (com.dm.*), of which the project holds only some sources: 
 * the log format settings, filled through the public fields of its Builder.
 */
package com.dm.logger;

public class LogConfig {
    public final boolean showThreadInfo;
    public final int methodCount;
    public final int methodOffset;
    public final String tag;
    public final LogStrategy logStrategy;

    public LogConfig(Builder builder) {
        showThreadInfo = builder.showThreadInfo;
        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
        tag = builder.tag;
        logStrategy = builder.logStrategy != null ? builder.logStrategy : new DefaultLogStrategy();
    }

    public static class Builder {
        public boolean showThreadInfo = true;
        public int methodCount = 2;
        public int methodOffset = 0;
        public String tag = "Logger";
        public LogStrategy logStrategy;
    }
}
