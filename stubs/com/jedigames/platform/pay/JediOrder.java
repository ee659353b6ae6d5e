// Stand-in for the Jedi platform SDK's pay: the order that the game pays.
package com.jedigames.platform.pay;

public class JediOrder {
	public String cpOrderId;
	public String cpProductId;
	public String cpProductName;
	public String cpServerId;
	public String cpServerName;
	public String cpProductDesc;
	public String cpUid;
	public String cpRoleName;
	public int cpPayFee;
}
