/*
 * Registers a fonts content provider under the package and authority of Google Play services, so
 * the app's font requests find a matching provider. The package is signed with the first
 * certificate that the app's own resources list for that authority. The messages server is then
 * started once per sandbox. start must run before an activity that loads such fonts or asks the
 * server is created.
 */
package mp.mp4u.beststatus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.BindException;

import org.robolectric.Robolectric;

import standin.FontsProvider;
import standin.MessagesServer;

/** The hosts' part: the fonts provider registered as Google Play services, the messages server up. */
public class Hosts {
    /**
     * Static, so within one sandbox the server start is tried only once and later calls skip it.
     */
    private static boolean serverUp;

    public static void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Index 0 is taken. The package's signature is built from it, so a font lookup that
        // compares signatures against this same array accepts the package.
        String cert = context.getResources().getStringArray(R.array.com_google_android_gms_fonts_certs_prod)[0];
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.google.android.gms.fonts";
        provider.packageName = "com.google.android.gms";
        provider.name = FontsProvider.class.getName();
        PackageInfo gms = new PackageInfo();
        gms.packageName = provider.packageName;
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = provider.packageName;
        provider.applicationInfo = gms.applicationInfo;
        gms.signatures = new Signature[]{new Signature(Base64.decode(cert, Base64.DEFAULT))};
        gms.providers = new ProviderInfo[]{provider};
        // The package is installed before the provider is created, so the package manager can
        // resolve the authority to it.
        shadowOf(context.getPackageManager()).installPackage(gms);
        Robolectric.buildContentProvider(FontsProvider.class).create(provider);
        if (!serverUp) {
            try {
                MessagesServer.start(MessagesServer.PORT, new File("stubs/messages.tsv"));
            } catch (BindException alreadyUp) {
                // another sandbox of this run started it
            }
            // Set even when the bind failed, because a taken port means a server is already
            // listening.
            serverUp = true;
        }
    }
}
