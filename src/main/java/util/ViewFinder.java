package util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks a view up by id among the descendants of a root view.
 */
public class ViewFinder {

    /**
     * @return the view with the given id below rootView, or null when there is none
     */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
