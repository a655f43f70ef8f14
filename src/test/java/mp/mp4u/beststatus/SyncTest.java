/*
 * Checks that opening a quote table asks the messages server once per launch, stores the newer
 * rows it returns only once and shows a toast. It also checks that nothing is asked while offline.
 * The server's shared request counter is read first and compared relatively, because other tests
 * in the run also send requests.
 */
package mp.mp4u.beststatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import mp.mp4u.beststatus.Adapter.TestAdapter;

import org.junit.Test;

import standin.MessagesServer;

public class SyncTest extends AppHarness {

    @Test
    public void newerMessagesOnTheServerAreStoredOnceAndAnnounced() throws Exception {
        int asked = MessagesServer.requests.get();
        quotes("ymsglove");
        TestAdapter db = new TestAdapter(app).createDatabase().open();
        // One request moves the love table's last id from 3 to 5.
        waitFor(() -> db.getLastId("ymsglove") == 5);
        assertEquals(5, db.getLastId("ymsglove"));
        assertEquals("New Messages Loaded.", toast());
        assertEquals(asked + 1, MessagesServer.requests.get());

        quotes("ymsglove");
        waitFor(() -> MessagesServer.requests.get() == asked + 2);
        // The wait ends when the request arrives, not when its rows are handled. The sleep and
        // idle give that handling time to run before the checks.
        Thread.sleep(100);
        idle();
        assertEquals(5, db.getLastId("ymsglove"));
        // Still 5 rows, so the second fetch added no duplicates.
        assertEquals(5, db.getTestData("ymsglove").getCount());
    }

    @Test
    public void offlineAsksNothing() throws Exception {
        offline();
        int asked = MessagesServer.requests.get();
        quotes("ymsglove");
        Thread.sleep(300);
        idle();
        assertEquals(asked, MessagesServer.requests.get());
        assertEquals(3, new TestAdapter(app).createDatabase().open().getLastId("ymsglove"));
        assertNotEquals("New Messages Loaded.", toast());
    }
}
