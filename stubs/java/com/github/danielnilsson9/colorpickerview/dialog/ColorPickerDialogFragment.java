/*
 * Small working replacement for the colour picker dialog library (not served): only the members
 * that the app calls. See README, "Stand-ins".
 */
package com.github.danielnilsson9.colorpickerview.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A dialog of one bar per channel (alpha, when asked for, then red, green, blue), starting at the
 * initial colour and showing the colour it makes; OK hands it to the activity with the dialog id.
 */
public class ColorPickerDialogFragment extends DialogFragment {

    public interface ColorPickerDialogListener {
        void onColorSelected(int dialogId, int color);

        void onDialogDismissed(int dialogId);
    }

    private final SeekBar[] channels = new SeekBar[4];
    private int color;

    public static ColorPickerDialogFragment newInstance(int dialogId, String title, String okButtonText, int initialColor, boolean showAlphaSlider) {
        Bundle args = new Bundle();
        args.putInt("id", dialogId);
        args.putString("title", title);
        args.putString("ok", okButtonText);
        args.putInt("color", initialColor);
        args.putBoolean("alpha", showAlphaSlider);
        ColorPickerDialogFragment fragment = new ColorPickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int dialogId = getArguments().getInt("id");
        color = getArguments().getInt("color");
        // Seek bars for each channel replace the library's colour picker view, which has a hue and
        // saturation panel.
        final LinearLayout bars = new LinearLayout(getActivity());
        bars.setOrientation(LinearLayout.VERTICAL);
        bars.setBackgroundColor(color);
        int[] shifts = {24, 16, 8, 0};
        for (int i = 0; i < 4; i++) {
            final int shift = shifts[i];
            channels[i] = new SeekBar(getActivity());
            channels[i].setMax(255);
            channels[i].setProgress((color >>> shift) & 0xFF);
            channels[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    color = (color & ~(0xFF << shift)) | (progress << shift);
                    bars.setBackgroundColor(color);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            if (i > 0 || getArguments().getBoolean("alpha")) {
                bars.addView(channels[i]);
            }
        }
        if (!getArguments().getBoolean("alpha")) {
            color |= Color.BLACK;
        }
        String ok = getArguments().getString("ok");
        return new AlertDialog.Builder(getActivity(), getTheme())
                .setTitle(getArguments().getString("title"))
                .setView(bars)
                .setPositiveButton(ok == null ? "OK" : ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((ColorPickerDialogListener) getActivity()).onColorSelected(dialogId, color);
                    }
                })
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() instanceof ColorPickerDialogListener) {
            ((ColorPickerDialogListener) getActivity()).onDialogDismissed(getArguments().getInt("id"));
        }
    }
}
