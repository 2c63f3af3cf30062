package com.valvoto.tom_gibbsauto.Network_Volley;

import org.json.JSONObject;

/** Receives a server reply; null means the request failed. */
public interface Json_Callback {
    void update_Response(JSONObject jsonObject);
}
