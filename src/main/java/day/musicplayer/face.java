/*
 * Wraps a Facebook SDK client for one activity, and reaches resources and preferences through that
 * activity. checkLoginAndPublish reads a stored token from the "FacebookCon" preferences; an empty
 * token starts authorization with LoginListener, and any other token goes to publishFeed, which
 * opens a feed dialog handled by FeedDialogListener. savePref writes keys into the same
 * preferences file, including the "ACCESS_TOKEN" key that checkLoginAndPublish reads. testWallPost
 * and testInvalidRequests each run a chain of requests and report the outcome as one boolean; both
 * do nothing and return false without a valid session.
 */
package day.musicplayer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.facebook.android.Facebook;
import com.facebook.android.Util;

import org.json.JSONObject;

import unnamed.LoginListener;
import unnamed.FeedDialogListener;

public class face {
	
	/**
	 * Writes a single string with commit, which stores it synchronously. Keys written here, such
	 * as "ACCESS_TOKEN", are read back by checkLoginAndPublish from the same file.
	 */
	public static void savePref(face face, Activity a, String key, String value) {
	    SharedPreferences prefs = a.getSharedPreferences("FacebookCon", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = prefs.edit();
	    editor.putString(key, value);
	    editor.commit();
	}
	
	/**
	 * The permission set requested by authorize in checkLoginAndPublish.
	 */
	private static final String[] PERMISSIONS =
            new String[] {"publish_stream", "read_stream", "offline_access"};

    
  
    // Facebook app id
    public Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");




    /**
     * Supplies resources and preferences, and is the activity passed to the dialog and authorize
     * calls.
     */
    public Activity activity;




	public face(Activity a) {
		this.activity=a;
	}




	/**
	 * Posts to the feed, deletes that post, then posts through the old API. Returns true only if
	 * each post answers non-empty and not "false" and the delete answers "true". Any thrown error
	 * gives false. Nothing runs unless facebook.isSessionValid() returns true.
	 */
	public final boolean testWallPost() {
		boolean testPassed = false;

        if (facebook.isSessionValid()) {

                try {
                    Log.d("Tests", "Testing request for 'me'");
                    // parseJson throws on an error response, and the Throwable catch below turns
                    // that into false.
                    JSONObject json = Util.parseJson(
                            facebook.request("me"));
                    
                    if (json.getString("name") != null &&
                            !json.getString("name").equals("")) {
                        // Test posting
                        Log.d("Tests", "Testing graph API wall post");
                        Bundle params = new Bundle();
                        params.putString("message", "hello world");
                        params.putString("description", "test test test");
                        String postResponse = facebook.request("me/feed",
                                params, "POST");
                        Log.d("Tests", "got response: " + postResponse);
                        if (postResponse != null && !postResponse.equals("") 
                            && !postResponse.equals("false")) {
                            // Test post deletion
                            // result of post is {"id" : post_id}
                            Log.d("Tests", "Testing graph API delete");
                            //  remove the surrounding wrapper
                            postResponse = postResponse.replaceAll("\\{\"id\":\"", "");
                            // For a response such as {"id":"123_456"}, the two replacements leave
                            // 123_456, which is then used as the path of the DELETE request.
                            postResponse = postResponse.replaceAll("\"\\}", "");
                            String deleteResponse = facebook.request(
                                    postResponse,
                                    new Bundle(),
                                    "DELETE");
                            // A null delete answer throws here, and the catch returns false.
                            if (deleteResponse.equals("true")) {
                                // Test old API
                                Log.d("Tests", "Testing old API wall post");
                                Bundle wallpostparams = new Bundle();
                                wallpostparams.putString("method", "stream.publish");
                                wallpostparams.putString("attachment",
                                    "{\"name\":\"Name=Title\",\"href\":\"http://www.google.fr/\"," +
                                    "\"caption\":\"Caption\",\"description\":\"Description\",\"media\":" +
                                    "[{\"type\":\"image\",\"src\":\"http://images.example/logo-facebook.jpg\"," +
                                    "\"href\":\"http://developers.facebook.com/\"}],\"properties\":" +
                                    "{\"another link\":{\"text\":\"Facebook homepage\",\"href\":\"http://www.facebook.com\"}}}");
                
                                // The request is sent with "method" in the params, which selects
                                // the old REST method "stream.publish".
                                String response = facebook.request(wallpostparams);
                                Log.d("Tests", "got response: " + response);
                                if (response != null && !response.equals("") &&
                                        !response.equals("false")) {
                                    Log.d("Tests", "Testing wall post delete");
                                    testPassed = true;
                                }
                                
                            }
                        }                                
                    }
                } catch (Throwable e) {
					e.printStackTrace();
				}
        }
        
        return testPassed;
   	}

	/**
	 * Passes only when both requests throw with exactly the expected messages: first "Unknown path
	 * components: /invalid" for the bad path, then "Unknown method" for the bad old-API method. If
	 * the first request does not throw, or either message differs in any way, the result stays
	 * false.
	 */
	public final boolean testInvalidRequests() {
    	boolean testPassed = false;

        // Attempt to read a non-existing path, make sure we get an error
        if (facebook.isSessionValid()) {
            Log.d("Tests", "Testing that request for 'me/invalid' is rejected");
            try {
                // Request the non-existing path /me/invalid
                Util.parseJson(facebook.request("me/invalid"));            
            } catch (Throwable e) {
            	Log.d("Tests", "*" + e.getMessage() + "*");
                if ("Unknown path components: /invalid".equals(e.getMessage())) {
                    Log.d("Tests", "Testing that old API call with invalid method fails");
                    Bundle params = new Bundle();
                    params.putString("method", "something_invalid");
                    try {
                        Util.parseJson(facebook.request(params));
                    } catch (Throwable e2) {
                    	Log.d("Tests", "*" + e2.getMessage() + "*");
                        if ("Unknown method".equals(e2.getMessage())) {
                            Log.d("Tests", "All Authenticated Error Tests Passed");
                            testPassed = true;
                        }
                    }
                }            
            }
        }
         
        return testPassed;
	}
	 private String getResourceString(int id){
			return activity.getResources().getString(id);
		}

    /**
     * Builds the feed dialog fields from string resources and fixed links, and hands the dialog
     * result to FeedDialogListener.
     */
    public final void publishFeed() {
    	
        Bundle params = new Bundle();
        params.putString("caption", getResourceString(R.string.pmusic));
        // The description is the resource text, a space, a newline and then the link.
        params.putString("description", getResourceString(R.string.face)+" \n" +
    			"http://developer.example/goto.php?id=day.musicplayer");
        params.putString("picture","http://developer.example/music.png");
        params.putString("name", getResourceString(R.string.daybrush));
        params.putString("link", "http://developer.example/goto.php?id=day.musicplayer");
        facebook.dialog(activity, "feed", params, new FeedDialogListener(this));
    }
    /**
     * The stored token, possibly "", goes to facebook.setAccessToken before the check. An empty
     * token starts the login flow, and any other goes straight to the feed dialog.
     */
    public final void checkLoginAndPublish(){
    	SharedPreferences prefs = activity.getSharedPreferences("FacebookCon", Context.MODE_PRIVATE);
		String token = prefs.getString("ACCESS_TOKEN", "");
		// Logs only whether a token exists and masks its value.
		Log.i("token", "token" + (token.equals("") ? "" : "***"));
		facebook.setAccessToken(token);
    	if(token.equals("")){
    		Log.i("L", "Login");
    		   facebook.authorize(activity, PERMISSIONS, -1, new LoginListener(this));
    	}else{
    		publishFeed();
    	}
    }
    
}
