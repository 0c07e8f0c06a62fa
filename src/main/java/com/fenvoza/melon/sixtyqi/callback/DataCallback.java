/*
 * Receives HttpManager results on the main thread, one method for success, one for failure.
 */
package com.fenvoza.melon.sixtyqi.callback;

import com.fenvoza.melon.sixtyqi.net.ApiResult;

public interface DataCallback {
    void onDataLoaded(ApiResult apiResult);

    void onDataFailed(ApiResult apiResult);
}
