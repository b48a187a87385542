/*
 * Checks that web links and launcher shortcuts open the right screens of MainActivity. link builds
 * the VIEW intent a browser would send and first asserts that a filter declared for
 * WellcomeActivity accepts it. shortcuts parses the shortcuts XML into intents keyed by shortcut
 * id. Each test reaches the guest Home first, then launches its intents one after another and
 * waits for the fragment each should show.
 */
package net.milevik.shop.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.fragments.ItemCatalogListFragment;
import net.milevik.shop.catalog.ui.fragments.ItemDetailFragment;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.main.ui.WellcomeActivity;
import net.milevik.shop.main.ui.callCenter.CallCenterFragment;
import net.milevik.shop.main.ui.farmamovil.FarmaMovilFragment;

import org.junit.Test;

/** Links to a product or a collection and the launcher's shortcuts open their screens. */
public class DeepLinkJobsTest extends JobTest {

    @Test
    public void productAndCollectionLinksOpenTheirScreens() {
        // All three links are built before the app starts, so a URL the manifest does not accept
        // fails at once, with that URL as the message.
        Intent product = link("https://tienda.example/products/paracetamol-500?ref=share");
        // The path names a product ("x") before the collection, and the checks below expect the
        // collection's grid with no product detail.
        Intent collection = link("https://tienda.example/products/x/collections/vitaminas");
        Intent gone = link("https://tienda.example/products/jarabe-retirado");
        guestHome();
        MainActivity main = launch(product);
        await("the product's detail", () -> showing(main, ItemDetailFragment.class));
        assertTrue(shownTexts(main).contains("Paracetamol 500 mg x 10 comprimidos"));

        // A link naming a collection (after a product) opens the collection's grid.
        MainActivity grid = launch(collection);
        // The check waits for both the grid fragment and one of the collection's products, since
        // the fragment can be visible before its items load.
        await("the collection's grid", () -> showing(grid, ItemCatalogListFragment.class)
                && shownTexts(grid).contains("Vitamina C 1 g efervescente x 10"));
        assertFalse(showing(grid, ItemDetailFragment.class));

        // A link to a product the shop no longer has shows the backend's message.
        launch(gone);
        // The text is read from the latest dialog and includes the product code taken from the
        // link.
        await("the message", () -> dialogTexts().contains("El producto jarabe-retirado no existe o ya no está disponible."));
    }

    @Test
    public void theThreeShortcutsOpenHelpBranchesAndFarmaMovil() {
        guestHome();
        Map<String, Intent> shortcuts = shortcuts();
        // Shortcuts are keyed by id, so a repeated id in the XML would overwrite an entry and
        // change this count.
        assertEquals(3, shortcuts.size());

        MainActivity help = launch(shortcuts.get("help"));
        await("the help screen", () -> showing(help, CallCenterFragment.class) && shownTexts(help).contains("WhatsApp"));

        MainActivity farmaMovil = launch(shortcuts.get("farmamovil"));
        await("the FarmaMovil screen", () -> showing(farmaMovil, FarmaMovilFragment.class));

        MainActivity branches = launch(shortcuts.get("branchoffice"));
        // The branch shortcut goes through MainActivity, which starts the map as a separate
        // activity. The count reuses BranchOfficeJobTest's marker reader.
        BranchOfficeMapActivity map = nextWhenStarted(branches);
        settle("the branches on the map", () -> BranchOfficeJobTest.markers(map).size() == 4);
    }

    /** The browser hands the link to the activity whose manifest filter takes it: WellcomeActivity. */
    private static Intent link(String url) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ComponentName wellcome = new ComponentName(RuntimeEnvironment.getApplication(), WellcomeActivity.class);
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        // IntentFilter.match returns a negative code when the filter rejects the intent, so >= 0
        // means some filter of WellcomeActivity takes it. "link" is only the log tag.
        assertTrue(url, shadowOf(packages).getIntentFiltersForActivity(wellcome).stream()
                .anyMatch(filter -> filter.match(RuntimeEnvironment.getApplication().getContentResolver(), view, false, "link") >= 0));
        // Setting the component makes the intent explicit, so launch reaches WellcomeActivity
        // without resolving it.
        return view.setComponent(wellcome);
    }

    /** The launcher's shortcuts as it reads them from the manifest's res/xml/shortcuts.xml. */
    private static Map<String, Intent> shortcuts() {
        Map<String, Intent> shortcuts = new HashMap<>();
        // The attributes are read by the android namespace URI, which is how the shortcuts XML
        // qualifies them.
        String android = "http://schemas.android.com/apk/res/android";
        try (XmlResourceParser xml = RuntimeEnvironment.getApplication().getResources().getXml(R.xml.shortcuts)) {
            String id = null;
            Intent intent = null;
            // Only start tags matter. A shortcut tag sets the current id, the intent tag inside it
            // builds the intent and stores it under that id, and each extra tag adds a string
            // extra to the last intent built. An extra must therefore follow its intent tag.
            for (int event = xml.next(); event != XmlResourceParser.END_DOCUMENT; event = xml.next()) {
                if (event != XmlResourceParser.START_TAG) {
                    continue;
                }
                if (xml.getName().equals("shortcut")) {
                    id = xml.getAttributeValue(android, "shortcutId");
                } else if (xml.getName().equals("intent")) {
                    intent = new Intent(xml.getAttributeValue(android, "action")).setComponent(new ComponentName(
                            xml.getAttributeValue(android, "targetPackage"), xml.getAttributeValue(android, "targetClass")));
                    shortcuts.put(id, intent);
                } else if (xml.getName().equals("extra")) {
                    intent.putExtra(xml.getAttributeValue(android, "name"), xml.getAttributeValue(android, "value"));
                }
            }
        } catch (Exception e) {
            // A parse or read failure fails the test with its cause.
            throw new AssertionError(e);
        }
        return shortcuts;
    }
}
