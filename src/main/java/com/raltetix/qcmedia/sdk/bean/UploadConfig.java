/*
 * Data holder for the settings of one upload: a resource type, a key, a resource domain and a
 * token. Each is set and read through its accessor pair, with no checks.
 */
package com.raltetix.qcmedia.sdk.bean;

/**
 * 上传配置
 */
public class UploadConfig {
    /**
     * Zero until set; its values are not interpreted here.
     */
    private int resourceType;
    private String key;
    private String resourceDomain;
    private String token;

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getResourceDomain() {
        return resourceDomain;
    }

    public void setResourceDomain(String resourceDomain) {
        this.resourceDomain = resourceDomain;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
