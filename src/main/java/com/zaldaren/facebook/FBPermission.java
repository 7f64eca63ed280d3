package com.zaldaren.facebook;

/**
 * Permissions that Facebook sign-in asks for, each with the name the sign-in dialog takes.
 */
public enum FBPermission {
	PUBLISH_STREAM("publish_stream"),
	OFFLINE_ACCESS("offline_access");

	private final String name;

	FBPermission(String name) {
		this.name = name;
	}

	/**
	 * The permission string passed to Facebook.authorize.
	 */
	public String getName() {
		return name;
	}
}
