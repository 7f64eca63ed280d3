/*
 * Shows one row per user in the given list, with a row's position serving as both its index and
 * its id. Each row view is inflated once and reused when the list recycles it, then refilled with
 * the user's name. The row's picture goes to an image loader that puts the stub drawable up at
 * once and sets the downloaded picture later through the social client's handler.
 */
package com.zaldaren.social;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldaren.jokes.R;

import java.util.List;

/**
 * Rows of the friends dialog: each user's picture and name.
 */
public class FriendsAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Kept as given rather than copied, so later changes to the list show only once the list is
	 * told of them.
	 */
	private List<SocialUser> users;
	private ImageLoader imageLoader;

	/**
	 * Pictures are set on the thread of the social client's handler, the one that builds the
	 * dialog.
	 */
	public FriendsAdapter(Context context, AbstaractSocial social, List<SocialUser> users) {
		this.inflater = LayoutInflater.from(context);
		this.users = users;
		this.imageLoader = new ImageLoader(context, social.handler);
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The parent supplies layout params, but the row is not attached (false), because the
			// list adds the row itself.
			convertView = inflater.inflate(R.layout.friends_dialog_item, parent, false);
		}
		SocialUser user = users.get(position);
		((TextView) convertView.findViewById(R.id.text)).setText(user.getName());
		// A null URL leaves the stub in place. The loader records this URL for the view, so a
		// picture still loading for the row's earlier user is dropped once the row is reused.
		imageLoader.displayImage(user.getPictureUrl(), (ImageView) convertView.findViewById(R.id.image));
		return convertView;
	}
}
