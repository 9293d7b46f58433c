package com.dratavan.backend;

import com.google.gson.JsonElement;

import java.util.Map;

/**
 * The endpoints of one part of the app on the backend stand-in, with the state they keep
 * (seeded from seed.json through BackendData).
 */
interface BackendArea {

    /**
     * The data answered to an endpoint ("GET /home/banner"), or null when the endpoint is not this
     * area's. The caller is the logged-in uid, 0 for none.
     */
    JsonElement api(String endpoint, long caller, Map<String, String> params) throws BackendData.ApiError;
}
