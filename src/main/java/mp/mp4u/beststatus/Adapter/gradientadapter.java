/*
 * Shows one card per drawable id in the gradients array inside a RecyclerView, painting each
 * card's inner layout with that drawable as its background. A tap on a card is passed to the
 * registered OnTClickLIstner along with that card's drawable id and position. Until a listener is
 * set, taps are ignored. The item count follows the array length, and is zero when the array is
 * null.
 */
package mp.mp4u.beststatus.Adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mp.mp4u.beststatus.R;
import mp.mp4u.beststatus.listerner.OnTClickLIstner;

public class gradientadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnTClickLIstner onClickLIstner;
    /**
     * Drawable resource ids, one per row; the array index equals the adapter position, and
     * binding, counting and the click handler all read from it.
     */
    public int[] gradients;
    private List<String> packagename;
    private List<String> title;
    private List<String> icon;
    private List<String> description;
    int count = 0;
    Context context;

    public gradientadapter(Context context, int[] gradients) {
        this.context = context;
        this.gradients = gradients;
    }




    /**
     * Holds the views of one inflated card_gradient item; binding changes only linearLayout, and
     * the whole item view receives clicks.
     */
    class View_Holder_Other extends RecyclerView.ViewHolder implements View.OnClickListener {

        ProgressBar progressBar;
        TextView textView;
        RelativeLayout relativeLayout;
        LinearLayout linearLayout;
        View view;
        View_Holder_Other(View view) {
            super(view);

            this.view = view;
            textView = view.findViewById(R.id.txtTitle);
            relativeLayout = view.findViewById(R.id.rlparent);
            linearLayout = view.findViewById(R.id.rlbg);
            progressBar=view.findViewById(R.id.progress);
            // Registering the holder on the root view makes the entire card clickable, not just
            // the title.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onClickLIstner != null) {
                // The position is read at click time, so the id sent matches the row now shown;
                // for example, tapping the third card sends gradients[2] and 2.
                onClickLIstner.onClick(view, gradients[getAdapterPosition()], getAdapterPosition());
            }
        }
    }

    public void setOnClickLIstner(OnTClickLIstner onTClickLIstner) {
        this.onClickLIstner = onTClickLIstner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent is passed only
        // so the layout params resolve.
        return new View_Holder_Other(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.card_gradient,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((View_Holder_Other)holder).linearLayout.setBackgroundResource(gradients[position]);
    }

    private boolean isNetworkConnected() {
        // Uses the application context so that the system service lookup is not tied to the
        // adapter's context.
        return ((ConnectivityManager) this.context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }


    @Override
    public int getItemCount() {
        // A null array yields an empty list instead of a NullPointerException.
        if (gradients==null)
            return 0;
        return gradients.length;

    }
}
