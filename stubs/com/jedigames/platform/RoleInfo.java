// Stand-in for the Jedi platform SDK: the role that the game reports.
package com.jedigames.platform;

public class RoleInfo {
	public String cpServerId;
	public String cpServerName;
	public String cpUid;
	public String cpUserLevel;
	public String cpUserName;
}
