/*
 * Shows category cards in a RecyclerView from two parallel arrays, one of display titles and one
 * of table names, both read at the same position. Tapping a card opens QuotesActivity and passes
 * the title and table read back from the card's own TextViews.
 */
package mp.mp4u.beststatus.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mp.mp4u.beststatus.QuotesActivity;
import mp.mp4u.beststatus.R;

public class catadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * cat decides the item count, so table must be at least as long or binding reads past its end.
     */
    private String[] cat;
    private String[] table;
    private List<String> packagename;
    private List<String> title;
    private List<String> description;
    private List<String> icon;

    int selectedIndex = 0;

    public catadapter(Context context, String[] cat,String table[]) {
        this.context = context;
        this.cat = cat;
        this.table = table;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vv = null;

        vv = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_category, parent, false);
        return new View_Holder_Other(vv);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View_Holder_Other vvh = (View_Holder_Other) holder;
        vvh.textView.setText(cat[position]);
        vvh.textView1.setText(table[position]);
    }

    @Override
    public int getItemCount() {
        // A null cat array gives an empty list instead of an exception.
        return cat == null ? 0 : cat.length;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true whenever the system reports an active network.
        return cm.getActiveNetworkInfo() != null;
    }
    class View_Holder_Other extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView,textView1;

        View_Holder_Other(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.txtTitle);
            textView1 = itemView.findViewById(R.id.txttable);
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, QuotesActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets the activity start even when context is not an
                    // Activity, such as an application context.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The values come from the TextViews, so they match whatever position this
                    // holder was last bound to.
                    i.putExtra("title",textView.getText().toString());
                    i.putExtra("table",textView1.getText().toString());
                    context.startActivity(i);
                }
            });
        }
        @Override
        public void onClick(View view) {

        }
    }
}
