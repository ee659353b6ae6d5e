/*
 * Starts JPush with a stored context, then sends a user tag and a language tag together as one tag
 * set; PushCallBack resends the saved pair on a non-zero result. initPush must run first, because
 * sending uses the stored context.
 */
package org.cocos2dx.javascript;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import java.util.HashSet;
import java.util.Set;

public class PushManager {
	public static Context host;
	public static final int MAX_TRY_TIME = 5;
	public static int curTryTime = 0;
	public static String userTag;
	public static String languageTag;
	public static void initPush(Context cx){
		host = cx;
		JPushInterface.init(host);
	}
	public static void setTagsToPushServer(String tag,String languageType){
		System.out.println("set tag from js " + tag);
		// Shared by a call and its retries: MAX_TRY_TIME sends at most, then the count starts again.
		curTryTime ++;
		if(curTryTime <= MAX_TRY_TIME){
			userTag = tag;
			languageTag = languageType;
			// If both tags are equal, the set holds only one entry.
			Set<String> s = new HashSet<String>();
			s.add(tag);
			s.add(languageType);
			JPushInterface.setTags(host, s, new PushCallBack());
		}else{
			curTryTime = 0;
		}
	}
	
	
	
}
