// Stand-in for the Facebook SDK's error: what a request or dialog answers with when it fails.
package com.facebook.android;

public class FacebookError extends RuntimeException {

	public FacebookError(String message) {
		super(message);
	}
}
