/*
 * Lets the user choose the home screen fragment, list or grid layout, and the video sort column
 * and direction. It saves these to Prefs and recreates the activity so screens rebuild with the
 * new values. onCreate preselects each spinner from the stored Prefs values, mapping stored
 * fragment identifiers to their display titles through resource strings. The apply button maps the
 * titles back and writes every setting.
 */
package com.obronia.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SortDialog extends AlertDialog {

    Activity activity;
    Spinner viewModeSpinner;
    Spinner viewAsSpinner;
    Spinner sortBySpinner;
    Spinner sortOrderSpinner;
    AppCompatButton applyButton;
    private Prefs prefs;
    public SortDialog(@NonNull Context context) {
        super(context);
        // The context must be an Activity, since it is cast here and recreated when the user
        // applies.
        this.activity=(Activity) context;
        prefs=new Prefs(context);
    }

    public SortDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.activity=(Activity) context;
        prefs=new Prefs(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sort_dialog);
        viewModeSpinner = findViewById(R.id.view_mode_spinner);
        viewAsSpinner = findViewById(R.id.view_as_spinner);
        sortBySpinner = findViewById(R.id.sort_by_spinner);
        sortOrderSpinner = findViewById(R.id.sort_order_spinner);
        applyButton = findViewById(R.id.apply_button);


        String[] viewModeValues = getContext().getResources().getStringArray(R.array.homeScreenFragmentsTitle);
        List<String> listViewModeValues = new ArrayList<>(Arrays.asList(viewModeValues));

        String[] sortByValues=getContext().getResources().getStringArray(R.array.sortBy_values);
        String[] sortOrderValues=getContext().getResources().getStringArray(R.array.sortOrder_values);
        List<String> listSortByValues = new ArrayList<>(Arrays.asList(sortByValues));
        List<String> listSortOrderValues = new ArrayList<>(Arrays.asList(sortOrderValues));

        // The stored layout value is used directly as the spinner position, so entry 0 must be the
        // list layout and entry 1 the grid, matching how the fragment reads it.
        viewAsSpinner.setSelection(prefs.viewAsLayout);
        // indexOf returns -1 when the stored value is not in the resource array.
        sortBySpinner.setSelection(listSortByValues.indexOf(prefs.sortByOnlyVideo));
        sortOrderSpinner.setSelection(listSortOrderValues.indexOf(prefs.sortOrderOnlyVideo));

        // A stored launchFragment matching neither identifier leaves the view mode spinner at its
        // default selection.
        if (prefs.launchFragment.equals(getContext().getString(R.string.folders_fragment))){
            viewModeSpinner.setSelection(listViewModeValues.indexOf(getContext().getString(R.string.folders_fragment_title)));
        }else if (prefs.launchFragment.equals(getContext().getString(R.string.videos_fragment))){
            viewModeSpinner.setSelection(listViewModeValues.indexOf(getContext().getString(R.string.videos_fragment_title)));
        }

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (viewModeSpinner.getSelectedItem().toString().equals(getContext().getString(R.string.videos_fragment_title))){
                    prefs.updateLaunchFragment(getContext().getString(R.string.videos_fragment));
                }else if (viewModeSpinner.getSelectedItem().toString().equals(getContext().getString(R.string.folders_fragment_title))){
                    prefs.updateLaunchFragment(getContext().getString(R.string.folders_fragment));
                }

                prefs.updateViewAsLayout(viewAsSpinner.getSelectedItemPosition());
                // Selected positions index straight into the resource arrays, so each spinner's
                // entries must be in the same order as sortBy_values and sortOrder_values.
                prefs.updateSortByOnlyVideo(sortByValues[sortBySpinner.getSelectedItemPosition()]);
                prefs.updateSortOrderOnlyVideo(sortOrderValues[sortOrderSpinner.getSelectedItemPosition()]);
                SortDialog.this.dismiss();
                // Recreating the activity rebuilds its fragments, which then read the updated
                // Prefs for layout and sort order.
                activity.recreate();
            }
        });
    }
}
