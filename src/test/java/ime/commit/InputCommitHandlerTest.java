/*
 * Tests InputCommitHandler.onCommitContent, which passes content committed by an input method to
 * the view's receive-content listener. The handler returns true only when the listener consumes
 * the payload; it returns false when the listener hands the payload back or the permission request
 * fails. With flag 1, the platform InputContentInfo is added to a copy of the caller's extras. The
 * receive helper registers a listener for image MIME types that records each payload in a list.
 */
package ime.commit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.android.internal.inputmethod.IInputContentUriToken;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputCommitHandlerTest {

    private final Uri contentUri = Uri.parse("content://images/1");
    private final Uri linkUri = Uri.parse("https://images.test/1");
    private final ClipDescription description = new ClipDescription("photo", new String[] {"image/png"});
    private final InputContentInfoCompat inputContentInfo =
            new InputContentInfoCompat(contentUri, description, linkUri);
    private final View view = new View(RuntimeEnvironment.getApplication());
    /**
     * Payloads seen by the listener, in arrival order.
     */
    private final List<ContentInfoCompat> received = new ArrayList<>();

    @Test
    public void commitReachesTheReceiverAsAnInputMethodPayload() {
        receive(false);

        // The listener returns null, which means it consumed everything, so the handler reports
        // true.
        assertTrue(new InputCommitHandler(view).onCommitContent(inputContentInfo, 0, null));

        ContentInfoCompat payload = received.get(0);
        assertEquals(contentUri, payload.getClip().getItemAt(0).getUri());
        assertEquals("photo", payload.getClip().getDescription().getLabel());
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, payload.getSource());
        assertEquals(linkUri, payload.getLinkUri());
    }

    @Test
    public void flagOneAddsThePlatformInfoToACopyOfTheExtras() {
        receive(true);
        Bundle opts = new Bundle();
        opts.putString("caller", "keyboard");

        // The listener hands the payload back, so the handler returns false.
        assertFalse(new InputCommitHandler(view).onCommitContent(inputContentInfo, 1, opts));

        // The caller's bundle still holds only its own entry, so the platform info went into a
        // copy.
        assertEquals(1, opts.size());
        Bundle extras = received.get(0).getExtras();
        assertEquals("keyboard", extras.getString("caller"));
        InputContentInfo platformInfo = extras.getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO");
        assertEquals(contentUri, platformInfo.getContentUri());
    }

    @Test
    public void failedPermissionRequestDeliversNothing() {
        receive(false);
        ((InputContentInfo) inputContentInfo.unwrap()).setUriToken(new IInputContentUriToken() {
            @Override
            public void take() throws RemoteException {
                throw new RemoteException("permission revoked");
            }

            @Override
            public void release() {
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        });

        // The handler returns false before the listener runs, so nothing is recorded.
        assertFalse(new InputCommitHandler(view).onCommitContent(inputContentInfo, 1, null));
        assertTrue(received.isEmpty());
    }

    private void receive(boolean handBack) {
        ViewCompat.setOnReceiveContentListener(view, new String[] {"image/*"}, (v, payload) -> {
            received.add(payload);
            return handBack ? payload : null;
        });
    }
}
