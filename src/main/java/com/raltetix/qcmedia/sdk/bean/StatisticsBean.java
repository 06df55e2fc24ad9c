/*
 * The result of recordStatistics and recordView; the integral is kept as text.
 */
package com.raltetix.qcmedia.sdk.bean;

/**
 * 文章统计结果: the points the action earned
 */
public class StatisticsBean {
    private String integral;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
