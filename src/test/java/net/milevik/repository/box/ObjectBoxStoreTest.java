/*
 * Tests the search history and remote string repositories against the ObjectBox store that setUp
 * opens for the Robolectric application before it builds a fresh RepoHistorySearch. One test calls
 * ObjectBox.init a second time and checks that a new repository reads back what the first one
 * stored. Another checks newest-first ordering, case-insensitive filtering, a repeated search
 * replacing its entry, removal and clearing. The third seeds remote strings from JSON and checks
 * that a server update replaces a value only when its edit date is newer.
 */
package net.milevik.repository.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import net.milevik.entities.RemoteString;
import net.milevik.lib.utilities.interfaces.IHistorySearch;
import net.milevik.lib.utilities.interfaces.IRemoteString;

/**
 * The app's ObjectBox store, opened by ObjectBox.init, through the search history and RemoteString
 * repositories.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObjectBoxStoreTest {

    private Context context;
    private RepoHistorySearch repo;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The store is opened before the repository is created, the same order the reopen test
        // repeats with its second init.
        ObjectBox.init(context);
        repo = new RepoHistorySearch(context);
    }

    @Test
    public void searchesAreReadBackFromANewStoreOnTheSameDirectory() throws InterruptedException {
        // Confirms nothing is stored yet, so every entry read back later comes from the two
        // searches below.
        assertFalse(repo.any());
        search("Paracetamol", "Vitamina C");

        ObjectBox.init(context);
        RepoHistorySearch reopened = new RepoHistorySearch(context);

        List<IHistorySearch> lasts = reopened.getLasts("", 5);
        // "Vitamina C" was stored second, so newest-first order puts it ahead of "Paracetamol".
        assertEquals(Arrays.asList("Vitamina C", "Paracetamol"), texts(lasts));
        assertNotNull(lasts.get(0).getCreateDate());
        assertFalse(lasts.get(0).isSync());
        // The repository's last date is the edit date of the newest entry, the first one in the
        // list.
        assertEquals(lasts.get(0).getEditDate(), reopened.getLastDate());
        // Neither stored search has been synced yet, so both come back as pending sync.
        assertEquals(2, reopened.getToSync().size());
    }

    @Test
    public void lastsAreTheNewestEntriesContainingTheTextOnePerText() throws InterruptedException {
        // Seven distinct texts, stored oldest to newest, so "Alcohol" is the newest and
        // "Paracetamol" the oldest.
        search("Paracetamol", "Ibuprofeno", "Protector solar", "Paracetamol infantil", "Vitamina C", "Jarabe",
                "Alcohol");

        // the newest 5, newest first; all 7 when no maximum is given
        assertEquals(Arrays.asList("Alcohol", "Jarabe", "Vitamina C", "Paracetamol infantil", "Protector solar"),
                texts(repo.getLasts("", 5)));
        // A null maximum returns all seven entries instead of capping them.
        assertEquals(7, repo.getLasts("", null).size());
        // only entries containing the text, ignoring case
        assertEquals(Arrays.asList("Paracetamol infantil", "Paracetamol"), texts(repo.getLasts("PARA", 5)));
        // With a limit of 1, only the newest match is kept: "Paracetamol infantil" was stored
        // after "Paracetamol".
        assertEquals(Arrays.asList("Paracetamol infantil"), texts(repo.getLasts("para", 1)));

        // searching a text again moves it to the top instead of storing it twice
        search("paracetamol");
        // "paracetamol" matches the stored "Paracetamol" apart from case, so that entry moves to
        // the top and shows the new spelling.
        assertEquals(Arrays.asList("paracetamol", "Paracetamol infantil"), texts(repo.getLasts("para", 5)));
        // The total stays at 7 because the repeated search replaced its entry instead of adding an
        // eighth.
        assertEquals(7, repo.getLasts("", null).size());

        // removing one entry, then all
        repo.remove("PARACETAMOL INFANTIL");
        // The upper-case text removed "Paracetamol infantil", so only the re-searched
        // "paracetamol" still matches "para".
        assertEquals(Arrays.asList("paracetamol"), texts(repo.getLasts("para", 5)));
        repo.clear();
        assertFalse(repo.any());
        assertTrue(repo.getLasts("", 5).isEmpty());
        // With every entry gone, there is no last date left to report.
        assertNull(repo.getLastDate());
    }

    @Test
    public void remoteStringsAreSeededLookedUpByNamespaceKeyAndUpdatedOnlyByNewerOnes() {
        RepoRemoteString strings = new RepoRemoteString(context);
        // Seeding from JSON gives "enabled" the value "0" before any server update.
        strings.loadFromJson(context);
        assertEquals("0", strings.getString("web_scrapping", "enabled"));
        // A key that is not in the seed returns null rather than an empty string.
        assertNull(strings.getString("web_scrapping", "no_such_key"));

        // The first string is dated after the seed and the second before it, so only the first
        // should replace its seeded value.
        strings.store(remoteStrings("[{namespace:'web_scrapping',key:'enabled',value:'1',locale:'es',editDate:'2030-01-01T00:00:00'},"
                + "{namespace:'main',key:'tab_home',value:'Viejo',locale:'es',editDate:'2020-01-01T00:00:00'}]"), false);
        assertEquals("1", strings.getString("web_scrapping", "enabled"));
        // The older server value "Viejo" was ignored, so the seeded "Inicio" stays.
        assertEquals("Inicio", strings.getString("main", "tab_home"));

        // a new start seeds again without undoing the server's newer value
        strings.loadFromJson(context);
        // Seeding again leaves the newer server value "1" in place instead of restoring "0".
        assertEquals("1", strings.getString("web_scrapping", "enabled"));
    }

    private static List<IRemoteString> remoteStrings(String json) {
        // The date format matches the editDate strings in the test JSON, such as
        // 2030-01-01T00:00:00.
        List<RemoteString> list = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()
                .fromJson(json, new TypeToken<List<RemoteString>>() { }.getType());
        // A List<RemoteString> is not a List<IRemoteString> in Java generics, so the items are
        // copied into a list of the interface type that store takes.
        return new ArrayList<>(list);
    }

    /**
     * Stores each text as a search, a few milliseconds apart so their edit dates differ.
     */
    private void search(String... texts) throws InterruptedException {
        for (String text : texts) {
            repo.store(text);
            // Without the pause, two searches could get the same edit date, and the newest-first
            // orders asserted above could tie.
            Thread.sleep(3);
        }
    }

    /**
     * Keeps the entries' order, so the assertions compare order as well as content.
     */
    private static List<String> texts(List<IHistorySearch> entries) {
        List<String> texts = new ArrayList<>();
        for (IHistorySearch entry : entries) {
            texts.add(entry.getText());
        }
        return texts;
    }
}
