/*
 * Holds app-wide static configuration: ad unit IDs, the chosen ad network, menu titles, texts, and
 * the strings and link for the verification dialog, each with a default. Creating an instance
 * sends an asynchronous Volley GET, and a JSON reply overwrites these statics in its success
 * callback. Until that reply arrives, readers such as MainActivity, SplashScreen and dialog see
 * the defaults. Each reads whatever value is present at the moment it looks.
 */
package com.lantarix.freeflix;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsClass {
    public static String Interstitial = "XXXXXXXXXXXXXXXXXXXXXXXX";
    public static String admBanner = "XXXXXXXXXXXXXXXXXXXXXXXX";
    public static String fb_Interstitial = "IMG_16_9_APP_INSTALL#XXXXXXXXXXXXXXXXXXXXXXXX";
    public static String fb_admBanner = "IMG_16_9_APP_INSTALL#XXXXXXXXXXXXXXXXXXXXXXXX";
    public static String networkToUse = "";
    public static String packageNameReverse = "ppateb.xeno.moc";
    /**
     * mCount is MainActivity's click counter, and nbShowInterstitial is the divisor that decides
     * which clicks show an ad.
     */
    public static int mCount = 1, nbShowInterstitial = 2;
    public static String title1 = "Title1";
    public static String title2 = "Title2";
    public static String title3 = "Title3";
    public static String title4 = "Title4";
    /**
     * These builders are appended to, not replaced. A second successful fetch would join its text
     * onto the first, and readers holding the same builder object see the change.
     */
    public static StringBuilder text1 = new StringBuilder("");
    public static StringBuilder text2 = new StringBuilder("");
    public static StringBuilder text3 = new StringBuilder("");
    public static StringBuilder text4 = new StringBuilder("");
    public static StringBuilder Button = new StringBuilder("");
    public static StringBuilder Dialog = new StringBuilder("");
    public static StringBuilder HeadLine = new StringBuilder("");
    public static String Link = "";
    public static String show_dialoge = "";

    /**
     * Read from the system property config.url when it is set, otherwise from the built-in
     * address.
     */
    private String url = System.getProperty("config.url", "https://config-store.example/1X%D0%92%D0%95%CE%A4.json");
    private RequestQueue mQueue;

    public SettingsClass() {

        // Every new instance sends its own request at once.
        fetchData();
    }

    public void fetchData() {
        System.out.println("fetchData");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    public void onResponse(String response) {

                        try {
                            // An empty body only logs "error" and keeps every current value.
                            if (!response.isEmpty() && response != "") {

                                // getString throws JSONException for a missing key, and the catch
                                // ends the assignments at that key. For example, if "title3" is
                                // absent, networkToUse, the ad IDs, title1 and title2 are updated,
                                // while title3 and everything after it keep their old values.
                                JSONObject obj = new JSONObject(response);
                                networkToUse = obj.getString("ad_network");

                                // A network value other than "google" or "facebook" is still
                                // stored, but it leaves all ad IDs at their defaults. The splash
                                // and menu then load or show no ads.
                                if (networkToUse != "" && !networkToUse.isEmpty()) {
                                    if (networkToUse.equals("google")) {
                                        admBanner = obj.getString("admob_banner_1");
                                        Interstitial = obj.getString("admob_inter_1");
                                    }
                                    else if (networkToUse.equals("facebook")) {
                                        fb_admBanner = obj.getString("facebook_banner_1");
                                        fb_Interstitial = obj.getString("facebook_inter_1");
                                    }
                                }

                                title1 = obj.getString("title1");
                                title2 = obj.getString("title2");
                                title3 = obj.getString("title3");
                                title4 = obj.getString("title4");
                                text1.append(obj.getString("text1"));
                                text2.append(obj.getString("text2"));
                                text3.append(obj.getString("text3"));
                                text4.append(obj.getString("text4"));
                                Button.append(obj.getString("Button"));
                                Dialog.append(obj.getString("Dialog"));
                                HeadLine.append(obj.getString("HeadLine"));
                                Link = obj.getString("Link");
                                show_dialoge = obj.getString("show_dialoge");

                            } else {

                                System.out.println("error");
                            }
                        } catch (JSONException e) {
                            System.out.println("ads error : "+e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("error : " + error.toString());
            }
        }) {
        };
        // Each attempt waits up to 7000 ms, using Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        System.out.println("timeout : "+stringRequest.getTimeoutMs());
        // Sent through the shared queue from AppController. Volley delivers the listeners'
        // callbacks on the main thread.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }
    /**
     * True only for a non-null, non-empty string that is not the literal text "null".
     */
    public boolean checkStringVariable(String x){
        return !(x == null || x.equals("null") || x.length() == 0 || x.isEmpty()) ;
    }
    /**
     * True only for exactly "1". The earlier checks just short-circuit null and empty input.
     */
    public boolean stringToBool(String x){
        return (x != null && !x.equals("null") && x.length() != 0 && !x.isEmpty() && x.equals("1")) ;
    }
}
