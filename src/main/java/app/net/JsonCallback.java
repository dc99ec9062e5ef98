/*
 * Receives a JSON request's outcome: an error with its status code, or the parsed response object.
 */
package app.net;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonCallback {

    void onError(int statusCode, Throwable error);
    
    void onResponse(JSONObject response) throws JSONException;

}
