/*
 * Stand-in for the MdStream feed SDK (com.dm.*), of which the project holds only some sources: 
 * where a formatted log line goes.
 */
package com.dm.logger;

public interface LogStrategy {
    void log(int priority, String tag, String message);
}
