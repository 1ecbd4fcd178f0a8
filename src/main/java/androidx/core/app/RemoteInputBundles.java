package androidx.core.app;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Set;

/**
 * The remote inputs of a notification action, as the bundles that the car extensions carry.
 */
public class RemoteInputBundles {

    /**
     * @return a bundle for each remote input, or null for null
     */
    public static Bundle[] toBundleArray(RemoteInput[] remoteInputs) {
        if (remoteInputs == null) {
            return null;
        }
        Bundle[] bundles = new Bundle[remoteInputs.length];
        for (int i = 0; i < remoteInputs.length; i++) {
            RemoteInput remoteInput = remoteInputs[i];
            Bundle bundle = new Bundle();
            bundle.putString("resultKey", remoteInput.getResultKey());
            bundle.putCharSequence("label", remoteInput.getLabel());
            bundle.putCharSequenceArray("choices", remoteInput.getChoices());
            bundle.putBoolean("allowFreeFormInput", remoteInput.getAllowFreeFormInput());
            bundle.putBundle("extras", remoteInput.getExtras());
            Set<String> allowedDataTypes = remoteInput.getAllowedDataTypes();
            if (allowedDataTypes != null && !allowedDataTypes.isEmpty()) {
                bundle.putStringArrayList("allowedDataTypes", new ArrayList<>(allowedDataTypes));
            }
            bundles[i] = bundle;
        }
        return bundles;
    }
}
