/*
 * Lists font family names in a RecyclerView and renders each card in its own font, fetched from
 * the Google Play services font provider. Binding shows a spinner, clears the text and sends an
 * asynchronous request. That request uses a handler on a single background thread, created on
 * first use and reused for every request. When the typeface arrives, the card shows a sample line
 * numbered from 1; if the request fails, it shows "Error". Taps are passed to an optional
 * OnTClickLIstner with the card's current typeface and position.
 */
package mp.mp4u.beststatus.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mp.mp4u.beststatus.DashboardActivity;
import mp.mp4u.beststatus.R;
import mp.mp4u.beststatus.listerner.OnTClickLIstner;

public class fontadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Font query strings, one per card; their count is the item count.
     */
    private ArrayList<String> fonts;
    private List<String> packagename;
    private List<String> title;
    private List<String> description;
    public OnTClickLIstner onClickLIstner;
    private List<String> icon;
    int selectedIndex = 0;
    /**
     * Created on the first bind and then shared, so every font request uses the same looper
     * thread.
     */
    private Handler mHandler = null;



    public fontadapter(Context context, ArrayList<String> fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    public void setOnClickLIstner(OnTClickLIstner clickLIstner){
        onClickLIstner = clickLIstner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vv = null;

        vv = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_font, parent, false);
        return new View_Holder_Other(vv);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final View_Holder_Other vvh = (View_Holder_Other) holder;

        // The arguments are the provider authority, its package, the query for this card's font,
        // and the certificate array used to verify the provider.
        FontRequest fontRequest =
                new FontRequest(
                        "com.google.android.gms.fonts",
                        "com.google.android.gms",
                        fonts.get(position),
                        R.array.com_google_android_gms_fonts_certs);

        // The spinner and blank text stay until one of the callbacks below replaces them.
        vvh.progressBar.setVisibility(View.VISIBLE);
        vvh.textView.setText("");
        FontsContractCompat.requestFont(
                context,
                fontRequest,
                new FontsContractCompat.FontRequestCallback() {
                    @Override
                    public void onTypefaceRetrieved(Typeface typeface) {
                        // A card bound to another position since the request keeps its own font.
                        if (vvh.getAdapterPosition() != position)
                            return;
                        vvh.textView.setTypeface(typeface);
                        String text = "This is Font";
                        if(DashboardActivity.lang=="hindi"){
                            text=context.getResources().getString(R.string.hindifont);
                        }
                        // Example: the card at position 0 reads "This is Font 1".
                        vvh.textView.setText(text+" "+(position+1));
                        vvh.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onTypefaceRequestFailed(int reason) {
                        // Same stale-holder check as the success path, so an error from an old
                        // request cannot overwrite a newer card.
                        if (vvh.getAdapterPosition() != position)
                            return;
                        vvh.textView.setText("Error");
                        vvh.progressBar.setVisibility(View.GONE);
                    }

                },
                getHandlerThreadHandler());
    }

    @Override
    public int getItemCount() {
        return fonts == null ? 0 : fonts.size();
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    private Handler getHandlerThreadHandler() {
        // Only the first call starts the thread; later calls return the same Handler.
        if (mHandler == null) {
            HandlerThread handlerThread = new HandlerThread("fonts");
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper());
        }
        return mHandler;
    }

    class View_Holder_Other extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView;
        ProgressBar progressBar;
        RelativeLayout relativeLayout;
        View view;
        View_Holder_Other(View itemView) {
            super(itemView);
            view = itemView;
            textView = itemView.findViewById(R.id.txtTitle);
            relativeLayout = itemView.findViewById(R.id.rlparent);
            progressBar =  itemView.findViewById(R.id.progress);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Without a listener, the tap is only logged. The typeface passed is whatever the
            // TextView holds now, which is not the requested font if the request has not
            // completed.
            if (onClickLIstner != null) {
                Log.d("TAG","Inside "+getAdapterPosition());
                // The last argument is always 0 here.
                onClickLIstner.onClick2(view,textView.getTypeface(),getAdapterPosition(),0);
            }else{
                Log.d("TAG","OnClick NUll at  "+getAdapterPosition());
            }
        }
    }
}
