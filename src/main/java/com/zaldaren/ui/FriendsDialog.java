/*
 * Shows the given users in a white list inside a dialog; tapping a row posts the stored text
 * through that row's SocialUser and closes the dialog. The FriendsAdapter gets the same list and
 * social object, so row positions map straight into items.
 */
package com.zaldaren.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zaldaren.jokes.R;
import com.zaldaren.social.AbstaractSocial;
import com.zaldaren.social.FriendsAdapter;
import com.zaldaren.social.SocialUser;

import java.util.List;

public class FriendsDialog extends Dialog{

	private String text;
	private Context context;
	private List<SocialUser> items;
	private AbstaractSocial abstractSocial;
	private static final String FRIENDS_TITLE = "Friends";
	
	public FriendsDialog(Context context, AbstaractSocial aSocial, List<SocialUser> list, String txt) {
		super(context, android.R.style.Theme_Dialog);
		this.context = context;
		this.items = list;
		this.abstractSocial = aSocial;
		this.text = txt;
		init();
	}
	
	private void init(){
		setContentView(R.layout.friends_dialog);
		ListView mainList = (ListView) findViewById(R.id.friendsList);
		FriendsAdapter adapter = new FriendsAdapter(context, abstractSocial, items);
    	mainList.setAdapter(adapter);
    	mainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The position from the list indexes items directly, which holds because the
				// adapter was built over this same list.
				items.get(position).postText(text);
				dismiss();
			}
		});
    	setTitle(FRIENDS_TITLE);
    	mainList.setBackgroundColor(Color.WHITE);
    	mainList.setCacheColorHint(Color.WHITE);
	}

}
