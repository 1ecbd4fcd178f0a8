package ime.commit;

import android.content.ClipData;
import android.content.ClipDescription;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import j0.u_2;

import ime.commit.e_2;
import ime.commit.f_2;

/**
 * Takes IME commitContent() calls for one view and turns each one into a ClipData payload that is
 * handed to u_2.q.
 */
public class InputCommitHandler implements e_2 {
    public final View view;


    /**
     * Catch commitContent() callbacks from IME.
     */
    @Override
    public boolean a(
            f_2 inputContentInfo, int flags, Bundle opts) {
        // From API 25, when flag 1 is set, the platform InputContentInfo object is also passed on
        // in the extras under the androidx key.
        if (Build.VERSION.SDK_INT >= 25) {
            // flag 1 requires the content permission to be requested first
            if ((flags & 1) != 0) {
                try {
                    inputContentInfo.a.a();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed",
                            e);
                    // If requestPermission() failed just return early.
                    return false;
                }
                InputContentInfo inputContentInfoParcelable =
                        (InputContentInfo) inputContentInfo.a.d();
                // The caller's bundle is copied rather than written into. A null bundle becomes an
                // empty one.
                if (opts == null) {
                    opts = new Bundle();
                } else {
                    opts = new Bundle(opts);
                }
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoParcelable);
            }
        }

        ClipDescription description = inputContentInfo.a.c();
        ClipData clip = new ClipData(description, new ClipData.Item(inputContentInfo.a.e()));
        j0.c_2.b_2 builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new j0.c_2.a_2(clip, 2);
        } else {
            builder = new j0.c_2.c_3(clip, 2);
        }
        builder.b(inputContentInfo.a.b());
        builder.setExtras(opts);
        final j0.c_2 payload = builder.a();
        j0.c_2 result = u_2.q(view, payload);
        // The commit counts as handled only when u_2.q returns null. Any payload it hands back
        // makes this false.
        return result == null;
    }


    public InputCommitHandler(View view) {
        this.view = view;
    }
}
