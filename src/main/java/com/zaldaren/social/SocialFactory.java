/*
 * Builds social-posting handlers and share dialogs for an Activity. AppIds holds app and consumer
 * credentials through chained setters; the createFacebook and createTwitter overloads unpack it
 * and delegate to the String-based overloads, using DEFAULT_PERMISSION when no permissions are
 * given. Both send methods query the PackageManager for ACTION_SEND text/plain activities, adjust
 * that list, and show it in an AlertDialog. The dialog's click listener either starts the chosen
 * activity with the subject and body as extras, or posts the body through a handler built here.
 */
package com.zaldaren.social;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.zaldaren.facebook.FBPermission;
import com.zaldaren.facebook.FacebookHandler;
import com.zaldaren.twitter.ITwitter;
import com.zaldaren.twitter.IntentTwitterHandler;
import com.zaldaren.twitter.TwitterHandler;
import com.zaldaren.ui.ListAppsAdapter;

import java.util.List;

public abstract class SocialFactory {
    /**
     * Compared with each resolved activity's packageName to find the Facebook share target, so it
     * can be dropped or replaced.
     */
    private static final String PACKAGE_FACEBOOK = "com.facebook.katana";

    /**
     * Every setter returns this, so calls chain. Fields left unset stay null, and sendMessage
     * treats null as that service not being configured.
     */
    public static class AppIds {
        private String facebookID;
        private String twitterConsumerKey;
        private String twitterConsumerSecret;

        public AppIds setFacebookID(String facebookID) {
            this.facebookID = facebookID;
            return this;
        }

        public String getFacebookID() {
            return facebookID;
        }

        public AppIds setTwitterConsumer(String twitterConsumerKey, String twitterConsumerSecret) {
            this.twitterConsumerKey = twitterConsumerKey;
            this.twitterConsumerSecret = twitterConsumerSecret;
            return this;
        }

        public AppIds setTwitterConsumerKey(String key) {
            this.twitterConsumerKey = key;
            return this;
        }

        public String getTwitterConsumerKey() {
            return twitterConsumerKey;
        }

        public AppIds setTwitterConsumerSecret(String secret) {
            this.twitterConsumerSecret = secret;
            return this;
        }

        public String getTwitterConsumerSecret() {
            return twitterConsumerSecret;
        }

    }

    public static AppIds createAppIds() {
        return new AppIds();
    }

    /**
     * The two-argument createFacebook overloads pass this same public array, so changing its
     * elements changes what every later default call passes.
     */
    public static final FBPermission[] DEFAULT_PERMISSION = {FBPermission.PUBLISH_STREAM, FBPermission.OFFLINE_ACCESS};


    public static FacebookHandler createFacebook(String appId, Activity parent, FBPermission... permissions) {
        return new FacebookHandler(appId, parent, permissions);

    }

    /**
     * Only the Facebook ID is read; a null appIds throws NullPointerException here.
     */
    public static FacebookHandler createFacebook(AppIds appIds, Activity parent, FBPermission... permissions) {
        return new FacebookHandler(appIds.getFacebookID(), parent, permissions);

    }

    public static FacebookHandler createFacebook(String appId, Activity parent) {
        return createFacebook(appId, parent, DEFAULT_PERMISSION);

    }

    public static FacebookHandler createFacebook(AppIds appId, Activity parent) {
        return createFacebook(appId, parent, DEFAULT_PERMISSION);

    }


    public static ITwitter createTwitterNoIntenet(AppIds appIds, final Activity parent) {
        return createTwitterNoIntenet(appIds.getTwitterConsumerKey(), appIds.getTwitterConsumerSecret(), parent);

    }

    public static ITwitter createTwitter(AppIds appIds, final Activity parent) {
        return createTwitter(appIds.getTwitterConsumerKey(), appIds.getTwitterConsumerSecret(), parent);
    }

    /**
     * If IntentTwitterHandler.existActivity succeeds for parent, the consumer key and secret are
     * ignored. They only matter for the TwitterHandler fallback.
     */
    public static ITwitter createTwitter(String consumerKey, String consumerSecret, final Activity parent) {
        if (IntentTwitterHandler.existActivity(parent)) {
            return new IntentTwitterHandler(parent);
        } else {
            return createTwitterNoIntenet(consumerKey, consumerSecret, parent);
        }
    }

    public static ITwitter createTwitterNoIntenet(String consumerKey, String consumerSecret, final Activity parent) {
        return new TwitterHandler(consumerKey, consumerSecret, parent);
    }


