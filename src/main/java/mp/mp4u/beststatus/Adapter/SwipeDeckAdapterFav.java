/*
 * Builds favourite cards for a swipe deck from three lists read at the same position: message
 * texts, source table names and message ids. getView inflates or reuses a cardview_fav layout,
 * trims the message for display, and colors the card from a random entry of an array resource. It
 * also sets handlers that open DetailActivity with that card's id and its own table, or copy the
 * full message. The size of data fixes the card count, so the other two lists need at least as
 * many entries. The position of the last bind is kept for sid().
 */
package mp.mp4u.beststatus.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import mp.mp4u.beststatus.DetailActivity;
import mp.mp4u.beststatus.R;

public class SwipeDeckAdapterFav extends BaseAdapter {

    private List<String> data;
    /**
     * Table name for each card, so cards from different tables can share one deck; getTable reads
     * it by position.
     */
    private List<String> tablename;
    private List<Integer> intdata;

    private Context context;
    /**
     * Reassigned on each bind, so they hold the widgets of the last card rendered.
     */
    TextView textView,textView1;
    private int temp_pos=0;

    public SwipeDeckAdapterFav(List<String> data,List<String> tablename,List<Integer> info, Context context) {
        this.data = data;
        this.tablename = tablename;
        this.intdata = info;
        this.context = context;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Object getsid(int position) {
        return intdata.get(position);
    }

    public String getTable(int position) {
        return tablename.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Context viewContext = parent.getContext();
        // A reused view gets its text, color and all three listeners set again below.
        if(convertView == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(viewContext);
            convertView = layoutInflater.inflate(R.layout.cardview_fav, parent, false);

        }

        textView = convertView.findViewById(R.id.txtquote);
        textView1 = convertView.findViewById(R.id.txtsid);
        temp_pos = position;

        LinearLayout copy = convertView.findViewById(R.id.llcopy);

        LinearLayout dwn = convertView.findViewById(R.id.lldw);

        final Integer sid = (Integer) getsid(position);

        // Each bind draws a new random color, so a card scrolled back into view may show a
        // different color.
        final int color = getMatColor("2000");
        convertView.setBackgroundColor(color);

        String msg = (String) getItem(position);
        // Example: 300 characters shrink to the first 200 plus " ....". This happens before lines
        // are counted.
        if (msg.length() > 200) {
            msg = msg.substring(0, 200) + " ....";
        }

        // More than eight lines keeps only the first seven plus " ...."; exactly eight lines stay
        // whole.
        if (countLines(msg) > 8) {
            msg = cutLines(msg, 6) + " ....";
        }
        textView.setText(msg);
        textView1.setText(sid + " ");

        dwn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(viewContext, DetailActivity.class);
                i.putExtra("sid", sid);
                // Reads the table for this position when the button is tapped, instead of one
                // table shared by the whole deck.
                i.putExtra("tablename", getTable(position));
                viewContext.startActivity(i);
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "BUtton clicked");

                ClipboardManager clipboard = (ClipboardManager) viewContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The full stored message goes to the clipboard, not the trimmed text on screen.
                ClipData clip = ClipData.newPlainText("label", getItem(position)+"");
                clipboard.setPrimaryClip(clip);
                Toast.makeText(viewContext.getApplicationContext(), "Status Copied", Toast.LENGTH_SHORT).show();


            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the card body only logs the layer type and the hardware-layer constant.
                Log.i( "Layer type: ", Integer.toString(view.getLayerType()) );
                Log.i( "Hardware Accel type:", Integer.toString( View.LAYER_TYPE_HARDWARE ));
            }
        });

        return convertView;
    }

    /**
     * Returns the id at the most recently bound position, which need not be the card the user is
     * looking at.
     */
    public int sid(){
        return intdata.get(temp_pos);
    }

    private static int countLines(String str) {
        // Line breaks of any style count. Trailing empty lines are dropped by split and are not
        // counted.
        String[] lines = str.split("\r\n|\r|\n");
        return lines.length;
    }

    /**
     * Keeps indices 0 through ll inclusive, each followed by a newline; with ll = 6 that is seven
     * lines.
     */
    private static String cutLines(String str, int ll) {
        String[] lines = str.split("\r\n|\r|\n");
        String data="";
        for(int i=0;i<=ll;i++) {
            data=data+lines[i]+"\n";
        }
        return data;
    }


    private int getMatColor(String typeColor)
    {
        int returnColor = Color.BLACK;
        // getIdentifier returns 0 when no array named mdcolor_ plus typeColor exists, and the card
        // then stays black.
        int arrayId = context.getApplicationContext().getResources().getIdentifier("mdcolor_" + typeColor, "array", context.getApplicationContext().getPackageName());

        if (arrayId != 0)
        {
            TypedArray colors = context.getApplicationContext().getResources().obtainTypedArray(arrayId);
            // Index runs from 0 to length minus 1 because Math.random() is below 1. The TypedArray
            // is recycled after one read.
            int index = (int) (Math.random() * colors.length());
            returnColor = colors.getColor(index, Color.BLACK);
            colors.recycle();
        }
        return returnColor;
    }

}
