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

import net.milevik.lib.utilities.interfaces.IHistorySearch;

/**
 * The app's ObjectBox store, opened by ObjectBox.init, through the search history repository.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObjectBoxStoreTest {

    private Context context;
    private RepoHistorySearch repo;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ObjectBox.init(context);
        repo = new RepoHistorySearch(context);
    }

    @Test
    public void searchesAreReadBackFromANewStoreOnTheSameDirectory() throws InterruptedException {
        assertFalse(repo.any());
        search("Paracetamol", "Vitamina C");

        ObjectBox.init(context);
        RepoHistorySearch reopened = new RepoHistorySearch(context);

        List<IHistorySearch> lasts = reopened.getLasts("", 5);
        assertEquals(Arrays.asList("Vitamina C", "Paracetamol"), texts(lasts));
        assertNotNull(lasts.get(0).getCreateDate());
        assertFalse(lasts.get(0).isSync());
        assertEquals(lasts.get(0).getEditDate(), reopened.getLastDate());
        assertEquals(2, reopened.getToSync().size());
    }

    @Test
    public void lastsAreTheNewestEntriesContainingTheTextOnePerText() throws InterruptedException {
        search("Paracetamol", "Ibuprofeno", "Protector solar", "Paracetamol infantil", "Vitamina C", "Jarabe",
                "Alcohol");

        // the newest 5, newest first; all 7 when no maximum is given
        assertEquals(Arrays.asList("Alcohol", "Jarabe", "Vitamina C", "Paracetamol infantil", "Protector solar"),
                texts(repo.getLasts("", 5)));
        assertEquals(7, repo.getLasts("", null).size());
        // only entries containing the text, ignoring case
        assertEquals(Arrays.asList("Paracetamol infantil", "Paracetamol"), texts(repo.getLasts("PARA", 5)));
        assertEquals(Arrays.asList("Paracetamol infantil"), texts(repo.getLasts("para", 1)));

        // searching a text again moves it to the top instead of storing it twice
        search("paracetamol");
        assertEquals(Arrays.asList("paracetamol", "Paracetamol infantil"), texts(repo.getLasts("para", 5)));
        assertEquals(7, repo.getLasts("", null).size());

        // removing one entry, then all
        repo.remove("PARACETAMOL INFANTIL");
        assertEquals(Arrays.asList("paracetamol"), texts(repo.getLasts("para", 5)));
        repo.clear();
        assertFalse(repo.any());
        assertTrue(repo.getLasts("", 5).isEmpty());
        assertNull(repo.getLastDate());
    }

    /**
     * Stores each text as a search, a few milliseconds apart so their edit dates differ.
     */
    private void search(String... texts) throws InterruptedException {
        for (String text : texts) {
            repo.store(text);
            Thread.sleep(3);
        }
    }

    private static List<String> texts(List<IHistorySearch> entries) {
        List<String> texts = new ArrayList<>();
        for (IHistorySearch entry : entries) {
            texts.add(entry.getText());
        }
        return texts;
    }
}
