package com.zaldaren.social;

/**
 * A user of a social network: id, name and picture, with posting left to the subclass. Users sort
 * by name.
 */
public abstract class SocialUser implements Comparable<SocialUser> {
	private ISocial parent;
	private String uid;
	private String name;
	private String pictureUrl;

	public SocialUser(ISocial parent, String uid, String name) {
		this.parent = parent;
		this.uid = uid;
		this.name = name;
	}

	public abstract void postText(String text);

	public ISocial getParent() {
		return parent;
	}

	public String getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}

	/**
	 * Null until set. displayImage then leaves the stub in place.
	 */
	public String getPictureUrl() {
		return pictureUrl;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	@Override
	public int compareTo(SocialUser another) {
		// Case-sensitive order by String.compareTo. A null name on either side throws
		// NullPointerException.
		return name.compareTo(another.getName());
	}
}
