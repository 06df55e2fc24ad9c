/*
 * Stand-in for the MdStream feed SDK (com.dm.*), of which the project holds only some sources: 
 * the adapter that hands log lines to the strategy of a LogConfig.
 */
package com.dm.logger;

public class AndroidLogAdapter implements LogAdapter {
    private final LogConfig config;

    public AndroidLogAdapter(LogConfig config) {
        this.config = config;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override
    public void log(int priority, String tag, String message) {
        String prefix = config.showThreadInfo ? "[" + Thread.currentThread().getName() + "] " : "";
        config.logStrategy.log(priority, tag != null ? tag : config.tag, prefix + message);
    }
}
