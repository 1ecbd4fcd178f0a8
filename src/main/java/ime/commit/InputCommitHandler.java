package ime.commit;

import android.content.ClipData;
import android.content.ClipDescription;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Takes IME commitContent() calls for one view and turns each one into a ClipData payload that is
 * handed to ViewCompat.performReceiveContent.
 */
public class InputCommitHandler implements InputConnectionCompat.OnCommitContentListener {
    public final View view;


    /**
     * Catch commitContent() callbacks from IME.
     */
    @Override
    public boolean onCommitContent(
            InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        // From API 25, when flag 1 is set, the platform InputContentInfo object is also passed on
        // in the extras under the androidx key.
        if (Build.VERSION.SDK_INT >= 25) {
            // flag 1 requires the content permission to be requested first
            if ((flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    inputContentInfo.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed",
                            e);
                    // If requestPermission() failed just return early.
                    return false;
                }
                InputContentInfo inputContentInfoParcelable =
                        (InputContentInfo) inputContentInfo.unwrap();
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

        ClipDescription description = inputContentInfo.getDescription();
        ClipData clip = new ClipData(description, new ClipData.Item(inputContentInfo.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(inputContentInfo.getLinkUri());
        builder.setExtras(opts);
        final ContentInfoCompat payload = builder.build();
        ContentInfoCompat result = ViewCompat.performReceiveContent(view, payload);
        // The commit counts as handled only when performReceiveContent returns null. Any payload it
        // hands back makes this false.
        return result == null;
    }


    public InputCommitHandler(View view) {
        this.view = view;
    }
}
