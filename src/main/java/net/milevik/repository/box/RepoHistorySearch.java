package net.milevik.repository.box;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryBuilder.StringOrder;
import net.milevik.entities.HistorySearch;
import net.milevik.entities.HistorySearch_;
import net.milevik.lib.utilities.interfaces.IHistorySearch;
import net.milevik.repository.interfaces.IRepoHistorySearch;

/**
 * Search history in ObjectBox: one entry per text (compared ignoring case), the most recently
 * searched first.
 */
public class RepoHistorySearch implements IRepoHistorySearch {

    /**
     * The box comes from the store ObjectBox.init opened; the context is not needed.
     */
    public RepoHistorySearch(Context context) {
    }

    private Box<HistorySearch> box() {
        // Looked up on each call, so a store reopened by init() is picked up.
        return ObjectBox.get().boxFor(HistorySearch.class);
    }

    /**
     * A text searched before is moved to the top (new editDate, to sync again) instead of being
     * stored twice.
     */
    @Override
    public void store(String content) {
        // Trimmed, so " Apple " and "apple" end up as one entry.
        String text = content.trim();
        HistorySearch item = findByText(text);
        if (item == null) {
            item = new HistorySearch(text);
        } else {
            // The newest spelling wins: after "Apple" and then "apple", the stored text is
            // "apple".
            item.setText(text);
            item.setEditDate(new Date());
            // Marked unsynced, so getToSync() returns it again.
            item.setSync(false);
        }
        box().put(item);
    }

    /**
     * Stores the given entries as they are, each replacing a stored entry with the same text.
     */
    @Override
    public <THistorySearch extends IHistorySearch> void store(THistorySearch... data) {
        Box<HistorySearch> box = box();
        // One transaction, so a failure midway stores none of the entries.
        box.getStore().runInTx(() -> {
            for (THistorySearch entry : data) {
                HistorySearch item = new HistorySearch(entry);
                // Not trimmed here, unlike store(String), so the text is matched exactly as given.
                HistorySearch stored = findByText(entry.getText());
                if (stored != null) {
                    // Reusing the id makes put() overwrite the stored row instead of adding a
                    // second one.
                    item.setId(stored.getId());
                }
                box.put(item);
            }
        });
    }

    /**
     * Up to numMax entries (all when null) whose text contains filtro, ignoring case (all when
     * filtro is empty), the most recently searched first.
     */
    @Override
    public List<IHistorySearch> getLasts(String filtro, Integer numMax) {
        QueryBuilder<HistorySearch> query = filtro == null || filtro.isEmpty()
                ? box().query()
                : box().query(HistorySearch_.text.contains(filtro, StringOrder.CASE_INSENSITIVE));
        // id breaks ties between equal editDates, higher ids first.
        Query<HistorySearch> lasts = query.orderDesc(HistorySearch_.editDate).orderDesc(HistorySearch_.id).build();
        // find(offset, limit): numMax 5 gives the five most recent. Copied into a list of the
        // interface type.
        return new ArrayList<>(numMax == null ? lasts.find() : lasts.find(0, numMax));
    }

    @Override
    public boolean any() {
        return !box().isEmpty();
    }

    @Override
    public void clear() {
        box().removeAll();
    }

    /**
     * The most recent editDate, or null when nothing is stored.
     */
    @Override
    public Date getLastDate() {
        // Entries without an editDate are skipped, so they never count as the latest.
        HistorySearch last = box().query(HistorySearch_.editDate.notNull())
                .orderDesc(HistorySearch_.editDate).build().findFirst();
        return last == null ? null : last.getEditDate();
    }

    @Override
    public List<IHistorySearch> getToSync() {
        return new ArrayList<>(box().query(HistorySearch_.sync.equal(false)).build().find());
    }

    /**
     * Removes the entry with this text, ignoring case.
     */
    @Override
    public void remove(String content) {
        // Not trimmed; " apple" will not remove "apple".
        box().query(HistorySearch_.text.equal(content, StringOrder.CASE_INSENSITIVE)).build().remove();
    }

    private HistorySearch findByText(String text) {
        return box().query(HistorySearch_.text.equal(text, StringOrder.CASE_INSENSITIVE)).build().findFirst();
    }
}
