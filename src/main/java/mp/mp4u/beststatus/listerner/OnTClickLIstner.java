package mp.mp4u.beststatus.listerner;

import android.graphics.Typeface;
import android.view.View;

public interface OnTClickLIstner {
    /**
     * value is the clicked item's value; gradientadapter passes a drawable id.
     */
    void onClick(View view, int value, int position);

    void onClick2(View view, Typeface typeface, int position, int frompos);

    void onClicksticker(View view, String msg, int pos);
}
