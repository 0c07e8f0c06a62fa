package com.fenvoza.melon.sixtyqi.net;

public class ApiResult {
    public int requestCode;
    /** List of NewsBean, or null. */
    public Object data;
    public int loadType;
}
