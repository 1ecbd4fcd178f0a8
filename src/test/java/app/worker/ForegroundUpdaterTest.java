/*
 * Tests that a ForegroundUpdater, run for one work spec id, registers that spec with a
 * ForegroundDispatcher only when the spec is stored and has a network constraint. Each test builds
 * a database with two specs and a constraints tracker whose callback copies met and unmet ids into
 * lists. It runs updaters, drains the main looper, and then checks the dispatcher's maps and those
 * lists. The network is stubbed as validated, so a tracked spec is met at once; a simulated
 * network loss then flips it to unmet.
 */
package app.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.foreground.ForegroundDispatcher;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import work.constraints.WorkConstraintsTracker;

@RunWith(RobolectricTestRunner.class)
public class ForegroundUpdaterTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
    /**
     * Ids passed to the tracker's onAllConstraintsMet callback, in the order they arrive.
     */
    private final List<String> met = new ArrayList<>();
    /**
     * Ids passed to onAllConstraintsNotMet.
     */
    private final List<String> notMet = new ArrayList<>();
    private WorkDatabase database;
    private WorkConstraintsTracker tracker;
    private ForegroundDispatcher dispatcher;

    @Before
    public void setUp() {
        // Marks the active network as validated, so the connected-network constraint reads as met
        // from the start.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.getActiveNetwork(), capabilities);

        // The executor runs database work on the calling thread, so inserts finish before an
        // updater reads them.
        database = WorkDatabase.create(context, Runnable::run, true);
        insert("network-work", NetworkType.CONNECTED);
        insert("plain-work", NetworkType.NOT_REQUIRED);
        // The inline executor lets tracker work happen synchronously; anything posted to the main
        // looper waits for idle().
        tracker = new WorkConstraintsTracker(context, new WorkManagerTaskExecutor(Runnable::run),
                new WorkConstraintsCallback() {
                    @Override
                    public void onAllConstraintsMet(List<String> workSpecIds) {
                        met.addAll(workSpecIds);
                    }

                    @Override
                    public void onAllConstraintsNotMet(List<String> workSpecIds) {
                        notMet.addAll(workSpecIds);
                    }
                });
        dispatcher = new ForegroundDispatcher(tracker);
    }

    @After
    public void closeDatabase() {
        // Each test builds a new database in setUp, so each one is closed here.
        database.close();
    }

    @Test
    public void specWithoutConstraintsOrUnknownChangesNothing() {
        new ForegroundUpdater(dispatcher, database, "plain-work").run();
        // This id was never inserted, so the lookup finds no spec.
        new ForegroundUpdater(dispatcher, database, "unknown-work").run();
        // Drains posted main-looper tasks, so any late callback would land before the assertions.
        idle();

        assertTrue(dispatcher.mWorkSpecById.isEmpty());
        assertTrue(dispatcher.mTrackedWorkSpecs.isEmpty());
        assertTrue(met.isEmpty());
    }

    @Test
    public void trackedSpecIsMetWhileConnectedAndNotMetOnceTheNetworkIsLost() {
        new ForegroundUpdater(dispatcher, database, "network-work").run();
        idle();

        assertEquals(Set.of("network-work"), dispatcher.mWorkSpecById.keySet());
        assertEquals(1, dispatcher.mTrackedWorkSpecs.size());
        assertEquals(List.of("network-work"), met);
        assertTrue(tracker.areAllConstraintsMet("network-work"));

        // Read before the info is cleared, so onLost receives the network that was active.
        Network network = connectivityManager.getActiveNetwork();
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        // Each registered network callback is told of the loss, just as the platform would report
        // it.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivityManager).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        idle();

        assertEquals(List.of("network-work"), notMet);
        assertFalse(tracker.areAllConstraintsMet("network-work"));

        // After reset the tests expect the tracker to report met again for an id it had marked
        // unmet.
        tracker.reset();
        assertTrue(tracker.areAllConstraintsMet("network-work"));
    }

    private void insert(String id, NetworkType networkType) {
        // The worker class name is only stored; these tests never run a worker.
        WorkSpec workSpec = new WorkSpec(id, "app.worker.SomeWorker");
        workSpec.constraints = new Constraints.Builder().setRequiredNetworkType(networkType).build();
        database.workSpecDao().insertWorkSpec(workSpec);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
