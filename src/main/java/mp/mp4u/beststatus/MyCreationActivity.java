/*
 * Lists the ".jpg" files in the editor's save folder on external storage, newest first by
 * modification time, each shown as the background of a card in a two-column grid. The list is read
 * once in onCreate, so images saved later appear only when the activity starts again. A tap stores
 * the card's file and a newly decoded bitmap in DashboardActivity's static fields and then opens
 * PreviewActivity, which reads those fields instead of intent extras.
 */
package mp.mp4u.beststatus;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Collections;
import java.util.List;

import mp.mp4u.beststatus.util.CapturePhotoUtils;

/**
 * The images saved by the editor, newest first, in a two-column grid; a tap opens one in
 * PreviewActivity.
 */
public class MyCreationActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Filled completely before the adapter is attached; the adapter reads it by position.
     */
    final List<File> images = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gradient);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My Creations");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // listFiles gives null when the folder does not exist yet.
        File[] files = new File(Environment.getExternalStorageDirectory(), CapturePhotoUtils.folderName).listFiles();
        if (files != null) {
            for (File file : files) {
                // The test is case-sensitive, so "a.JPG" and files of any other type in the folder
                // are left out.
                if (file.getName().endsWith(".jpg")) {
                    images.add(file);
                }
            }
        }
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Putting b before a sorts in descending order, so a file changed now comes before
                // one changed 60 s ago. Long.compare avoids the overflow that subtracting the
                // times could cause.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The holder caches nothing, so each bind looks its views up again.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_gradient, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
                final File file = images.get(position);
                // Every bind decodes the whole file again into a new bitmap.
                holder.itemView.findViewById(R.id.rlbg).setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(file.getPath())));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both static fields are set before the start, because PreviewActivity
                        // reads them when it is created.
                        DashboardActivity.savefile = file;
                        DashboardActivity.captureImage = BitmapFactory.decodeFile(file.getPath());
                        startActivity(new Intent(MyCreationActivity.this, PreviewActivity.class));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
    }
}
