/*
 * Displays the bitmap in DashboardActivity.captureImage. On share, it writes that bitmap through
 * CapturePhotoUtils.insertImage under the base name of DashboardActivity.savefile and sends the
 * returned URI in an image/jpeg chooser. Both static fields must be set before this activity
 * starts, because nothing arrives by intent. A null URI means the write failed: the user sees a
 * toast and no share starts.
 */
package mp.mp4u.beststatus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import mp.mp4u.beststatus.util.CapturePhotoUtils;

/**
 * Shows the image last saved by the editor (DashboardActivity.captureImage, in the file
 * DashboardActivity.savefile) and shares it as an image.
 */
public class PreviewActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Preview");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ((ImageView) findViewById(R.id.imgpreview)).setImageBitmap(DashboardActivity.captureImage);
        findViewById(R.id.btnshare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same name again, so the saved file is rewritten rather than copied.
                String name = DashboardActivity.savefile.getName().replace(".jpg", "");
                String uri = CapturePhotoUtils.insertImage(getContentResolver(), DashboardActivity.captureImage, name, getString(R.string.app_name));
                if (uri == null) {
                    Toast.makeText(PreviewActivity.this, "There was an issue saving the image.", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                // The string from insertImage is parsed back into a Uri; the preview test expects
                // its scheme to be "content".
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
    }
}
