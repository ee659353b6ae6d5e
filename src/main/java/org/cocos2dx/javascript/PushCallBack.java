package org.cocos2dx.javascript;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

public class PushCallBack implements TagAliasCallback {
	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		System.out.println("Push tag send  " + code); 
		// A non-zero code means the tags were not accepted; try sending them again
		if(code != 0){
			// Resends the last stored tags, so each retry also uses up PushManager's shared try
			// count.
			PushManager.setTagsToPushServer(PushManager.userTag, PushManager.languageTag);
		}else{
			PushManager.curTryTime = 0;
		}
		
		
	}

	
}
