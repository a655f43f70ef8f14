/*
 * Opens store pages with ACTION_VIEW and market: URIs: a search by publisher, and the details page
 * for the calling activity's own package name.
 */
package mp.mp4u.beststatus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Store links of the drawer: the maker's other apps, and this app's own page for a rating.
 */
public class mp4u {

    public static void moreApplication(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:mp4u")));
    }

    public static void rateApplication(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
