/*
 * Runs the extras job with live ads off and then on, printing the collected test device ids and
 * whether the bundle is stored under the AdMob adapter's class name, then prints the value built
 * for an EnumSet<Thread.State> field type.
 */
import ads.MediationExtras;
import android.os.Bundle;
import app.mediation.MediationHolder;
import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.EnumSet;

/** Prints what a few of MediationHolder's jobs give. */
public class Example {
    /**
     * Used only through reflection in main, which hands its generic type to the holder.
     */
    public EnumSet<Thread.State> states;

    public static void main(String[] args) throws Exception {
        for (boolean live : new boolean[] {false, true}) {
            Bundle bundle = new Bundle();
            // The live-ads flag decides whether the test device id ends up in the extras.
            bundle.putBoolean("_emulatorLiveAds", live);
            MediationHolder holder = new MediationHolder(9);
            holder.putExtras(bundle);
            MediationExtras extras = (MediationExtras) holder.payload;
            System.out.println("live ads " + live + ": test devices " + extras.testDeviceIds
                    + ", AdMob extras kept: " + (extras.bundle.getBundle(AdMobAdapter.class.getName()) == bundle));
        }
        MediationHolder enumSets = new MediationHolder(Example.class.getField("states").getGenericType(), 0);
        System.out.println("EnumSet<Thread.State> value: " + enumSets.createValue());
    }
}
