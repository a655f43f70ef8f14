/*
 * Feeds a card deck from three inputs: message texts, their numeric ids in a parallel list, and
 * one table name shared by every card. getView inflates or reuses a swipecardview card, shortens
 * the text for display, and paints it with a random color from an array resource. It also wires
 * buttons that open DetailActivity for the card's id and table, or copy the full text to the
 * clipboard. Both lists are read at the same position, so intdata needs an entry for every index
 * below data.size(). getView also records the last bound position, which sid() reads back.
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

public class SwipeDeckAdapter extends BaseAdapter {

    /**
     * Message texts; their count is the card count, and getItem and getmsg both read from here.
     */
    private List<String> data;
    private List<Integer> intdata;

    private Context context;
    public String tablename;
    /**
     * Overwritten on every getView call, so they point at the widgets of whichever card was bound
     * last, not at a particular card.
     */
    TextView textView,textView1;
    /**
     * Position most recently passed to getView; it stays 0 until the first card is bound.
     */
    private int temp_pos=0;

    public SwipeDeckAdapter(List<String> data,String tablename,List<Integer> info, Context context) {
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

    /**
     * Returns the id at the same index as the message; getView casts it to Integer.
     */
    public Object getsid(int position) {
        return intdata.get(position);
    }

    public Object getmsg(int position) {
        return data.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Context viewContext = parent.getContext();
        // A reused card keeps its old text, color and listeners until the steps below replace
        // them, so every bind sets all of them again.
        if(convertView == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(viewContext);
            convertView = layoutInflater.inflate(R.layout.swipecardview, parent, false);

        }

        textView = convertView.findViewById(R.id.txtquote);
        textView1 = convertView.findViewById(R.id.txtsid);
        temp_pos = position;

        LinearLayout copy = convertView.findViewById(R.id.llcopy);

        LinearLayout dwn = convertView.findViewById(R.id.lldw);

        final Integer sid = (Integer) getsid(position);

        // A fresh random color is drawn on every bind, so a card that is rebound may change color.
        final int color = getMatColor("2000");
        convertView.setBackgroundColor(color);

        String msg = (String) getItem(position);
        // Example: a 250-character message becomes its first 200 characters plus " ....". This cut
        // runs before the line check, so lines are counted on the shortened text.
        if (msg.length() > 200) {
            msg = msg.substring(0, 200) + " ....";
        }

        if (countLines(msg) > 8) {
            msg = cutLines(msg, 6) + " ....";
        }
        textView.setText(msg);
        textView1.setText(sid + " ");

        dwn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Passes this card's id together with the adapter-wide table name, so the detail
                // screen can load the same row.
                Intent i = new Intent(viewContext, DetailActivity.class);
                i.putExtra("sid", sid);
                i.putExtra("tablename", tablename);
                viewContext.startActivity(i);
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "BUtton clicked");

                ClipboardManager clipboard = (ClipboardManager) viewContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the untruncated message from the list, not the shortened text shown on
                // the card.
                ClipData clip = ClipData.newPlainText("label", getItem(position)+"");
                clipboard.setPrimaryClip(clip);
                Toast.makeText(viewContext.getApplicationContext(), "Status Copied", Toast.LENGTH_SHORT).show();


            }
        });

        // Tapping the card body only logs the view's layer type next to the hardware-layer
        // constant; it triggers no other action.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i( "Layer type: ", Integer.toString(view.getLayerType()) );
                Log.i( "Hardware Accel type:", Integer.toString( View.LAYER_TYPE_HARDWARE ));
            }
        });

        return convertView;
    }

    /**
     * Returns the id for temp_pos, which follows the most recent getView call rather than any card
     * the user picked.
     */
    public int sid(){
        return intdata.get(temp_pos);
    }

    private static int countLines(String str) {
        // Splits on CRLF, CR or LF. String.split drops trailing empty strings, so blank lines at
        // the end are not counted.
        String[] lines = str.split("\r\n|\r|\n");
        return lines.length;
    }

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
        // Looks up an array resource named "mdcolor_" plus typeColor in the app package.
        // getIdentifier returns 0 when no such resource exists, and the color then stays black.
        int arrayId = context.getApplicationContext().getResources().getIdentifier("mdcolor_" + typeColor, "array", context.getApplicationContext().getPackageName());

        if (arrayId != 0)
        {
            TypedArray colors = context.getApplicationContext().getResources().obtainTypedArray(arrayId);
            // Math.random() is below 1, so index ranges from 0 to length minus 1. The TypedArray
            // is recycled after this single read.
            int index = (int) (Math.random() * colors.length());
            returnColor = colors.getColor(index, Color.BLACK);
            colors.recycle();
        }
        return returnColor;
    }

}
