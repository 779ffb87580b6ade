/*
 * Robolectric tests that pin down what several MediationHolder jobs do with the object given to
 * their constructor: filling MediationExtras from a bundle, building a ConfiguredInstance from a
 * nested Config, setting a listener on an AtomicReference, calling a constructor, making an empty
 * EnumSet, running an optional completion callback and forwarding ad events.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ads.AdEvent;
import ads.MediationExtras;
import android.os.Bundle;
import binding.Sink;
import common.AdEventHandler;
import errors.TypeException;
import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ui.ViewState;

@RunWith(RobolectricTestRunner.class)
public class MediationHolderTest {
    /**
     * Three declared types for enumSetValue to read: parameterized, raw and wildcard; only the
     * first should yield a set.
     */
    EnumSet<Thread.State> states;
    EnumSet raw;
    EnumSet<?> wildcard;

    public static class Failing {
        public Failing() {
            throw new IllegalStateException("boom");
        }
    }

    private Object enumSetValue(String field) throws Exception {
        return new MediationHolder(getClass().getDeclaredField(field).getGenericType(), 0).createValue();
    }

    /**
     * The test expects the holder's payload to be a MediationExtras after putExtras.
     */
    private MediationExtras putExtras(Bundle bundle) {
        MediationHolder holder = new MediationHolder(9);
        holder.putExtras(bundle);
        return (MediationExtras) holder.payload;
    }

    @Test
    public void putExtrasStoresBundleAndLiveAdsDropTestDevice() {
        Bundle live = new Bundle();
        live.putBoolean("_emulatorLiveAds", true);
        MediationExtras extras = putExtras(live);
        assertSame(live, extras.bundle.getBundle("com.google.ads.mediation.admob.AdMobAdapter"));
        assertFalse(extras.testDeviceIds.contains("B3EEABB8EE11C2BE770B684D95219ECB"));

        // With no live-ads flag in the bundle, the fixed test device id must be present.
        assertTrue(putExtras(new Bundle()).testDeviceIds.contains("B3EEABB8EE11C2BE770B684D95219ECB"));
    }

    @Test
    public void createInstanceUsesNestedConfig() {
        Config outer = new Config();
        outer.settings = new Config();
        // The instance must carry outer.settings, the nested Config, not outer itself.
        Object instance = new MediationHolder(outer, 0).createInstance();
        assertSame(outer.settings, ((ConfiguredInstance) instance).config);
    }

    @Test
    public void setListenerStoresListener() {
        AtomicReference<Sink.Listener> reference = new AtomicReference<>();
        Sink.Listener listener = new Sink.Listener() { };
        new MediationHolder(reference, 0).setListener(listener);
        assertSame(listener, reference.get());
    }

    @Test
    public void createValueInvokesConstructor() throws Exception {
        assertTrue(new MediationHolder(StringBuilder.class.getConstructor(), 7).createValue() instanceof StringBuilder);
        try {
            // Failing's constructor throws, so a RuntimeException wrapping that
            // IllegalStateException as its cause is expected.
            new MediationHolder(Failing.class.getConstructor(), 7).createValue();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }

    @Test
    public void createValueMakesEmptyEnumSetAndRejectsOtherTypes() throws Exception {
        assertEquals(EnumSet.noneOf(Thread.State.class), enumSetValue("states"));
        // Raw and wildcard EnumSet types name no concrete enum class, so both must throw
        // TypeException.
        for (String field : new String[] {"raw", "wildcard"}) {
            try {
                enumSetValue(field);
                fail(field);
            } catch (TypeException expected) {
            }
        }
    }

    @Test
    public void onCompleteRunsCallbackWhenSet() {
        ViewState state = new ViewState();
        MediationHolder holder = new MediationHolder(state, 0);
        // A null callback must be skipped without error; only the later call counts, so runs ends
        // at 1.
        holder.onComplete(null);
        int[] runs = {0};
        state.callback = () -> runs[0]++;
        holder.onComplete(null);
        assertEquals(1, runs[0]);
    }

    @Test
    public void onEventCallsHandler() {
        int[] calls = {0};
        // The cast makes the lambda an AdEventHandler; one event must call handle exactly once.
        new MediationHolder((AdEventHandler) () -> calls[0]++, 0).onEvent(new AdEvent());
        assertEquals(1, calls[0]);
    }
}
