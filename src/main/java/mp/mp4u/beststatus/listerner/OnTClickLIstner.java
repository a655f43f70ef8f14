package mp.mp4u.beststatus.listerner;

import android.graphics.Typeface;
import android.view.View;

public interface OnTClickLIstner {
    /**
     * i carries the clicked item's value; gradientadapter passes a drawable id.
     */
    void onClick(View view, int i, int position);

    void onClick2(View view, Typeface typeface, int i, int position);

    void onClicksticker(View view, String s, int pos);
}
