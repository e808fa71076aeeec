package com.fenritec.audio.network.data;

import java.util.List;

/**
 * Wraps product entries in the shared data, errorCode and message shape.
 */
public class ProductInfoListResponse extends CommonResponse {
    private List<ProductInfo> data;

    public List<ProductInfo> getData() {
        return data;
    }
}
