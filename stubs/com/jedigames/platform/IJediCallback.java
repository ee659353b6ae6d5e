// Stand-in for the Jedi platform SDK: the sign-in's answer.
package com.jedigames.platform;

public interface IJediCallback {
	void callback(int result, String uid, String token);
}
