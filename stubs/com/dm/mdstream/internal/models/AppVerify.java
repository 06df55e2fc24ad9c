/*
 * Stand-in for the MdStream feed SDK (com.dm.*), of which the project holds only some sources: 
 * the answer of the app-key check.
 */
package com.dm.mdstream.internal.models;

public class AppVerify {
    public int errCode;
    public String errMsg;
    public String packageName;
}