    /**
     * Only the first entry in the Facebook package is removed, because the loop breaks as soon as
     * it finds one.
     */
    public static void sendMessageNoFacebook(final Activity activity, final String subject, final String body) {
        final Intent e = new Intent(Intent.ACTION_SEND);
        e.setType("text/plain");
        // The list is final so the anonymous listener can index this same list by the dialog
        // position.
        final List<ResolveInfo> apps = activity.getPackageManager().queryIntentActivities(e, PackageManager.MATCH_DEFAULT_ONLY);
        ResolveInfo facebook = null;
        for (ResolveInfo resolveInfo : apps) {
            if (PACKAGE_FACEBOOK.equals(resolveInfo.activityInfo.packageName)) {
                facebook = resolveInfo;
                break;
            }
        }
        if (facebook != null) {
            apps.remove(facebook);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getText(R.string.label_social_send_message));
        // One Intent is shared by all clicks. setClassName overwrites its target each time, making
        // it explicit for the chosen activity.
        final Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, body);
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        builder.setAdapter(new ListAppsAdapter(activity, activity.getPackageManager(), apps),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        i.setClassName(apps.get(which).activityInfo.packageName,
                                apps.get(which).activityInfo.name);
                        activity.startActivity(i);
                    }
                });
        builder.create().show();
    }

    /**
     * A configured service is posted through its own handler rather than its share activity.
     * Example: with a Facebook ID set and the package installed, the entry stays, but a click
     * calls createFacebook(...).postText(body). With the ID null, the entry is removed.
     */
    public static void sendMessage(final Activity activity, final String subject, final String body, final AppIds appIds) {
        final Intent e = new Intent(Intent.ACTION_SEND);
        e.setType("text/plain");
        final List<ResolveInfo> apps = activity.getPackageManager().queryIntentActivities(e, PackageManager.MATCH_DEFAULT_ONLY);
        ResolveInfo facebook = null;

        boolean existTwitter = false;
        // There is no break, because the scan must also detect PostActivity. If several entries
        // share the Facebook package, facebook ends up as the last of them.
        for (ResolveInfo resolveInfo : apps) {
            if (PACKAGE_FACEBOOK.equals(resolveInfo.activityInfo.packageName)) {
                facebook = resolveInfo;
            }
            if ("com.twitter.android.PostActivity".equals(resolveInfo.activityInfo.name)) {
                existTwitter = true;
            }
        }
        if (appIds.getFacebookID() == null) {
            if (facebook != null) {
                apps.remove(facebook);
                facebook = null;
            }
        } else {
            if (facebook == null) {
                // Placeholder entry without an activity; handled by the click listener below
                facebook = new ResolveInfo();
                facebook.activityInfo = null;
                facebook.icon = R.drawable.facebook_icon_big;
                facebook.labelRes = R.string.label_facebook;
                apps.add(facebook);

            }
        }
        // The final copies let the listener compare entries by reference, so only these exact
        // objects are routed to the handlers.
        final ResolveInfo facebookInfo = facebook;

        ResolveInfo twitter = null;
        // The Twitter entry is added only when PostActivity is not installed and both consumer
        // values are set. An installed PostActivity is instead started like any other share
        // target.
        if (!existTwitter && appIds.getTwitterConsumerKey() != null && appIds.getTwitterConsumerSecret() != null) {
            twitter = new ResolveInfo();
            twitter.activityInfo = null;
            twitter.icon = R.drawable.twitter_icon_big;
            twitter.labelRes = R.string.label_twitter;
            apps.add(twitter);

        }
        final ResolveInfo twitterEntry = twitter;


        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getText(R.string.label_social_send_message));
        final Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, body);
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        builder.setAdapter(new ListAppsAdapter(activity, activity.getPackageManager(), apps),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ResolveInfo info = apps.get(which);
                        // The reference checks must come before the else branch, because the
                        // placeholders have null activityInfo and would throw there.
                        if (info == facebookInfo) {
                            createFacebook(appIds.getFacebookID(), activity).postText(body);
                        } else if (info == twitterEntry) {
                            // createTwitter repeats the existActivity check, so the handler type
                            // is decided at click time.
                            createTwitter(appIds.getTwitterConsumerKey(), appIds.getTwitterConsumerSecret(), activity).postText(body);
                        } else {
                            i.setClassName(info.activityInfo.packageName,
                                    info.activityInfo.name);
                            activity.startActivity(i);
                        }
                    }
                });
        builder.create().show();
    }
}
