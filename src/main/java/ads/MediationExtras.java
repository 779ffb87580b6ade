package ads;

import android.os.Bundle;

import java.util.LinkedHashSet;
import java.util.Set;

/** Extras handed to mediation adapters: a bundle and the test device ids. */
public class MediationExtras {
    public final Bundle bundle = new Bundle();
    /**
     * Keeps ids in the order they were added and drops duplicates.
     */
    public final Set<String> testDeviceIds = new LinkedHashSet<>();
}
